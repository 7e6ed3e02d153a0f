/*
 * A launch contract for the class picker. One method shares a single content item identified by
 * type, id and title; the other shares a list of ShareParamter items of one eBookType. Both take
 * the target group kind and report the outcome through an ActivityResults.ResultCallback.
 */
package com.quanevan.tyty.common.ui.activitystarter;

import android.content.Context;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.eAgcType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eShareGroupType;
import com.quanevan.tyty.common.tools.share.ShareParamter;

import java.util.List;

/**
 * Opens the class picker to share content to groups (AppConfig.activityRegistry.groupShareLauncher).
 */
public interface GroupShareStarter {
    /**
     * The single-item form, where the content is described by its id and title rather than by
     * ShareParamter objects.
     */
    void startShareContent(Context context, eContentType contentType, String contentId, String contentTitle, eAgcType agcType, eShareGroupType shareGroupType, ActivityResults.ResultCallback callback);

    void startShareList(Context context, eContentType contentType, eBookType bookType, List<ShareParamter> list, eShareGroupType shareGroupType, ActivityResults.ResultCallback callback);
}
