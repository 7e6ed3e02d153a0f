/*
 * Renders one InfoGroup as a card whose container holds one child row per InfoItem, rebuilt on
 * every bind. bindData first moves the existing children into a pool, then addItemView takes
 * pooled views in order, keeps one only if it is the same kind of row, inflates otherwise, binds
 * it and appends it. The "Registry_settings" item becomes a pair of switch rows driven by the
 * session's inst config; every other item is a TeacherInfoItemCell row whose clicks go to
 * listener. Switch clicks only report the requested state to switchListener, which gets the views
 * so it can call setSwitchState and setRowVisible.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.user.TeacherInfoSubview;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class UserInfoGroupCell implements CellVisibilityAware
{
    public static interface RowClickListener
    {
        void onItemClick(TeacherInfoSubview.InfoItem item);
    }

    public static interface SwitchListener
    {
        void onRegistrationSwitched(AutoFrameLayout switchLayout, View sliderView, AutoLinearLayout layout, View line, boolean enable);

        void onReviewSwitched(AutoFrameLayout switchLayout, View sliderView, boolean enable);
    }

    /**
     * Used by addItemView to inflate rows; a cell made by createView gets the inflater passed
     * there.
     */
    private LayoutInflater inflater;
    private AutoLinearLayout container;
    public RowClickListener listener;
    public SwitchListener switchListener;

    /**
     * Children removed on the last bind, taken back from the front by obtainRecycledView; a taken
     * view that does not match the row kind is dropped, not put back.
     */
    private List<View> recycledViews = new ArrayList<View>();

    public UserInfoGroupCell(LayoutInflater inflater)
    {
        this.inflater = inflater;
    }

    public View createView(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.user_info_list_group_item, parent, false);
        // The tagged cell, not this instance, owns container, so binding must go through the tag.
        UserInfoGroupCell cell = new UserInfoGroupCell(inflater);

        cell.container = BookItemViewUtil.findView(view, R.id.view_container);

        view.setTag(cell);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createView(layoutInflater, viewGroup);
    }

    @Override
    public void bindData(int position, Object data, boolean isSelected) {
        if (data instanceof TeacherInfoSubview.InfoGroup) {
            // Must run before rows are added, or the new rows would be appended after the previous
            // group's rows.
            recycleChildViews();

            TeacherInfoSubview.InfoGroup group = (TeacherInfoSubview.InfoGroup)data;
            // A single group has one row and no divider; otherwise every row but the last gets
            // one, so three items give dividers under rows 0 and 1.
            if(group.isSingle()){
                addItemView(group.item, container,false);
            }else {
                List<TeacherInfoSubview.InfoItem> items = group.items;
                if (items!=null) {
                    for (int i = 0; i < items.size(); i++) {
                        TeacherInfoSubview.InfoItem item = items.get(i);
                        addItemView(item, container, i != items.size() - 1);
                    }
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    private void addItemView(TeacherInfoSubview.InfoItem item, ViewGroup parent,boolean isNeedLine) {
        View view = obtainRecycledView();
        // A recycled row is reused only for the same kind of row (switches or a plain item).
        if (view != null && "Registry_settings".equals(item.getKey()) == view.getTag() instanceof TeacherInfoItemCell) {
            view = null;
        }
        if (view == null) {
            if("Registry_settings".equals( item.getKey() )){
                view = inflater.inflate(R.layout.registry_settings_item, parent, false);
            }else {
                view = new TeacherInfoItemCell().createView(inflater, parent);
            }
        }

        if("Registry_settings".equals( item.getKey() )){
            bindRegistrationViews(view);
        }else {
            TeacherInfoItemCell cell = (TeacherInfoItemCell) view.getTag();
            // The child count before addView is this row's index within the group.
            cell.bindData(parent.getChildCount(), item, false);

            // Set on every bind so a reused row reports its current item, not the one it showed
            // before.
            cell.itemLayout.setOnClickListener(v -> onItemClicked(item, v));
            cell.dividerView.setVisibility(isNeedLine?View.VISIBLE:View.GONE);
        }
        parent.addView(view);
    }

    private void onItemClicked(TeacherInfoSubview.InfoItem item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
    //注册设置项
    public void bindRegistrationViews( View view ){
        // Views are looked up on every bind because nothing here stores them in a tag for this
        // layout.
        TextView reviewView = view.findViewById(R.id.user_info_items_name);
        TextView myClassRoomView = view.findViewById(R.id.user_info_items_name2);

        reviewView.setText(i.c(R.string.description_yhzzzc_jy));
        myClassRoomView.setText(i.c(R.string.title_self_register_review));

        TextView valueView = view.findViewById(R.id.user_info_items_value);
        valueView.setText("("+i.c(R.string.description_yhkzzhzhc)+")");

        TextView valueView2 = view.findViewById(R.id.user_info_items_value2);
        valueView2.setText("("+i.c(R.string.description_zhcyhglyshh)+")");

        AutoLinearLayout myClassRoomItem = view.findViewById(R.id.layout_to_examine);

        View line = view.findViewById(R.id.line_view2);

        // The review row and its line show only while registration is open.
        myClassRoomItem.setVisibility( AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration ? View.VISIBLE : View.GONE );
        line.setVisibility( AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration ? View.VISIBLE : View.GONE );

        AutoFrameLayout switchEnableRegister = view.findViewById(R.id.switch_enable_register);
        View sliderView = view.findViewById(R.id.switch_enable_register_view);
        setSwitchState( switchEnableRegister, sliderView, AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration);
        switchEnableRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null) {
                    // The requested value negates the session config at click time, not the
                    // switch's look; if the listener leaves the config unchanged, every click asks
                    // for the same value.
                    boolean enabled = !(AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration);
                    switchListener.onRegistrationSwitched(switchEnableRegister, sliderView,myClassRoomItem ,line ,enabled );
                }
            }
        });


        AutoFrameLayout switchEnableToExamine = view.findViewById(R.id.switch_enable_to_examine);
        View sliderView2 = view.findViewById(R.id.switch_enable_to_examine_view);
        setSwitchState(switchEnableToExamine, sliderView2, AppConfig.InstSession.instInfo.instExtendConfig.enableRegistrationReview);
        switchEnableToExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null) {
                    boolean enabled = !(AppConfig.InstSession.instInfo.instExtendConfig.enableRegistrationReview);
                    switchListener.onReviewSwitched(switchEnableToExamine, sliderView2, enabled);
                }
            }
        });

    }
    /**
     * The slider sits right when enabled and left when disabled; its layout params must be
     * AutoFrameLayout.LayoutParams or the cast fails.
     */
    public void setSwitchState(AutoFrameLayout switchLayout, View sliderView, boolean enabled) {
        i.a(switchLayout, enabled ? R.drawable.gray_track_theme : R.drawable.gray_track_f2f2f2);
        AutoFrameLayout.LayoutParams layoutParams = (AutoFrameLayout.LayoutParams) sliderView.getLayoutParams();
        layoutParams.gravity = enabled ? Gravity.RIGHT : Gravity.LEFT;
        sliderView.setLayoutParams(layoutParams);
    }

    /**
     * Shows or hides a row and its divider together.
     */
    public void setRowVisible(AutoLinearLayout layout,View line, boolean visible){
        layout.setVisibility( visible ? View.VISIBLE : View.GONE );
        line.setVisibility( !visible  ? View.GONE : View.VISIBLE );
    }

    /**
     * Children are copied out before removeAllViews empties the container, and keep their order in
     * the pool.
     */
    private void recycleChildViews() {
        int count = container.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                View view = container.getChildAt(i);
                recycledViews.add(view);
            }

            container.removeAllViews();
        }
    }

    private View obtainRecycledView() {
        if (recycledViews.size() == 0) return null;
        View view = recycledViews.remove(0);
        return view;
    }

    public void setItemClickListener(RowClickListener listener) {
        this.listener = listener;
    }

    public void setSwitchListener(  SwitchListener switchListener ){
        this.switchListener = switchListener;
    }
}
