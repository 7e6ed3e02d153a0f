/*
 * Opens the user-selection screen for sharing. It chooses the activity through PortChooser and
 * passes the friend and teacher visibility flags, plus a listener creator built from the share
 * list, book type and media flag.
 */
package com.quanevan.tyty.inst.activity.launch;

import android.content.Context;
import android.content.Intent;

import com.quanevan.service.social.model.eBookType;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.activitystarter.UserShareStarter;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.ui.select.user.SelectUserActivity;
import com.quanevan.tyty.inst.ui.select.user.SelectUserToShareMedia;
import com.quanevan.tyty.qpinst.ui.select.user.SelectUserPortActivity;

import java.util.List;

public class UserShareLauncher implements UserShareStarter {

    @Override
    public void startUserSelect(Context context, List<ShareParamter> mList, eBookType bookType, boolean showFriend, boolean showTeacher, boolean isShareMedia) {
        Intent intent = new Intent(context, PortChooser.choose(SelectUserActivity.class, SelectUserPortActivity.class));
        intent.putExtra("kShowFriend", showFriend);
        intent.putExtra("kShowTeacher", showTeacher);
        intent.putExtra("kActivityLisstenerCreator", SelectUserToShareMedia.createListenerCreator(null, null, bookType, mList, isShareMedia));
        // The screen is started as a plain activity with no startForResult branch, so this method
        // returns no result to the caller.
        context.startActivity(intent);
    }

}
