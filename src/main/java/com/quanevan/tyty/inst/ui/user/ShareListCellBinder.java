/*
 * Binds SShare records into share-list cells made by ShareCellHolder. createView inflates the
 * cell, and bindView reads the holder back from the view's tag to fill in the snapshot, the title,
 * a name line and an optional content-type tag. The name line shows one of three things: the
 * poster's display name, the nickname of the single bound user, or a shared label. When there are
 * several bound users, tapping that label toasts all their nicknames. The two flags fixed at
 * construction decide whether the name line and the tag appear at all.
 */
package com.quanevan.tyty.inst.ui.user;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.ContentBindUser;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.ui.adapter.base.CellVisibilityAware;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.ShareCellHolder;

import solid.ren.skinlibrary.b.c_2;
import solid.ren.skinlibrary.b.i;

public class ShareListCellBinder implements CellProvider<SShare> {

    private Activity activity;

    private boolean showUserName;
    /**
     * Stays false when the two-argument constructor is used, so those binders never show the
     * content tag.
     */
    private boolean showContentTag;

    public ShareListCellBinder(final Activity activity, boolean showUserName) {
        this.activity = activity;
        this.showUserName = showUserName;
    }

    public ShareListCellBinder(final Activity activity, boolean showUserName, boolean showContentTag) {
        this.activity = activity;
        this.showUserName = showUserName;
        this.showContentTag = showContentTag;
    }

    @Override
    public View createView(ViewGroup parent) {
        return ShareCellHolder.createView(activity.getLayoutInflater(), parent);
    }

    @Override
    public Class<?> getCellClass() {
        return ShareCellHolder.class;
    }

    @Override
    public void bindView(int position, View convertView, SShare data) {
        // Expects the view's tag to hold a ShareCellHolder; any other tag fails the cast.
        ShareCellHolder holder = (ShareCellHolder) convertView.getTag();
        holder.setSnapshot(data.snapshotUrl);
        holder.nameView.setVisibility(showUserName ? View.VISIBLE : View.GONE);
        holder.reset();

        if (showUserName) {
            holder.nameView.setText(UserNameUtils.getDisplayName(data.user));
        }
        holder.titleView.setText(data.title);

        // With no bound users the poster's display name stays. With one, that user's nickname is
        // shown. With two or more, a shared label is shown that toasts every nickname when tapped.
        // The text is set even while the name line is hidden.
        if (data.contentBindUsers == null || data.contentBindUsers.size() == 0) {
            if (showUserName) {
                holder.nameView.setText(UserNameUtils.getDisplayName(data.user));
            }
        } else {
            if (data.contentBindUsers.size() > 1) {
                holder.nameView.setText(i.c(R.string.szjy_content_lhcz));
                holder.nameView.setOnClickListener(view -> showContentBindUsers(data, holder, view));
            } else {
                holder.nameView.setText(data.contentBindUsers.get(0).getNickname());
            }
        }
        // The tag needs both the flag and a tagView in the layout. Each known content type gets
        // its own text and colour pair, with Agc and CustomAnswer sharing one style, and any other
        // type hides the tag.
        if (showContentTag && holder.tagView != null) {
            holder.tagView.setVisibility(View.VISIBLE);
            if (data.contentType == eContentType.EduStory) {
                holder.tagView.setBackground(c_2.a(1, 6, -1, "#FFC950", "#4CFFC950"));
                holder.tagView.setText(i.c(R.string.szjy_record));
                holder.tagView.setTextColor(Color.parseColor("#FFC950"));
            } else if (data.contentType == eContentType.Agc || data.contentType == eContentType.CustomAnswer) {
                holder.tagView.setBackground(c_2.a(1, 6, -1, "#FFD221", "#4CFFD221"));
                holder.tagView.setText(i.c(R.string.szjy_create));
                holder.tagView.setTextColor(Color.parseColor("#FFD221"));
            } else if (data.contentType == eContentType.Dubbing) {
                holder.tagView.setBackground(c_2.a(1, 6, -1, "#3C87F1", "#4C3C87F1"));
                holder.tagView.setText(i.c(R.string.szjy_dub));
                holder.tagView.setTextColor(Color.parseColor("#3C87F1"));
            } else if (data.contentType == eContentType.AgcShow) {
                holder.tagView.setBackground(c_2.a(1, 6, -1, "#229D1A", "#4C229D1A"));
                holder.tagView.setText(i.c(R.string.szjy_explain));
                holder.tagView.setTextColor(Color.parseColor("#229D1A"));
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
        } else if (holder.tagView != null) {
            holder.tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the nicknames with "、" and shows them in a toast; null data or an empty list does
     * nothing. The separator is added only once the builder already holds text, so nicknames A, B
     * and C give "A、B、C".
     */
    private static void showContentBindUsers(SShare data, ShareCellHolder holder, View view) {
        if (data == null
                || data.contentBindUsers == null
                || data.contentBindUsers.size() == 0) {
            return;
        }
        StringBuilder contentBindUserNames = new StringBuilder();
        for (ContentBindUser user : data.contentBindUsers) {
            if (!TextUtils.isEmpty(contentBindUserNames.toString())) {
                contentBindUserNames.append("、");
            }
            contentBindUserNames.append(user.getNickname());
        }
        ToastUtils.show(holder.nameView.getContext(), contentBindUserNames.toString(), 1);
    }
    @Override
    public void setCellVisible(View convertView, boolean visible) {
        // Visibility is forwarded only when the tag implements CellVisibilityAware; other tags are
        // left alone.
        if (convertView.getTag() instanceof CellVisibilityAware) {
            ((CellVisibilityAware)convertView.getTag()).setVisible(visible);
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the check view keeps its space in the layout.
     */
    public void setCheckVisible(View convertView, boolean isVisible) {
        ( (ShareCellHolder)convertView.getTag()).checkView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Drops the activity reference; createView reads it, so call this only once no more cells will
     * be created.
     */
    public void releaseActivity() {

        if (activity != null) {

            activity = null;
        }
    }
}
