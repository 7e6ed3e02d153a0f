/*
 * Opens the class-selection screen for sharing content to groups, either for a single item or for
 * a list the caller has already built. Both methods pick the activity class by app variant and
 * pass it to PortChooser.choose together with GroupListActivityNewPort. They attach a listener
 * creator built from the share parameters, a fixed SelectClassConfig and fixed flags. The screen
 * is started for a result only when the caller is a BaseActivity and supplied a callback;
 * otherwise it is started as a plain activity.
 */
package com.quanevan.tyty.inst.activity.launch;

import android.content.Context;
import android.content.Intent;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.eAgcType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eShareGroupType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.activitystarter.GroupShareStarter;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.nonfinance.grouplist.NFSelectMyClassActivity;
import com.quanevan.tyty.inst.ui.group.list.SelectClassConfig;
import com.quanevan.tyty.inst.ui.select.group.SelectGroupShareContent;
import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;
import com.quanevan.tyty.qpinst.ui.group.list.GroupListActivityNewPort;

import java.util.ArrayList;
import java.util.List;

public class GroupShareLauncher implements GroupShareStarter {

    @Override
    public void startShareContent(Context context, eContentType mContentType, String mContentId, String mContentTitle, eAgcType mAgcType, eShareGroupType shareGroupType, ActivityResults.ResultCallback callback) {
        // Non-finance builds use NFSelectMyClassActivity and all others use SelectMyClassActivity.
        // PortChooser then chooses between that class and the port activity.
        Class<?> clss = AppConfig.isNonFinance() ? NFSelectMyClassActivity.class : SelectMyClassActivity.class;

        // 需要 shareGroupType 的传入参数
        Intent intent = new Intent(context, PortChooser.choose(clss, GroupListActivityNewPort.class));
        // The six positional arguments are the same as in startShareList, so the two entry points
        // keep the same selection behaviour only while both call sites stay in step.
        SelectClassConfig selectConfig = new SelectClassConfig(false, false, true, null, true, false);
        // The single item is wrapped in a one-entry list so it can go through the same listener
        // creator that startShareList uses. mBookType stays null because this path takes no book
        // type.
        List<ShareParamter> list = new ArrayList<>();
        ShareParamter param = new ShareParamter();
        param.mContentType = mContentType;
        param.mBookType = null;
        param.mContentId = mContentId;
        param.mContentTitle = mContentTitle;
        param.mAgcType = mAgcType;
        param.shareGroupType = shareGroupType;
        list.add(param);
        // These extra keys are plain string literals repeated in startShareList. Changing a key in
        // one method and not the other makes the two entry points diverge.
        intent.putExtra("kActivityLisstenerCreator", SelectGroupShareContent.createListenerCreator(mContentType, null, null, null, list, null, shareGroupType));
        intent.putExtra("kSelectClassConfig", selectConfig);
        intent.putExtra("kCanBatchSelect", true);
        intent.putExtra("showEnjoyBtn", false);
        intent.putExtra("mCanCreateClass", false);

        // Without a BaseActivity context or a callback there is nowhere to deliver the result, so
        // the screen is started plainly and any result is dropped.
        if (context instanceof BaseActivity && callback != null) {
            ((BaseActivity) context).startForResult(intent, callback);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Does the same as startShareContent, but takes a ready-made parameter list and forwards
     * bookType to the listener creator where startShareContent passes null.
     */
    @Override
    public void startShareList(Context context, eContentType contentType, eBookType bookType, List<ShareParamter> mList, eShareGroupType shareGroupType, ActivityResults.ResultCallback callback) {
        
        Class<?> clss = AppConfig.isNonFinance() ? NFSelectMyClassActivity.class : SelectMyClassActivity.class;
        Intent intent = new Intent(context, PortChooser.choose(clss, GroupListActivityNewPort.class));

        SelectClassConfig selectConfig = new SelectClassConfig(false, false, true, null, true, false);
        intent.putExtra("kActivityLisstenerCreator", SelectGroupShareContent.createListenerCreator(contentType, bookType, null, null, mList, null, shareGroupType));
        intent.putExtra("kSelectClassConfig", selectConfig);
        intent.putExtra("kCanBatchSelect", true);
        intent.putExtra("showEnjoyBtn", false);
        intent.putExtra("mCanCreateClass", false);
        if (context instanceof BaseActivity && callback != null) {
            ((BaseActivity) context).startForResult(intent, callback);
        } else {
            context.startActivity(intent);
        }
    }
}
