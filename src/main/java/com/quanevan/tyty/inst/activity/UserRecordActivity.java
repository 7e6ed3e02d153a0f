/*
 * Displays one shared work, built entirely in code. onCreate reads the SShare and SUser extras,
 * puts the work's title in the header and calls the static showWork, which any ViewBaseActivity
 * can call. showWork first lays out what the share already holds (author line, snapshot, teacher
 * review) and attaches it to the activity's content container. Then, when the share names a
 * content id, it asks CourseService.media for the content and fills in the title and picture when
 * the answer arrives.
 */
package com.quanevan.tyty.inst.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import solid.ren.skinlibrary.b.i;

/**
 * Shows one work of a user: extras "SShare" (the work), "SUser" (its owner) and "CanAddFlower".
 */
public class UserRecordActivity extends ViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share extra must be present, because its title is read at once; the user may be
        // absent, and showWork then leaves the name blank.
        SShare share = (SShare) getIntent().getSerializableExtra("SShare");
        SUser user = (SUser) getIntent().getSerializableExtra("SUser");
        setHeader(new HeaderAction(share.title, true));
        showWork(this, share, user);
    }

    /**
     * Fills a viewer's content area with a work: its author and date, its picture, the content the
     * media service answers for it (its title and picture) and the teacher's comment (name and
     * score) when it has one.
     */
    public static void showWork(ViewBaseActivity<?, ?> activity, SShare share, SUser author) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels with the display density, for example 32 px on a density-2.0
        // screen, applied on all four sides.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        // Author name and date are joined by two spaces, and either part drops out when null; with
        // neither, the line is still added but empty.
        addText(column, (author != null ? author.getShowName() : "") + (share.date != null ? "  " + share.date : ""));
        // An empty placeholder kept by reference, so the title from the asynchronous content
        // answer can be written into it later.
        TextView content = addText(column, "");
        ImageView picture = new ImageView(activity);
        picture.setAdjustViewBounds(true);
        column.addView(picture);
        // The share's own snapshot shows first; a snapshot from the content answer later loads
        // into the same view and replaces it.
        if (!TextUtils.isEmpty(share.snapshotUrl)) {
            AppConfig.ImageLoader.loadUrl(share.snapshotUrl, picture);
        }
        if (share.review != null) {
            // The review line holds the label, then the reviewer's name and two spaces when a
            // reviewer is set, then the teacher score formatted into the string resource.
            addText(column, i.c(R.string.description_d_ping) + ": " + (share.review.user != null ? share.review.user.getShowName() + "  " : "")
                    + String.format(i.c(R.string.description_fen_enq_s), share.review.scoreTeacher));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        // The views are attached before the request, so the known parts appear at once and the
        // content answer only updates them.
        activity.getContentContainer().addView(scroll);
        // Without a content id there is nothing to look up, and the page keeps only the share's
        // own data.
        if (TextUtils.isEmpty(share.contentId)) {
            return;
        }
        CourseService.media.getContent(share.contentId, share.contentType, null, (resp, e) -> {
            // The answer is used only when ResponseChecker2 accepts it and it carries showDetails;
            // otherwise the title stays empty and the share's snapshot remains.
            if (ResponseChecker2.check(activity, resp, e, null, false, true) && resp.showDetails != null) {
                content.setText(resp.showDetails.title);
                if (!TextUtils.isEmpty(resp.showDetails.snapshotUrl)) {
                    AppConfig.ImageLoader.loadUrl(resp.showDetails.snapshotUrl, picture);
                }
            }
        });
    }

    /**
     * Each text view is appended at the bottom of the column, so the order of the calls sets the
     * order of the lines.
     */
    private static TextView addText(LinearLayout column, String text) {
        TextView view = new TextView(column.getContext());
        view.setText(text);
        column.addView(view);
        return view;
    }
}
