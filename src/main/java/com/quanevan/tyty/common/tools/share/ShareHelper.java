/*
 * Builds ACTION_SEND intents and opens each one in the system chooser. share sends one file
 * through a content URI, or plain text when there is no path. The text helpers send strings built
 * from the app's label, a department name and an invite code.
 */
package com.quanevan.tyty.common.tools.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.quanevan.service.social.model.department.Department;

import java.io.File;

/**
 * Shares through the system share sheet.
 */
public class ShareHelper {

    /**
     * Shares the content's image file (an image or a video); with includeText the app name goes
     * along as text.
     */
    public static void share(Activity activity, ShareContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only a non-empty path attaches a file. The receiver gets a content URI with authority
        // "<package>.fileprovider" and a read grant, so it can open the app's file without access
        // to the file system.
        if (!TextUtils.isEmpty(content.imagePath)) {
            intent.setType(content.isVideo ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(content.imagePath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (content.includeText) {
            intent.putExtra(Intent.EXTRA_TEXT, appName(activity));
        }
        startChooser(activity, intent);
    }

    /**
     * Shares the invitation code as text; the department, when given, is named before it.
     */
    public static void shareInviteCode(Activity activity, Department department, String code) {
        // For app label "A", department name "B" and code "123" the text is "A B: 123"; a null
        // department or an empty name gives "A: 123".
        String text = department != null && !TextUtils.isEmpty(department.name)
                ? appName(activity) + " " + department.name + ": " + code
                : appName(activity) + ": " + code;
        shareText(activity, text);
    }

    public static void shareApp(Activity activity) {
        shareText(activity, appName(activity));
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(activity, intent);
    }

    private static String appName(Activity activity) {
        // The label comes from the application entry of the manifest, resolved through the package
        // manager.
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    private static void startChooser(Activity activity, Intent intent) {
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
