/*
 * Builds the institution app's configuration at startup and fills the shared activity registry.
 * The static init reads the property-based InstConfig and derives the data folders from its app
 * and industry type. It installs the crash handler, initialises AppConfig and GlobalState, and
 * saves institution code and group when institution settings are enabled. registerActivities maps
 * the registry slots to concrete activity classes and launchers; its login pages depend on
 * AppConfig.state.loginType when it is called. The static fields stay null until init runs.
 */
package com.quanevan.tyty.inst.app;

import android.content.Context;

import com.quanevan.common.app.AppContext;
import com.quanevan.common.app.eIndustryType;
import com.quanevan.common.app.eLoginType;
import com.quanevan.tyty.common.app.ActivityRegistry;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.CrashUtil;
import com.quanevan.tyty.inst.activity.RegistWithRedcodeActivity;
import com.quanevan.tyty.inst.activity.UserLoginNoteVerificationActivity;
import com.quanevan.tyty.inst.activity.UserLoginRegistActivity;
import com.quanevan.tyty.inst.activity.main.MainActivity;
import com.quanevan.tyty.inst.activity.main.MainNoveltyActivity;
import com.quanevan.tyty.inst.activity.main.MainPersonalizeActivity;
import com.quanevan.tyty.inst.activity.launch.CampusProvider;
import com.quanevan.tyty.inst.activity.launch.GroupShareLauncher;
import com.quanevan.tyty.inst.activity.launch.ScoreLauncher;
import com.quanevan.tyty.inst.activity.launch.TextbookLauncher;
import com.quanevan.tyty.inst.activity.launch.UserShareLauncher;
import com.quanevan.tyty.inst.ui.common.tools.base.InstUiHelper;
import com.quanevan.tyty.qpinst.activity.RegistWithRedcodePortActivity;
import com.quanevan.tyty.qpinst.activity.UserLoginNoteVerificationActivityPort;
import com.quanevan.tyty.qpinst.activity.UserLoginRegistPortActivity;
import com.quanevan.tyty.qpinst.activity.main.MainPortActivity;
import com.quanevan.tyty.qpinst.activity.main.MainPortActivityQP;
import com.quanevan.tyty.qpinst.ui.createCampus.CheckCampusInfoActivity_H;
import com.quanevan.tyty.qpinst.ui.createCampus.CheckCampusInfoActivity_V;
import com.quanevan.tyty.qpinst.ui.createCampus.CreateCampusActivity_H;
import com.quanevan.tyty.qpinst.ui.createCampus.CreateCampusActivity_V;

public class AppBootstrap implements ActivityRegistry {

    /**
     * Shared app-wide state written by init; appFolder holds the path DataFolders returns for the
     * configured app and industry type.
     */
    public static String appFolder;
    public static InstConfig appConfig;
    public static InstUiHelper uiHelper;
    public static PromptConfig promptConfig;
    public static InstKidsSetting kidsSetting;
    public static AppMediaConfig mediaConfig;


    /**
     * Delegates to the three-argument init with an empty institution code and group.
     */
    public static void init(Context context) {
        init(context, "", "");
    }


