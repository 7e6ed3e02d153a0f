package com.quanevan.tyty.qpinst.ui.adapter.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

/**
 * A user row (list_cell_user_other): photo, name, account and the action (remove) button. The
 * cell is kept in the row's tag.
 */
public class UserCell {
    public final ImageView photoView;
    public final TextView nameView;
    public final TextView descView;
    public final View actionView;

    private UserCell(View view) {
        photoView = view.findViewById(R.id.cell_photo);
        nameView = view.findViewById(R.id.cell_name);
        descView = view.findViewById(R.id.cell_desc);
        actionView = view.findViewById(R.id.cell_action);
        view.setTag(this);
    }

    public static UserCell fromHolder(BaseViewHolder holder) {
        Object tag = holder.itemView.getTag();
        return tag instanceof UserCell ? (UserCell) tag : new UserCell(holder.itemView);
    }

    public void bind(int position, SUser user, boolean selected) {
        nameView.setText(user.getShowName());
        descView.setText(user.mobile != null ? user.mobile : user.username);
        AppConfig.ImageLoader.loadUrl(user.photourl, photoView);
    }

    /**
     * The action button removes the user from the selection; sample users cannot be removed.
     */
    public void bindAction(SUser user) {
        actionView.setVisibility(user.isSample ? View.INVISIBLE : View.VISIBLE);
    }
}
