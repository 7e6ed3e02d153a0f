package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.quanevan.common.Utils.statusbar.StatusBarUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;

import solid.ren.skinlibrary.b.i;

/**
 * Shows today's homework completion ranking for class members, or for the institution when the
 * "eFrom" extra says eInst. The screen is hosted by TodayCompletionRankPresenter.
 */
public class MemberTodayCompletionRankActivity extends ViewBaseActivity {

    public static void start(Context mContext){
        Intent intent=new Intent(mContext,MemberTodayCompletionRankActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar is set after the colour, so the later call decides the final
        // look.
        StatusBarUtils.setStatusBarColorWithDarkMode(this, Color.BLACK, false, Color.BLACK);
        StatusBarUtils.setTransparentStatusBar(getWindow());
        HeaderAction t = new HeaderAction(i.c(R.string.description_check_homework_complete_degree), true);
        setHeader(t);
        // A white title and white back icon sit on a transparent header background.
        t.setTitleColor(i.a(R.color.ls_color_white));
        t.setBackgroundRes(R.color.transparent);
        i.a((ImageView) findView(R.id.header_base_btn), R.drawable.ls_new_back_icon_white);
        // The class's ranking, or the institution's when the home's entry starts it (eFrom extra).
        RankPresenter.eFrom from = (RankPresenter.eFrom) getIntent().getSerializableExtra("eFrom");
        TodayCompletionRankPresenter rankPresenter = new TodayCompletionRankPresenter(this, from == null ? RankPresenter.eFrom.eClass : from);
        rankPresenter.attachTo(getContainer());
    }
}
