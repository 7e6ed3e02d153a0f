/*
 * Takes the items, their eBookType and three flags. Nothing is returned and no callback is passed,
 * so the picker's outcome does not come back through this interface.
 */
package com.quanevan.tyty.common.ui.activitystarter;

import android.content.Context;

import com.quanevan.service.social.model.eBookType;
import com.quanevan.tyty.common.tools.share.ShareParamter;

import java.util.List;

/**
 * Opens the user picker to share items to users (AppConfig.activityRegistry.userShareLauncher).
 */
public interface UserShareStarter {
    void startUserSelect(Context context, List<ShareParamter> list, eBookType bookType, boolean showFriend, boolean showTeacher, boolean isShareMedia);
}
