/*
 * Flattens a share into the fields UserShareCell displays, keeping the source object in share and
 * marking it with shareType.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import android.text.TextUtils;

import com.quanevan.service.media.model.SStory;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class UserShareObj {
    public enum UserShareType {
        share, story
    }

    public String snapshotUrl;
    public String title;
    public String date;
    public String shareId;
    public String statusText;
    public UserShareType shareType;
    public boolean hasReview;

    public SStory story;
    public SShare share;

    public void bindShare(SShare share) {
        this.snapshotUrl = share.snapshotUrl;
        this.shareId = share.shareId;
        this.title = share.title;
        this.date = share.date;
        // A review object or either non-empty review id counts as reviewed.
        this.hasReview = (share.review != null)
                || !TextUtils.isEmpty(share.textReviewId)
                || !TextUtils.isEmpty(share.audioReviewId);
        if (!this.hasReview) {
            // Without a share review the story field decides; bindShare never sets it, so it must
            // be assigned beforehand. A non-null story id, even an empty one, gives the reviewed
            // text, otherwise "-" is shown.
            if (story == null || (story.textReviewId == null && story.audioReviewId == null)) {
                this.statusText = "-";
            } else {
                this.statusText = i.c(R.string.description_ydp);
            }
        } else {
            this.statusText = i.c(R.string.description_ydp);
        }
        this.shareType = UserShareType.share;
        this.share = share;
    }
}
