/*
 * Holds the views of one user-center list cell: an icon, a name and a red-dot badge. createView
 * inflates the layout and stores the holder in the view's tag. bindItem fills the name and icon
 * and attaches red-dot indicators chosen by the item's action type.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.CellHolder;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import solid.ren.skinlibrary.b.i;

public class UserCenterItemHolder extends CellHolder { // not CellVisibilityAware: its static createView would hide the interface method
    ImageView icon;
    TextView name;
    TextView redDot;

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        return createViewWithLayout(inflater, parent, R.layout.user_center_item);
    }

    /**
     * The layout must contain item_iv, item_name_tv and tab_btn_reddot_big. BookItemViewUtil
     * styles the name and the badge once, at inflation time, not on each bind.
     */
    public static View createViewWithLayout(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(layoutId, parent, false);

        UserCenterItemHolder holder = new UserCenterItemHolder();
        holder.icon = (ImageView) view.findViewById(R.id.item_iv);
        holder.name = (TextView) view.findViewById(R.id.item_name_tv);
        holder.redDot = (TextView) view.findViewById(R.id.tab_btn_reddot_big);
        BookItemViewUtil.applyStyle(inflater.getContext(), new View[]{holder.name, holder.redDot});
        view.setTag(holder);
        return view;
    }

    @Override
    public void setCellVisible(boolean isVisibleToUser) {

    }

    @Override
    public View createCellView(LayoutInflater inflater, ViewGroup parent) {
        // The returned view carries a new holder in its tag, not this instance.
        return createView(inflater, parent);
    }

    @Override
    public void bindCell(int position, Object item, boolean isActive) {
        if (item != null
                && item instanceof UserCenterItem) {
            bindItem((UserCenterItem) item);
        }
    }

    /**
     * For the product item, productDot is bound only when products are enabled. If the account
     * also has no solutions, solutionDot and solutionExtraDot are bound as well, so up to three
     * indicators get the same redDot view. The books item binds booksDot. Other action types bind
     * no indicator.
     */
    private void bindItem(UserCenterItem data) {
        this.name.setText(data.itemName);
        i.a(icon, data.itemImage);

        if (data.actionType == eMineItemActionType.MyProductSubview) {
            if (AppConfig.AppSession.isProductEnabled()) {
                AppConfig.DisplayConfig.redDots.productDot.bind(redDot);

                if (!AppConfig.accountInfo.hasSolutions) {
                    AppConfig.DisplayConfig.redDots.solutionDot.bind(redDot);
                    AppConfig.DisplayConfig.redDots.solutionExtraDot.bind(redDot);
                }
            }
        } else if (data.actionType == eMineItemActionType.MyBooksTabSubview) {
            AppConfig.DisplayConfig.redDots.booksDot.bind(redDot);
        }
    }
}
