/*
 * Builds the remark's content object up front and hands it to RemarkUploadHelper, which then holds
 * the text, template and media until submit. createView lays out the editor, media row and
 * buttons; the template and recommended-remark screens return results that go straight into the
 * helper's content or the editor. Each media change rebuilds the whole row from the helper's
 * items. On submit the text is copied in, all media are uploaded, and only after that succeeds is
 * the content sent with RemarkSubmitter, finishing the screen on success.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.LectureRemarkContent;
import com.quanevan.service.social.model.course.MediaItem;
import com.quanevan.service.social.model.course.SRemarkTemplate;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.inst.customView.MedialSelector.ImageSelectorActivity;
import com.quanevan.tyty.inst.customView.MedialSelector.MediaSelectActivity;
import com.quanevan.tyty.inst.customView.MedialSelector.VideoSelectActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.remark.recommend.RecommendRemarkActivity;
import com.quanevan.tyty.inst.ui.course.remark.template.SelectRemarkTemplateActivity;

import java.util.ArrayList;

import solid.ren.skinlibrary.b.i;

/**
 * Writes a remark on one lesson: the remark text plus photos and a video, added through the media
 * row (its last cell picks more, a cell's delete button drops one) and kept by the upload helper.
 * Media is uploaded first, then the remark is saved; an empty remark is refused.
 */
public class RemarkView extends BaseSubview {

    private final SLecture lecture;
    private final RemarkUploadHelper uploadHelper = new RemarkUploadHelper();
    private EditText contentEdit;
    private Button submitButton;
    private LinearLayout mediaLayout;

    public RemarkView(BaseActivity activity, SLecture lecture) {
        super(activity);
        this.lecture = lecture;
        LectureRemarkContent content = new LectureRemarkContent();
        // The lesson id is sent as text, and both lesson fields stay null without a lesson;
        // teacher and institution come from the signed-in session user, which must exist when the
        // view is built.
        content.lectureId = lecture != null ? String.valueOf(lecture.id) : null;
        content.groupId = lecture != null ? lecture.groupId : null;
        content.teacherId = AppConfig.AppSession.user.userId;
        content.instId = AppConfig.AppSession.user.instId;
        uploadHelper.loadContent(content);
        uploadHelper.setAddMediaEnabled(true);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        contentEdit = new EditText(getActivity());
        contentEdit.setHint(i.c(R.string.courses_remark_hint));
        contentEdit.setMinLines(4);
        submitButton = new Button(getActivity());
        submitButton.setText(i.c(R.string.button_d_ping));
        submitButton.setOnClickListener(v -> submit());
        Button templateButton = new Button(getActivity());
        templateButton.setText(i.c(R.string.courses_remark_template));
        templateButton.setOnClickListener(v -> SelectRemarkTemplateActivity.start(getActivity(), (code, data) -> {
            // A canceled pick returns no data or no "template", so the current template and button
            // label stay as they were.
            if (data != null && data.getSerializableExtra("template") != null) {
                SRemarkTemplate template = (SRemarkTemplate) data.getSerializableExtra("template");
                // The template goes into the helper's content, which submit later sends, and its
                // title replaces the button label as the visible choice.
                uploadHelper.getRemarkContent().setVdoings(template);
                templateButton.setText(template.title);
            }
        }));
        Button recommendButton = new Button(getActivity());
        recommendButton.setText(i.c(R.string.courses_recommend_remark));
        recommendButton.setOnClickListener(v -> RecommendRemarkActivity.start(getActivity(), (code, data) -> {
            if (data != null && data.getStringExtra("content") != null) {
                // Picked text is appended on a new line when the editor already has text, so "Good
                // work" plus "Keep practising" becomes two lines; an empty editor gets no leading
                // break.
                contentEdit.append((contentEdit.length() > 0 ? "\n" : "") + data.getStringExtra("content"));
            }
        }));
        Button evaluatedButton = new Button(getActivity());
        evaluatedButton.setText(i.c(R.string.title_has_comment));
        evaluatedButton.setOnClickListener(v -> LectureRemarkDetailActivity.launch(getActivity(), lecture));
        mediaLayout = new LinearLayout(getActivity());
        HorizontalScrollView mediaScroll = new HorizontalScrollView(getActivity());
        mediaScroll.addView(mediaLayout);
        showMedia();
        layout.addView(contentEdit);
        layout.addView(mediaScroll);
        layout.addView(submitButton);
        layout.addView(templateButton);
        layout.addView(recommendButton);
        layout.addView(evaluatedButton);
        return layout;
    }

