/*
 * Renders one app as an icon, a name, an optional red dot and an operate icon, for both the
 * draggable common grid and the per-area grids. Two flags give three display states:
 * resetOperateMode hides the operate icon, setOperateMode(false) shows a delete icon on every app,
 * and setOperateMode(true) shows an add icon only on apps whose action type is not yet in
 * commonItems. convert casts each item to MainDataBean and passes it to convertItem.
 */
package com.quanevan.tyty.inst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.apppages.model.MainDataBean;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class MainCommonItemAppAdapter extends BaseItemDraggableAdapter {


    /**
     * Receives taps made in edit mode; onItemActionAt also carries the tapped position.
     */
    public interface ActionListener {
        void onItemAction(MainDataBean bean);

        void onItemActionAt(MainDataBean bean, int pos);
    }


    private List<MainDataBean> commonItems;
    solid.ren.skinlibrary.base.a_2 skinHelper;
    /**
     * When true the operate icon means add; otherwise it means delete.
     */
    boolean addMode;
    /**
     * Set by setOperateMode and cleared by resetOperateMode; it controls visibility only while
     * addMode is false.
     */
    boolean showOperate;

    public MainCommonItemAppAdapter(solid.ren.skinlibrary.base.a_2 skinHelper, List<MainDataBean> data) {
        super(R.layout.main_manager_common_cell, data);
        this.skinHelper = skinHelper;
    }

    public void setCommonItems(List<MainDataBean> commonItems) {
        this.commonItems = commonItems;
    }

    public void setOperateMode(boolean addMode) {
        this.showOperate = true;
        this.addMode = addMode;
    }

    public void resetOperateMode() {
        this.showOperate = false;
        this.addMode = false;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertItem(baseViewHolder, (MainDataBean)o);
    }

    protected void convertItem(BaseViewHolder helper, MainDataBean item) {

        ImageView imgView = helper.b(R.id.iv_item_app);
        TextView textView = helper.b(R.id.tv_item_app);
        ImageView ivOperate = helper.b(R.id.iv_operate);

        TextView redDotView = helper.b(R.id.tv_red_dot);

        // 红点

        if (eMainItemActionType.ApplicationForAccession == item.moduleActionType) {
            // Only the accession-application entry shows a dot, of type join_inst. Every other
            // item hides the dot so that a recycled cell does not keep an old one.
            AppConfig.DisplayConfig.dotConfig.dotHelper.showDot(eDotType.join_inst, redDotView);
        } else {
            redDotView.setVisibility(View.GONE);
        }

        // 操作按钮
        i.a(ivOperate, addMode ? R.drawable.common_app_add_icon : R.drawable.common_app_delete_icon);

        // In add mode an app that is already common hides the button, so it cannot be offered for
        // adding twice. Outside add mode the button follows showOperate alone.
        if (addMode) {
            ivOperate.setVisibility(containsAction(item.moduleActionType) ? View.GONE : View.VISIBLE);
        } else {
            ivOperate.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        }

        AppConfig.ImageLoader.loadImage(item.moduleIconUrl, imgView);
        // The name is looked up as the string resource named by moduleNameKey.
        skinHelper.a(textView, getStringResId(item.moduleNameKey));
    }

    /**
     * Compares enum values by identity. It returns false for a null action type or a null or empty
     * commonItems, and in that case every app in add mode shows the add icon.
     */
    public boolean containsAction(eMainItemActionType actionType) {
        if (commonItems != null && commonItems.size() > 0 && actionType != null) {
            for (MainDataBean item : commonItems) {
                if (actionType == item.moduleActionType)
                    return true;
            }
        }

        return false;
    }

    /**
     * Resources.getIdentifier returns 0 when no string has that name.
     */
    private int getStringResId(String resName){
        return mContext.getResources().getIdentifier(resName, "string", mContext.getPackageName());
    }
}
