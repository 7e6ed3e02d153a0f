/*
 * Vertical list adapter for Paper items. Each paper is turned into a share and bound into a cached
 * CourseCell; when clicks are enabled, a tap opens the share through ShareStoryOpener. The number
 * of rows is capped by displayLimit, which both constructors set. A click runs openShare, which
 * reads the book state and the app config to pick one of three opener calls, or none.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.manager.ShareBookManager;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.common.model.bookview.eBVShowType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.model.rule.PlayRuleChecker;
import com.quanevan.tyty.inst.ui.books.ShareStoryOpener;
import com.quanevan.tyty.qpinst.activity.main.adapter.cell.CourseCell;

import java.util.List;

public class CourseItemAdapter extends BaseQuickAdapter {
    private BaseActivity activity;
    /**
     * Stays false with the three-argument constructor, so its rows get no click listener.
     */
    private boolean enableClick = false;
    //是否限制最多显示数量
    private int displayLimit = 3;

    public CourseItemAdapter(BaseActivity activity, int displayLimit,List<Paper> list) {
        super(R.layout.main_book_vertical_item_port, list);

        this.activity = activity;
        this.displayLimit = displayLimit;
    }

    public CourseItemAdapter(BaseActivity activity,int displayLimit, List<Paper> list, boolean enableClick) {
        super(R.layout.main_book_vertical_item_port, list);

        this.activity = activity;
        this.displayLimit = displayLimit;
        this.enableClick = enableClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPaper(helper, (Paper) item);
    }

    protected void bindPaper(BaseViewHolder helper, Paper paper) {
        bindShare(helper, paper.toShare());
    }

    private void bindShare(BaseViewHolder helper, SShare share) {
        // The CourseCell is kept in the convert view's tag, so CourseCell.create runs once per
        // view and a recycled view reuses its cell.
        CourseCell courseCell = (CourseCell) helper.getConvertView().getTag();
        if (courseCell == null) {
            courseCell = CourseCell.create(helper);
            helper.getConvertView().setTag(courseCell);
        }

        // The listener is replaced on each bind so that a recycled view opens the share it now
        // shows, not the one it was first bound to.
        if (enableClick)
            courseCell.clickView.setOnClickListener(v -> onItemClick(share, v));

        courseCell.bind(helper.getAdapterPosition(), share, false);
    }

    private void onItemClick(SShare share, View v) {
            openShare(share);
    }

    private void openShare(SShare share) {
        // showPictureRecord and showAudioRecord both need canPlayRecord. They also need a book
        // that is not yet downloaded or, once downloaded, one that has pictures or allows user
        // recording, respectively.
        BVStoryBook book = ShareBookManager.getBook(share);
        boolean canPlayRecord = share.showPlayRecord(AppConfig.config.isMeHasAgcSpeech() && AppConfig.AppSession.isRecordEnabled());
        boolean showPictureRecord = canPlayRecord && (!book.isDownloaded() || book.hasPictures());
        boolean showAudioRecord = canPlayRecord && (!book.isDownloaded() || book.canUserRecord());
        boolean showExam = share.showExam();
        boolean hasAudio = ShareBookManager.isAudioAvailable(share, book);
        boolean hasVideo = ShareBookManager.isVideoAvailable(share, book);
        boolean hasPractice = AppConfig.config.hasPractice && !AppConfig.AppSession.isPracticeLimited();

        ShareStoryOpener opener = new ShareStoryOpener(activity);
        // The checks run in order. An EduBook or more than one lesson uses open(share, false,
        // true). Otherwise, a failed PlayRuleChecker check uses open(share, true, true).
        // Otherwise, Play mode is used only if the book is not downloaded or has pictures. A
        // downloaded single-lesson book without pictures that passes the check opens nothing.
        if (share.contentType == eContentType.EduBook || share.lessonCount > 1) {
            opener.open(share, false, true);
        } else if (!PlayRuleChecker.check(showPictureRecord, showAudioRecord, hasAudio, showExam, hasVideo, hasPractice)) {
            opener.open(share, true, true);
        } else if (!book.isDownloaded() || book.hasPictures()) {
            opener.open(share, eBVShowType.Play, null);
        }
    }

    @Override
    public int getItemCount() {
        // Zero or a negative limit shows every item. Otherwise, for example, a limit of 3 gives 3
        // rows with 10 papers and 2 rows with 2 papers.
        if (displayLimit <= 0)
            return super.getItemCount();

        return Math.min(displayLimit, super.getItemCount());
    }
}
