/*
 * Shows two timetable entry cells, which open TeacherTimetableActivityQP and
 * MyTimetableActivityQP, and an optional action bar button that opens a start-live dialog. The
 * fragment acts as both the data requester and the cell provider for its RecyclerViewBinder.
 * onRequesterData hands over two fixed drawables, createCell builds ClickableCell views, and
 * bindCell sets each label by position. Tapping a cell's icon, or long-pressing a cell, opens the
 * screen for that position.
 */
package com.quanevan.tyty.qpinst.ui.course.timetable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.ActivityChecker;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.config.FeatureSwitch;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.base.RecyclerViewBinder;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.common.ui.base.ListItemProvider;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.SearchConditions;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.common.actionbar.ActionBarFactory;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableActivity;
import com.quanevan.tyty.qpinst.ui.course.dialog.SelectStartLiveDialogFragment;

import solid.ren.skinlibrary.b.i;

import java.util.ArrayList;
import java.util.List;

public class AdminTimetableSubviewPort extends BaseCourseFragment implements
        DataRequester2<Drawable>, ListItemProvider<Drawable, AdminTimetableSubviewPort.ClickableCell> {

    /**
     * This is assigned only when the live feature switch is on; otherwise it stays null.
     */
    private ColorFiltButton createButton;

    /**
     * A cell that holds an icon, a name label, an English name label that may be absent, and a
     * red-dot badge.
     */
    public final static class ClickableCell extends ViewHolderBase {
        public ColorFiltImageView icon;
        public TextView redDot;
        public TextView nameText;
        public TextView nameEnText;

        public ClickableCell(ViewGroup parent, int layoutId) {
            super(R.layout.subview_content_clickable_item_port, parent, layoutId);
            icon = (ColorFiltImageView) findView(R.id.subview_content_item);
            nameText = (TextView) findView(R.id.subview_content_name_tv);
            nameEnText = (TextView) findView(R.id.subview_content_name_en_tv);
            redDot = (TextView) findView(R.id.subview_content_item_red_dot);
        }
    }

    /**
     * Assigned in initView. Both bindCell and the long-press handler read items back through it.
     */
    private RecyclerViewBinder<Drawable, ClickableCell> cellBinder;

    public AdminTimetableSubviewPort(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
    	super.initView();
		setSearchConditions(new SearchConditions(R.string.button_kcb));
		
		ViewGroup fragmentLayout = getContentLayout();
		
		// The action bar and its main button are added only when live is enabled.
		if (FeatureSwitch.liveEnabled()) {
        	ActionBarFactory actionBarFactory = new ActionBarFactory();
        	addActionBar(actionBarFactory);
        	createButton = actionBarFactory.getMainButton();
			createButton.setOnClickListener(v -> onStartLiveClicked(v));
        }

        getInflater().inflate(R.layout.recyclerview_layout_port, fragmentLayout, true);

        RecyclerView recyclerView = (RecyclerView) findViewInLayout(R.id.rc);
        // The binder is assigned before bindRequester and refresh are called, because bindCell
        // reads items through cellBinder.
        cellBinder = new RecyclerViewBinder<Drawable, ClickableCell>(getOwnerActivity(), recyclerView, null, 2,1);
        cellBinder.bindRequester(this, this, -1);
        cellBinder.refresh();
        // A long press opens the same screen as tapping the icon, and the handler returns true.
        cellBinder.setOnItemLongClickListener((holder, position) -> { onCellItemClicked((ClickableCell) holder, position, cellBinder.getItem(position)); return true; });

    }

    private void onStartLiveClicked(View v) {
        showStartLiveDialog();
    }

    /**
     * Position is the only key here. Position 0 and position 1 each open a screen; any other
     * position does nothing.
     */
    private void onCellItemClicked(ClickableCell cell, int position, Drawable drawable) {
        switch (position) {
            case 0:
                // 教管课表
                TeacherTimetableActivityQP.start(getOwnerActivity());
                break;

            case 1:
                // 我的课表
                MyTimetableActivityQP.start(getOwnerActivity());
                break;
        }

    }

    /**
     * Returns at once if the owning activity is no longer alive. The dialog is found by its
     * class-name tag and reused, and show is called only when it is not already added, so repeated
     * taps do not stack dialogs.
     */
    private void showStartLiveDialog() {
        if (!ActivityChecker.isAlive(getOwnerActivity())) {
            return;
        }

        SelectStartLiveDialogFragment fragment = (SelectStartLiveDialogFragment) getOwnerActivity().getSupportFragmentManager().findFragmentByTag(SelectStartLiveDialogFragment.class.getName());
        if (fragment == null) {
            fragment = new SelectStartLiveDialogFragment(getOwnerActivity());
        }
        if (!fragment.isAdded()) {
            fragment.show(getOwnerActivity().getSupportFragmentManager(), SelectStartLiveDialogFragment.class.getName());
        }
    }

    @Override
    public ClickableCell createCell(ViewGroup parent, int viewType) {
        return new ClickableCell(parent, viewType);
    }

    /**
     * The icon is read from the binder at this position, and the labels are chosen by position.
     * The drawable order in onRequesterData must therefore match the label order used here.
     */
    @Override
    public void bindCell(ClickableCell cell, int position, Drawable dataObject) {
        cell.icon.setImageDrawable(cellBinder.getItem(position));

        switch (position) {
            case 0:
                // 教管课表
                cell.nameText.setText(i.c(R.string.button_jgkb));
                // The English label view can be null, so it is set only when it is present.
                if (cell.nameEnText != null) {
                    cell.nameEnText.setText(i.c(R.string.button_jgkb_en));
                }
                break;

            case 1:
                // 我的课表
                cell.nameText.setText(i.c(R.string.button_wdkb));
                if (cell.nameEnText != null) {
                    cell.nameEnText.setText(i.c(R.string.button_wdkb_en));
                }
                break;
        }

        // The listener captures the position at bind time; each rebind sets a new listener.
        cell.icon.setOnClickListener(v -> onCellClicked(position, v));

        // Only the second cell is bound to the timetable red-dot state.
        if (position == 1) {
            AppConfig.DisplayConfig.redDots.timetable.bind(cell.redDot, true);
        }
    }

    private void onCellClicked(int position, View v) {
        switch (position) {
            case 0:
                // 教管课表
                TeacherTimetableActivityQP.start(getOwnerActivity());
                break;

            case 1:
                // 我的课表
                MyTimetableActivityQP.start(getOwnerActivity());
                break;
        }
    }

    /**
     * index and maxCount are ignored. Every request delivers the same two drawables in a single
     * array, with null as the second argument.
     */
    @Override
    public void onRequesterData(int index, int maxCount, ArrayReceiver<Drawable> receiver) {

        List<Drawable> drawables = new ArrayList<>();
        drawables.add(i.b(R.drawable.img_school_schedule_portrait));
        drawables.add(i.b(R.drawable.img_my_schedule_portrait));

        receiver.receiveArray(drawables, null);
    }

}
