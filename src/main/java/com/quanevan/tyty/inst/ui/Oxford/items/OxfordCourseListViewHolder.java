/*
 * Holds the three views of one course list cell, a course icon, a continue tag and a lock tag, and
 * offers setters that load the icon and show or hide each tag.
 */
package com.quanevan.tyty.inst.ui.Oxford.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

public class OxfordCourseListViewHolder extends ViewHolderBase {

    /**
     * The field initializers run after the superclass constructor returns, so these lookups happen
     * only once the base holder has been built.
     */
    private final ImageView icon = findView(R.id.iv_course_list_icon);
    private final TextView continueTag = findView(R.id.course_list_continue_tag);
    private final ImageView lockTag = findView(R.id.iv_course_list_lock_tag);

    public OxfordCourseListViewHolder(int layoutResId, ViewGroup parent, int position) {
        super(layoutResId, parent, position);
    }

    public void loadIcon(String iconUrl) {
        AppConfig.ImageLoader.loadImageWithFallback(iconUrl, icon, R.drawable.img_opw_book_error);
    }

    public void setContinueTagVisible(boolean show) {
        // INVISIBLE, unlike GONE, keeps the tag's space, so toggling either tag never shifts the
        // rest of the cell.
        continueTag.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLockTagVisible(boolean show) {
        lockTag.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