    /**
     * 初始化应用
     */
    public static void init(Context context, String instCode, String instGroup) {
        // InstConfig must exist before the DataFolders lookups below, because they read its
        // appType and industryType; both are already defaulted to "4" and Education when unset.
        appConfig = new InstConfig();
        promptConfig = new PromptConfig();
        uiHelper = new InstUiHelper(context);
        kidsSetting = new InstKidsSetting(context);
        appFolder = DataFolders.getDataFolder(appConfig.appType, appConfig.industryType);
        // Same app and industry mapping as appFolder, but placed under the app's external files
        // directory; this path is what CrashUtil and AppConfig receive as the external folder.
        String externalFolder = DataFolders.getExternalDataFolder(context, appConfig.appType, appConfig.industryType);
        boolean isEnterpriseApp = false;
        // 教育还是培训模式
        if (eIndustryType.EnterpriseTraining.toString().equals(appConfig.industryType)){
            isEnterpriseApp = true;
        }
        com.quanevan.GlobalState.setEnterpriseTraining(isEnterpriseApp);
        // Installing the crash handler before AppConfig.init means exceptions thrown later in
        // startup on threads without their own handler go to CrashUtil.
        CrashUtil.init(context, externalFolder, AppContext.runtime.crashMode);
        Thread.setDefaultUncaughtExceptionHandler(CrashUtil.getHandler());

        // Forwards every InstConfig value AppConfig needs in one call; GlobalState then reads its
        // settings from the initialised AppConfig, so this call must come first.
        AppConfig.init(context, externalFolder, appFolder, appConfig.institutionCode, appConfig.hostAppInstId, appConfig.hostAppInstCode, appConfig.industryType, appConfig.institutionGroup,
                appConfig.hasPrivacyPolicy, appConfig.hasDefaultWxAppId, appConfig.isAppStore, appConfig.language, appConfig.appType);


        com.quanevan.GlobalState.setAppSettings(AppConfig.getAppSettings());

        // When institution settings are disabled, the institution code and group are not written
        // and mediaConfig stays null, so callers must check it before use.
        if (AppConfig.instSettings.enabled) {
            // 存储机构code和组
            String code = appConfig.institutionCode == null ? "" : appConfig.institutionCode;
            String group = appConfig.institutionGroup == null ? "" : appConfig.institutionGroup;

            kidsSetting.institutionCode = code;
            kidsSetting.institutionGroup = group;
            kidsSetting.save();

            mediaConfig = new AppMediaConfig();
            mediaConfig.initSelector(context);
        }
    }

    /**
     * 模块注册
     */
    @Override
    public void registerActivities() {
        // Fills each registry slot with a class or launcher instance; these assignments happen
        // each time this is called.
        AppConfig.activityRegistry.mainActivity = MainActivity.class;
        AppConfig.activityRegistry.mainNoveltyActivity = MainNoveltyActivity.class;
        AppConfig.activityRegistry.mainPersonalizeActivity = MainPersonalizeActivity.class;
        AppConfig.activityRegistry.mainPortActivity = MainPortActivity.class;
        AppConfig.activityRegistry.mainPortActivityQP = MainPortActivityQP.class;

        AppConfig.activityRegistry.scoreLauncher = new ScoreLauncher();
        AppConfig.activityRegistry.groupShareLauncher = new GroupShareLauncher();
        AppConfig.activityRegistry.textbookLauncher = new TextbookLauncher();
        AppConfig.activityRegistry.userShareLauncher = new UserShareLauncher();
        AppConfig.activityRegistry.campusProvider = new CampusProvider();

        //注册
        this.registerLoginActivities();

        AppConfig.activityRegistry.loginRegistActivity = UserLoginRegistActivity.class;
        AppConfig.activityRegistry.loginRegistPortActivity = UserLoginRegistPortActivity.class;

        AppConfig.activityRegistry.registWithRedcodeActivity = RegistWithRedcodeActivity.class;
        AppConfig.activityRegistry.registWithRedcodePortActivity = RegistWithRedcodePortActivity.class;

        AppConfig.activityRegistry.signupActivity = com.quanevan.tyty.inst.ui.start.SignupActivityOL.class;
        AppConfig.activityRegistry.signupPortActivity = com.quanevan.tyty.qpinst.ui.start.SignupPortActivityOL.class;

        //校区创建与信息核对页面
        AppConfig.activityRegistry.createCampusActivityV = CreateCampusActivity_V.class;
        AppConfig.activityRegistry.createCampusActivityH = CreateCampusActivity_H.class;
        AppConfig.activityRegistry.checkCampusInfoActivityV = CheckCampusInfoActivity_V.class;
        AppConfig.activityRegistry.checkCampusInfoActivityH = CheckCampusInfoActivity_H.class;


        // The registry takes the companion object as a launcher rather than a class.
        AppConfig.activityRegistry.checkCampusLauncher = CheckCampusInfoActivity_H.Companion;
        AppConfig.activityRegistry.checkCampusPortLauncher = CheckCampusInfoActivity_H.Companion;
    }

    @Override
    public void registerLoginActivities() {
        //根据登录类型选择登录页面
        if (AppConfig.state.loginType == eLoginType.account) {
            AppConfig.activityRegistry.loginActivity = UserLoginRegistActivity.class;
            AppConfig.activityRegistry.loginPortActivity = UserLoginRegistPortActivity.class;
        } else {
            AppConfig.activityRegistry.loginActivity = UserLoginNoteVerificationActivity.class;
            AppConfig.activityRegistry.loginPortActivity = UserLoginNoteVerificationActivityPort.class;
        }
    }
}
