/*
 * Renders the home screen as a list of course sections, where each section row hosts its own
 * nested RecyclerView of papers. The item type picks the layout: a vertical list, a horizontal
 * strip, a grid, or a secondary vertical list. Every bind builds a fresh inner adapter from the
 * section's papersResponse and installs an empty view; for users who can publish, that view's tip
 * links to adding a course. Adding a course either opens a direct add screen or a course picker. A
 * successful pick searches by the section's category id, replaces that section's papersResponse
 * and redraws only that row.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.eSearchType;
import com.quanevan.service.utils.ScreenUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.UserRole;
import com.quanevan.tyty.common.ui.base.CommonItemDivider;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.SelectAgcMusicCourse;
import com.quanevan.tyty.inst.ui.select.media.SelectMusicCourseActivity_H;
import com.quanevan.tyty.inst.ui.select.media.iPresenter.SelectMusicCoursePresenter;
import com.quanevan.tyty.qpinst.activity.main.mode.CourseSectionItem;
import com.quanevan.tyty.qpinst.ui.books.add.Add2AllQPActivity;
import com.zhy.autolayout.c.b_2;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class MainCourseItemAdapter extends BaseMultiItemQuickAdapter<CourseSectionItem, BaseViewHolder> {

    /**
     * Host screen used as context for the inner adapters and layout managers, for launching
     * screens and pickers, and for showing and hiding loading; its isActive state also gates the
     * search callback.
     */
    private BaseActivity activity;

    public MainCourseItemAdapter( BaseActivity activity, List<CourseSectionItem> data) {
        super(data);
        this.activity = activity;
        // Type -1 has a layout but no branch in bindByItemType, so those rows are inflated and
        // left unbound. Types 0, 1 and 3 share one list layout and differ only in how they are
        // bound.
        addItemType(-1, R.layout.empty_home);
        addItemType(0, R.layout.main_book_list_layout_port);
        addItemType(1, R.layout.main_book_list_layout_port);
        addItemType(2, R.layout.main_book_grid_layout_port);
        addItemType(3, R.layout.main_book_list_layout_port);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseSectionItem courseSectionItem) {
        bindByItemType(baseViewHolder, courseSectionItem);
    }

    /**
     * Any type without a case here, including -1, falls through the switch with no binding.
     */
    protected void bindByItemType(BaseViewHolder holder, CourseSectionItem item) {
        switch (item.getItemType()) {
            case 0:
                bindCourseList(holder, item);
                break;
            case 1:
                bindHorizontalCourseList(holder, item);
                break;
            case 2:
                bindCourseGrid(holder, item);
                break;
            case 3:
                bindSecondaryCourseList(holder, item);
                break;
        }
    }

    private void bindCourseList(BaseViewHolder holder, CourseSectionItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.b(R.id.list);
        holder.a(R.id.tv_more);
        holder.a(R.id.category_title, item.title);

        // Passes 0 where bindSecondaryCourseList passes 3; apart from that and the empty layout,
        // the two vertical bindings are the same.
        CourseItemAdapter adapter = new CourseItemAdapter(activity, 0, item.papersResponse.papers);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is bound before setEmptyView(int) so the empty layout has a RecyclerView to
        // be inflated into; getEmptyView then returns that inflated view for showEmptyTip.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_home_book_item_0);

        showEmptyTip(holder, item, adapter.getEmptyView());
    }

    private void bindHorizontalCourseList(BaseViewHolder holder, CourseSectionItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.b(R.id.list);
        holder.a(R.id.tv_more);
        holder.a(R.id.category_title, item.title);

        CourseItemHorizontalAdapter adapter = new CourseItemHorizontalAdapter(activity, item.papersResponse.papers);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_home_book_item_0);

        showEmptyTip(holder, item, adapter.getEmptyView());
    }

    private void bindCourseGrid(BaseViewHolder holder, CourseSectionItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.b(R.id.list);
        holder.a(R.id.tv_more);
        holder.a(R.id.category_title, item.title);

        CourseItemGridAdapter adapter = new CourseItemGridAdapter(activity, item.papersResponse.papers);

        // Uses two columns on phones and four otherwise, so 8 papers fill 4 rows on a phone and 2
        // rows on a larger screen.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, (ScreenUtils.isPhone(activity) ? 2 : 4)));
        // Row views are recycled and rebound, so the divider is added only when none exists.
        // Without this check, each rebind would stack another decoration and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CommonItemDivider(b_2.d(20), b_2.d(20)));
        }
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_home_book_item_0);

        showEmptyTip(holder, item, adapter.getEmptyView());
    }

    private void bindSecondaryCourseList(BaseViewHolder holder, CourseSectionItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.b(R.id.list);
        holder.a(R.id.tv_more);
        holder.a(R.id.category_title, item.title);

        CourseItemAdapter adapter = new CourseItemAdapter(activity, 3, item.papersResponse.papers);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(recyclerView);
        // The only binding that uses the second empty layout.
        adapter.setEmptyView(R.layout.empty_home_book_item_1);

        showEmptyTip(holder, item, adapter.getEmptyView());
    }

    /**
     * The empty view comes from the inner adapter and shows whenever the section has no papers;
     * its title_empty text is set again on every bind.
     */
    private void showEmptyTip(BaseViewHolder holder, CourseSectionItem item, View emptyView) {
        TextView textView = emptyView.findViewById(R.id.title_empty);
        // Only roles allowed to publish get the clickable prompt. The listener reads
        // holder.getAdapterPosition() when tapped, so the later refresh targets the row's position
        // at tap time.
        if (UserRole.canPublishCourse()) {
            textView.setText(buildClickableText("您还未添加课程，去发布课程>>", i.a(R.color.ls_color_theme), v -> {
                openAddCourse(item, holder.getAdapterPosition());
            }, "去发布课程>>"));
            // The movement method is set in a posted runnable that runs after this bind returns;
            // without a LinkMovementMethod, the ClickableSpan would not receive taps.
            textView.post(() -> enableLinkMovement(textView));
        } else {
            textView.setText(i.c(R.string.nodata_message_header_no_content_teacher_share));
        }
    }

    private static void enableLinkMovement(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * For each keyword, search positions run from -1 up to the keyword's last index, and indexOf
     * treats a negative start as 0. Every occurrence is therefore reached by at least one pass and
     * gets a span that paints it in color and forwards clicks to clickListener. If a keyword is
     * absent, lastIndexOf gives -1, so one pass runs with startIndex -1; setSpan fails on that
     * range, the empty catch swallows the error, and the text stays unstyled. A null keyword array
     * returns the plain text.
     */
    public SpannableStringBuilder buildClickableText(String content, int color, View.OnClickListener clickListener, String... clickKeyword) {
        final SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        if (clickKeyword != null) {
            for (String keyword : clickKeyword) {
                // Marks the keyword found from each search position up to its last occurrence
                for (int from = -1; from <= content.lastIndexOf(keyword); from++) {
                    // In the empty-tip text, the keyword starts at index 8, so every pass from -1
                    // to 8 returns 8 and spans characters 8 to 15, the seven characters of the
                    // link.
                    int startIndex = content.indexOf(keyword, from);
                    try {
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                clickListener.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(color);
                            }
                        }, startIndex, keyword.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {

                    }
                }
            }
        }
        return spannable;
    }

    /**
     * Without a category id there is nothing to add to or search, so only a toast is shown. With
     * no material library configured, the direct add screen opens and the whole list is redrawn at
     * once. Otherwise the picker opens, and the row is refreshed only through
     * onSelectCourseResult.
     */
    private void openAddCourse(CourseSectionItem item, int position) {

        String categoryId = item.categoryId;
        if (TextUtils.isEmpty(categoryId)) {
            ToastUtils.show(activity, i.c(R.string.message_add_category_tip));
        } else {
            if (AppConfig.featureConfig.myMaterialLibrary == null) {
                Add2AllQPActivity.start(activity, categoryId);
                notifyDataSetChanged();
            } else {
                SelectMusicCoursePresenter.Parameter parameter = new SelectMusicCoursePresenter.Parameter(true, "eFromArea", false, false);
                parameter.setCategoryId(categoryId);
                SelectMusicCourseActivity_H.start(activity.getActivityLauncher(),
                        SelectAgcMusicCourse.newInstance(false, true, "eFromArea"), parameter, (resultCode, data) -> onSelectCourseResult(categoryId, item, position, resultCode, data));
            }
        }
    }

    /**
     * Only an OK result that carries data triggers a refresh; a cancelled pick leaves the section
     * unchanged. Loading is shown before the search, and openAddCourse only reaches here with a
     * non-empty id, so searchBooks always issues the request.
     */
    private void onSelectCourseResult(String categoryId, CourseSectionItem item, int position, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            activity.showLoading();
            searchBooks(categoryId, new ResponseCallback<PapersResponse>() {
                @Override
                public void onFinish(PapersResponse o1, Exception e) {
                    handleResult(o1, e);
                }

                public void handleResult(PapersResponse response, Exception e) {
                    // The screen may have closed while the request ran, and this check keeps
                    // hideLoading and the row update off an inactive activity. On failure, loading
                    // is hidden and the section keeps its previous papers.
                    if (activity != null && activity.isActive()) {
                        activity.hideLoading();
                        if (ResponseChecker2.isSuccess(response, e, "")) {
                            // Replacing papersResponse and notifying this position rebinds the
                            // row, which builds a new inner adapter from the new papers.
                            item.papersResponse = response;
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    private void searchBooks(String keyword, ResponseCallback<PapersResponse> callback) {
        if (!TextUtils.isEmpty(keyword)) {
            // The category id is sent as the search keyword with the book search type. An empty
            // keyword issues no request, and the callback is never called.
            CourseService.social.searchPapers(eSearchType.book, keyword, "", 0, 19, callback);
        }
    }
}
