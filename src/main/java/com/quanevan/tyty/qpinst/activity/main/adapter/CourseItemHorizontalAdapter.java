/*
 * Horizontal row adapter for Paper items that shows at most six, each bound as a share into a
 * cached CourseCell. Beyond the shared cell binding, it fills a lecture count label for
 * non-EduBook shares. A click on any cell runs openShare, which picks the ShareStoryOpener call
 * from the book state and the app config.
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

import solid.ren.skinlibrary.b.i;

public class CourseItemHorizontalAdapter extends BaseQuickAdapter {
    private BaseActivity activity;
    public com.billy.android.swipe.c_2 swipeManager = new com.billy.android.swipe.c_2();

    public CourseItemHorizontalAdapter(BaseActivity activity, List<Paper> list) {
        super(R.layout.main_book_horizontal_layout_port, list);

        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPaper(helper, (Paper) item);
    }

    protected void bindPaper(BaseViewHolder helper, Paper paper) {
        bindShare(helper, paper.toShare());
    }

    private void bindShare(BaseViewHolder helper, SShare share) {
        // The CourseCell is cached in the tag: it is created on a view's first bind and reused on
        // later binds after recycling.
        CourseCell courseCell = (CourseCell) helper.getConvertView().getTag();
        if (courseCell == null) {
            courseCell = CourseCell.create(helper);
            helper.getConvertView().setTag(courseCell);
        }

        // Set again on each bind so clicks reach the share now displayed.
        courseCell.clickView.setOnClickListener(v -> onItemClick(share, v));

        courseCell.bind(helper.getAdapterPosition(), share, false);

        //课时
        if (null != courseCell.lectureCountText) {
            // This runs after courseCell.bind, so for non-EduBook shares the value set here
            // replaces whatever the label held. The layout may lack the label, hence the null
            // check. EduBook shares leave the label untouched here.
            if (share.contentType != eContentType.EduBook) {
                // A non-EduBook share counts as a single lecture, formatted into the placeholder
                // of description_lecture_count.
                int allCount = 1;
                courseCell.lectureCountText.setText(String.format(i.c(R.string.description_lecture_count), allCount));
                courseCell.lectureCountText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onItemClick(SShare share, View v) {
        openShare(share);
    }

    private void openShare(SShare share) {
        BVStoryBook book = ShareBookManager.getBook(share);
        // canPlayRecord needs both the speech config flag and recording enabled in the session;
        // share.showPlayRecord then decides.
        boolean canPlayRecord = share.showPlayRecord(AppConfig.config.isMeHasAgcSpeech() && AppConfig.AppSession.isRecordEnabled());
        boolean showPictureRecord = canPlayRecord && (!book.isDownloaded() || book.hasPictures());
        boolean showAudioRecord = canPlayRecord && (!book.isDownloaded() || book.canUserRecord());
        boolean showExam = share.showExam();
        boolean hasAudio = ShareBookManager.isAudioAvailable(share, book);
        boolean hasVideo = ShareBookManager.isVideoAvailable(share, book);
        boolean hasPractice = AppConfig.config.hasPractice && !AppConfig.AppSession.isPracticeLimited();

        ShareStoryOpener opener = new ShareStoryOpener(activity);
        // There are three outcomes. An EduBook or a lessonCount above 1 opens with (false, true).
        // A single lesson that fails PlayRuleChecker opens with (true, true). Otherwise Play mode
        // is used, but only if the book is undownloaded or has pictures; if not, no call is made.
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
        // Fixed cap of six: for example, 9 papers show 6 and 4 papers show 4.
        return Math.min(6, super.getItemCount());
    }
}