    /** One cell per video and image, then the add cell while more can be added. */
    private void showMedia() {
        // Every call clears and rebuilds all cells from the helper, which is how adds and deletes
        // show up.
        mediaLayout.removeAllViews();
        for (MediaItem item : uploadHelper.getMediaItems()) {
            RemarkContentImageCell cell = new RemarkContentImageCell(mediaLayout, 0);
            // An item whose file type is MediaItem.LOCAL is drawn as the add cell: its tap opens
            // the picker and it shows no delete button.
            boolean add = MediaItem.LOCAL.equals(item.fileType);
            if (add) {
                cell.imageView.setImageResource(R.drawable.common_app_add_icon);
                cell.imageView.setOnClickListener(v -> pickMedia());
            } else {
                ImageLoadUtils.loadImage(item.mediaUrl, R.drawable.icon_book_structure_video, cell.imageView, getActivity());
                cell.deleteButton.setOnClickListener(v -> {
                    // Deletion goes through the helper first so the redraw that follows no longer
                    // includes the item.
                    uploadHelper.removeMediaItem(item);
                    showMedia();
                });
            }
            ((android.widget.ImageView) cell.deleteButton).setImageResource(R.drawable.common_app_delete_icon);
            cell.deleteButton.setVisibility(add ? View.GONE : View.VISIBLE);
            ((android.widget.ImageView) cell.flagIcon).setImageResource(R.drawable.works_icon_play);
            // The play mark shows only for items typed "video", matching the type addMedia
            // assigns.
            cell.flagIcon.setVisibility("video".equals(item.fileType) ? View.VISIBLE : View.GONE);
            // Every cell is 200 pixels wide; the horizontal scroll view lets the row grow past the
            // screen.
            mediaLayout.addView(cell.getView(), new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Photos (up to nine in all) or the one video, from the selectors. */
    private void pickMedia() {
        String[] kinds = {i.c(R.string.button_bdtp), i.c(R.string.courses_local_video)};
        new AlertDialog.Builder(getActivity()).setItems(kinds, (d, which) -> {
            if (which == 0) {
                // The image picker's limit is nine minus the photos already held, so with four
                // photos at most five more can be chosen.
                ImageSelectorActivity.start(getActivity(), 9 - uploadHelper.getImageItems().size(), (code, data) -> addMedia(code, data, "image"));
            } else {
                VideoSelectActivity.start(getActivity(), (code, data) -> addMedia(code, data, "video"));
            }
        }).show();
    }

    private void addMedia(int resultCode, Intent data, String fileType) {
        // A canceled or empty selector result changes nothing and skips the redraw.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(MediaSelectActivity.EXTRA_RESULT);
        for (String path : paths != null ? paths : new ArrayList<String>()) {
            // New items start with an empty media URL and the local path, typed by which picker
            // returned them.
            uploadHelper.addMediaItem(new MediaItem("", path, fileType));
        }
        showMedia();
    }

    public RemarkUploadHelper getUploadHelper() {
        return uploadHelper;
    }

    private boolean hasMedia() {
        return !uploadHelper.getAudioItems().isEmpty() || !uploadHelper.getImageItems().isEmpty()
                || !uploadHelper.getVideoItems().isEmpty();
    }

    void submit() {
        String text = contentEdit.getText().toString().trim();
        // Media alone is enough: only a remark with neither trimmed text nor any audio, image or
        // video is refused.
        if (TextUtils.isEmpty(text) && !hasMedia()) {
            Toast.makeText(getActivity(), i.c(R.string.courses_remark_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so a second tap cannot start another submit; it is turned back on when the
        // upload fails and whenever the save answers.
        submitButton.setEnabled(false);
        // The text must reach the helper's content before uploading, since that same content
        // object is what RemarkSubmitter sends.
        uploadHelper.updateContent(text);
        uploadHelper.uploadAll(getActivity(), success -> {
            if (!success) {
                submitButton.setEnabled(true);
                return;
            }
            new RemarkSubmitter().submit(uploadHelper.getRemarkContent(), (BaseResponse response, Exception e) -> {
                submitButton.setEnabled(true);
                // The screen closes only when the save is confirmed; otherwise the text and media
                // stay in place for another try.
                if (ResponseChecker2.check(getActivity(), response, e, i.c(R.string.courses_remark_sent), true, true)) {
                    getActivity().finish();
                }
            });
        });
    }
}
