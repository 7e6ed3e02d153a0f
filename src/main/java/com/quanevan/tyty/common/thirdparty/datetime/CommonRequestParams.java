/*
 * Builds the shared parameter map sent with requests, combining device details from AppContext
 * with session, institution, user and feature data from AppConfig. A session id is created lazily
 * and reused for the life of the process, and a static counter numbers each call. Optional values
 * are added only when non-empty, so receivers must accept missing keys.
 */
package com.quanevan.tyty.common.thirdparty.datetime;

import android.text.TextUtils;

import com.quanevan.common.app.AppContext;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.UserSession;
import com.quanevan.tyty.common.tools.HashUtil;

import java.util.HashMap;

public class CommonRequestParams {

    /**
     * Filled on the first getSessionId call and kept for the rest of the process.
     */
    static String sessionId;
    static Integer invokeRecordId = 0;

    public static HashMap buildParams() {
        final HashMap params = new HashMap();
        params.put("session_id", getSessionId());
        // The current count is sent before the increment, so the first map carries "0" and the
        // next "1".
        params.put("invokeRecordId", String.valueOf(invokeRecordId));
        invokeRecordId++;
        if (!TextUtils.isEmpty(getDeviceId())) {
            params.put("deviceUniqueId", getDeviceId());
        }
        if (!TextUtils.isEmpty(AppContext.info.device.deviceDesc)) {
            params.put("device_desc", AppContext.info.device.deviceDesc);
        }
        params.put("deviceType", "0");
        if (!TextUtils.isEmpty(AppContext.info.device.appType)) {
            params.put("appType", AppContext.info.device.appType);
        }
        if (!TextUtils.isEmpty(AppContext.info.device.appVersion)) {
            params.put("appVersion", AppContext.info.device.appVersion);
        }
        // Without a session, the institution, user and role keys are all left out.
        if (AppConfig.AppSession != null) {
            if (!TextUtils.isEmpty(AppConfig.AppSession.institution.id)) {
                params.put("instId", AppConfig.AppSession.institution.id);
            }
            if (!TextUtils.isEmpty(AppConfig.AppSession.institution.title)) {
                params.put("instName", AppConfig.AppSession.institution.title);
            }
            if (!TextUtils.isEmpty(AppConfig.AppSession.user.userId)) {
                params.put("userId", AppConfig.AppSession.user.userId);
            }
            if (!TextUtils.isEmpty(AppConfig.AppSession.user.username)) {
                params.put("userName", AppConfig.AppSession.user.username);
            }
            if (!TextUtils.isEmpty(AppConfig.AppSession.user.role.toString())) {
                String groupRole = AppConfig.AppSession.user.role.toString();
                // The admin roles ADMIN_SUPER, ADMIN_CAMPUS and ADMIN_SUBJECT replace the role with
                // a group admin name. Any other value keeps role.toString().
                if (AppConfig.AppSession.user.adminRole == UserSession.ADMIN_SUPER) {
                    groupRole = "groupSuperAdmin";
                } else if (AppConfig.AppSession.user.adminRole == UserSession.ADMIN_CAMPUS) {
                    groupRole = "groupCampusAdmin";
                } else if (AppConfig.AppSession.user.adminRole == UserSession.ADMIN_SUBJECT) {
                    groupRole = "groupSubjectAdmin";
                }
                params.put("userRole", groupRole);
            }
        }
        if (!TextUtils.isEmpty(AppConfig.featureConfig.subjectModel.toString())) {
            params.put("subject", AppConfig.featureConfig.subjectModel.toString());
        }

        // Added on every call, unlike the optional fields above.
        params.put("landMainViewVersion",AppConfig.landMainView.getVersion());

        return params;
    }

    private static String getSessionId() {
        // The id is built on the first call, or on a call after it became empty, by hashing the
        // device id joined to the current time in whole seconds; for example, device "abc" at
        // second 12345 hashes "abc12345".
        if (TextUtils.isEmpty(sessionId)) {
            long timestamp = System.currentTimeMillis() / 1000;
            sessionId = HashUtil.hash(getDeviceId() + String.valueOf(timestamp));
        }
        return sessionId;
    }

    private static String getDeviceId() {
        // Read fresh on each call, so a device id set later appears in later maps, while an
        // already built session id keeps the earlier value.
        return AppConfig.AppState.deviceId;
    }
}
