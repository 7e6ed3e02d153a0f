package com.quanevan.tyty.qpinst.activity.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.qpinst.activity.main.adapter.TodoTaskAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * To-do task cell of the home middle area: one TodoTaskAdapter row per share still waiting to be
 * handled; a tap opens the homework checking screen (ExamineHomeworkActivity).
 */
public class UndoTaskSubview extends BaseSubview {
    private final List<SShare> shares = new ArrayList<>();
    private TodoTaskAdapter adapter;

    public UndoTaskSubview(BaseActivity activity) {
        super(activity);
    }

    public View createView(ViewGroup parent) {
        return getContentView();
    }

    @Override
    protected View createView(android.view.LayoutInflater inflater) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setNestedScrollingEnabled(false);
        adapter = new TodoTaskAdapter(shares);
        adapter.setOnItemClickListener((a, view, position) -> getActivity().startActivity(new Intent(getActivity(), ExamineHomeworkActivity.class)));
        list.setAdapter(adapter);
        return list;
    }

    public void setShares(List<SShare> list) {
        getContentView();
        shares.clear();
        if (list != null) {
            shares.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public List<SShare> getShares() {
        return shares;
    }
}
