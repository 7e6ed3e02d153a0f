package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShare;

import java.util.ArrayList;
import java.util.List;

/**
 * To-do task cell of the home middle area: one line per share still waiting to be handled.
 */
public class UndoTaskSubview extends BaseSubview {
    private LinearLayout listLayout;
    private final List<SShare> shares = new ArrayList<>();

    public UndoTaskSubview(BaseActivity activity) {
        super(activity);
    }

    public View createView(ViewGroup parent) {
        return getContentView();
    }

    @Override
    protected View createView(android.view.LayoutInflater inflater) {
        listLayout = new LinearLayout(getActivity());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return listLayout;
    }

    public void setShares(List<SShare> list) {
        getContentView();
        shares.clear();
        if (list != null) {
            shares.addAll(list);
        }
        listLayout.removeAllViews();
        for (SShare share : shares) {
            TextView row = new TextView(getActivity());
            row.setText(share.title);
            listLayout.addView(row);
        }
    }

    public List<SShare> getShares() {
        return shares;
    }
}
