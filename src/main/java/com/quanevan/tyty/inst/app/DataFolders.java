/*
 * Maps an app type and industry type to the folder where user data is stored. Absolute paths under
 * the external storage root are built once as static strings, alongside bare folder names.
 * getDataFolder returns one of the absolute paths; getExternalDataFolder returns the same
 * mapping's folder name under the app-specific external files directory. Both fill a missing type
 * with the same defaults as InstConfig, so the two lookups agree for a given config.
 */
package com.quanevan.tyty.inst.app;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.quanevan.common.app.eIndustryType;

import java.io.File;

/**
 * 用户数据的存储目录
 *
 */
public class DataFolders {
    /**
     * Each path is computed once at class load and ends with a separator, so callers can append a
     * file name directly.
     */
    public static String appFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tyty_inst" + File.separator;
    public static String klxtFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "klxt" + File.separator;

    public static String qpFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qp" + File.separator;
    public static String qpEnterpriseFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qp" + File.separator;
    public static String tytyFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tyty" + File.separator;

    public static String seedlinkFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Seedlink" + File.separator;
    public static String storyInstFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "story_inst" + File.separator;
    public static String klxtAltFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "klxt" + File.separator;

    /**
     * Bare folder names paired with the absolute paths above, used by getExternalDataFolder under
     * the app-private directory.
     */
    public static String appFolderName = "tyty_inst";
    public static String klxtFolderName = "klxt";

    public static String qpFolderName = "qp";
    public static String qpEnterpriseFolderName = "qp";
    public static String tytyFolderName = "tyty";

    public static String seedlinkFolderName = "Seedlink";
    public static String storyInstFolderName = "story_inst";
    public static String klxtAltFolderName = "klxt";


    /**
     * 获取缓存目录
     *
     * @param appType      应用类型
     * @param industryType 行业类型
     * @return 目录路径，未知应用类型时为空字符串
     */
    public static String getDataFolder(String appType, String industryType) {
        Log.d("hy", "getDataFolder appType == " + appType + " industryType == " + industryType);
        // Stays empty when appType matches none of the cases, so callers receive an empty path for
        // an unknown type.
        String folder = "";

        // An empty or null type falls back to "4" and Education, the same defaults InstConfig
        // applies.
        if (TextUtils.isEmpty(appType)) {
            Log.d("hy", "getDataFolder appType == null");
            appType = "4";
        }
        if (TextUtils.isEmpty(industryType)) {
            industryType = eIndustryType.Education.toString();
            Log.d("hy", "getDataFolder industryType == null");
        }

        // Types "4" and "6" choose by industry: any value other than Education picks the qp paths.
        // For example appType "6" with EnterpriseTraining returns qpEnterpriseFolder, while "6"
        // with Education returns klxtFolder; "7", "11", "9" and "17" ignore industry.
        switch (appType) {
            case "4":
                folder = industryType.equals(eIndustryType.Education.toString()) ? appFolder : qpFolder;
                break;
            case "6":
                folder = industryType.equals(eIndustryType.Education.toString()) ? klxtFolder : qpEnterpriseFolder;
                break;
            case "7":
                folder = tytyFolder;
                break;
            case "11":
                folder = seedlinkFolder;
                break;
            case "9":
                folder = storyInstFolder;
                break;
            case "17":
                folder = klxtAltFolder;
                break;
        }


        return folder;
    }

    /**
     * Mirrors getDataFolder's mapping and defaults but resolves to a folder name placed inside the
     * app's external files directory rather than the shared storage root.
     */
    public static String getExternalDataFolder(Context context, String appType, String industryType) {
        Log.d("hy", "getDataFolder appType == " + appType + " industryType == " + industryType);

        String folderName = "";

        if (TextUtils.isEmpty(appType)) {
            Log.d("hy", "getDataFolder appType == null");
            appType = "4";
        }
        if (TextUtils.isEmpty(industryType)) {
            industryType = eIndustryType.Education.toString();
            Log.d("hy", "getDataFolder industryType == null");
        }

        switch (appType) {
            case "4":
                folderName = industryType.equals(eIndustryType.Education.toString()) ? appFolderName : qpFolderName;
                break;
            case "6":
                folderName = industryType.equals(eIndustryType.Education.toString()) ? klxtFolderName : qpEnterpriseFolderName;
                break;
            case "7":
                folderName = tytyFolderName;
                break;
            case "11":
                folderName = seedlinkFolderName;
                break;
            case "9":
                folderName = storyInstFolderName;
                break;
            case "17":
                folderName = klxtAltFolderName;
                break;
        }


        // For appType "7" this gives the external files path followed by "/tyty/"; an unknown type
        // leaves folderName empty, giving that path with two separators.
        String folder = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + folderName + File.separator;

        return folder;
    }

}
