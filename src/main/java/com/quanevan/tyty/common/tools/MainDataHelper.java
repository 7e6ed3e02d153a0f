/*
 * Builds and caches the home-page layout for the current session: which areas and subassemblies
 * appear, item titles, the user's saved order of common functions, and sub-data fetched per
 * subassembly from the server. All state is static. The lazily built lists are computed once from
 * AppConfig.DisplayConfig and kept until clearCache or clearSecondaryCache sets them back to null.
 * Every visibility decision runs through isSubassemblyVisible into isItemVisibleInArea, which
 * switches on the action type against session roles and feature flags. loadModuleData runs two
 * phases in order: it first fetches sub-data for preloadTypes found in the areas, then for
 * loadTypes found inside those fetched responses.
 */
package com.quanevan.tyty.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevan.common.Utils.JsonUtils;
import com.quanevan.common.Utils.WaitGroup;
import com.quanevan.common.app.eIndustryType;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.common.config.ConfigStore;
import com.quanevan.service.apppages.model.AreasModel;
import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.service.apppages.model.MainAreasBean;
import com.quanevan.service.apppages.model.MainDataBean;
import com.quanevan.service.apppages.model.MainWorkTableResponse;
import com.quanevan.service.apppages.model.ManagerModuleSubDataResponse;
import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.apppages.model.eAreaType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMainItemRoleType;
import com.quanevan.service.apppages.model.eMainModuleRoleType;
import com.quanevan.service.apppages.model.eModuleShapeType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.service.apppages.model.iMainModuleDataBase;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.settings.FeatureSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MainDataHelper {
    /**
     * Home-page beans in display order. Null means not built yet: getMainDataBeans fills it once,
     * setMainDataList replaces it, and clearCache empties it and sets it back to null.
     */
    public static List<MainDataBean> mainDataList;
    /**
     * ConfigStore namespace under which the common-function order is stored.
     */
    private static String cacheName = "MainDataHelper";
    /**
     * Appended to the institution id and user id in getOrderKey, so each institution and user pair
     * keeps its own stored order.
     */
    private static String orderKeySuffix = "H_CommonFunctionOrder_key";

    /**
     * In-memory copy of the stored order. Null means it has not been read yet. loadCachedOrder
     * reads it once, and later ConfigStore changes are not picked up until clearCache resets it to
     * null.
     */
    private static LinkedList<eMainItemActionType> cachedOrder;
    /**
     * The four lists below are built lazily by their getters. Null means "build on the next call".
     * An empty list means the build already ran and found nothing, so it is not retried until a
     * cache clear.
     */
    private static List<AreasModel> middleAreas;
    private static List<AreasModel> courseAreas;
    private static List<SubassemblyBean> topSubassemblys;
    private static List<SubassemblyBean> topFunctionSubassemblys;

    /**
     * Memo maps keyed by action type. itemConfigs and moduleConfigs also store fake beans as
     * negative results, so an absent config is looked up only once per clear.
     */
    private static Map<eMainItemActionType, String> itemTitles = new HashMap<>();
    private static Map<eMainItemActionType, CustomConfigResponse.ItemsBean> itemConfigs = new HashMap<>();
    private static Map<eMainItemActionType, CustomConfigResponse.ModulesBean> moduleConfigs = new HashMap<>();

    /**
     * Server sub-data keyed by subassembly id. loadSubassemblyData fills it and findSubassembly
     * searches it. An entry is written only after a successful, non-null response.
     */
    private static Map<String, ManagerModuleSubDataResponse> subDataCache = new HashMap<>();
    /**
     * True only after both phases of loadModuleData succeed. It is reset by clearCache, or when
     * subDataCache is found empty.
     */
    private static boolean dataLoaded = false;

    /**
     * Phase-one types of loadModuleData: they are resolved against the middle and top areas of the
     * novelty template.
     */
    private static eMainItemActionType[] preloadTypes = {
            eMainItemActionType.educationalCentre,
            eMainItemActionType.marketCentre
    };
    /**
     * Phase-two types of loadModuleData: they are resolved against the sub-data responses fetched
     * in phase one, so they can only be found after phase one has populated subDataCache.
     */
    private static eMainItemActionType[] loadTypes = {
            eMainItemActionType.teachOrLearn
    };

    public static List<eMainItemActionType> commonUseTypes = new ArrayList<>(Arrays.asList(
            eMainItemActionType.creationCourseware,
            eMainItemActionType.backgroundMakeCourse,
            eMainItemActionType.teacherShareContent,
            eMainItemActionType.allContent,
            eMainItemActionType.schoolCourseware,
            eMainItemActionType.school_common_course,
            eMainItemActionType.school_common_materail,
            eMainItemActionType.mineCommonMaterail,
            eMainItemActionType.mineCommonCourse));
    /**
     * Upper bound on how many common beans seed the order when no order is stored. For example, 15
     * common beans yield only the first 10.
     */
    public static int maxCommonModules = 10;

    /**
     * Parallel to shapeSlotCounts: the shape at index i packs in rows of shapeSlotCounts[i] in
     * padSubassemblys. Both lists must keep the same length and order.
     */
    private static List<eModuleShapeType> shapeTypes = Arrays.asList(
            eModuleShapeType.bigSquare,
            eModuleShapeType.horizontalRectangle,
            eModuleShapeType.verticalMinRectangle
    );
    private static List<Integer> shapeSlotCounts = Arrays.asList(2, 2, 2);

    /**
     * Types that takeReplacementItem skips when choosing a substitute, compared after mapping each
     * candidate through eMainItemActionType.getOriginalType.
     */
    public static List<eMainItemActionType> excludedTypes = Arrays.asList(
            eMainItemActionType.listenMusic,
            eMainItemActionType.contour,
            eMainItemActionType.palette,
            eMainItemActionType.metronome,
            eMainItemActionType.reciteWord,
            eMainItemActionType.messageCenter,
            eMainItemActionType.dubing,
            eMainItemActionType.realDialogue,
            eMainItemActionType.dictation,
            eMainItemActionType.mall);


    /**
     * Presence check only, with no role or feature test. Course style searches the course areas
     * and then the student top-function list. Other styles search the middle areas and then the
     * top list. Either path may trigger the lazy build of those lists.
     */
    public static boolean hasItem(eMainItemActionType itemAction) {
        if (AppConfig.isCourseStyle())
            return findSubassemblyFromFunctionAreas(itemAction) != null;
        else
            return findSubassemblyFromAreas(itemAction) != null;
    }

    /**
     * Mall has its own rule. Course and novelty styles only ask whether a subassembly exists.
     * Every other style consults the custom config: a real item config means available; otherwise
     * a real module config decides. For example, a teacher with no matching item but a matching
     * teacher module gets true.
     */
    public static boolean isItemAvailable(eMainItemActionType itemAction) {
        boolean available = false;

        if (itemAction == eMainItemActionType.mall) {
            return isMallAvailable();
        }

        if (AppConfig.isCourseStyle()) {
            return findSubassemblyFromFunctionAreas(itemAction) != null;
        }
        else if (AppConfig.isNoveltyStyle()) {
            return findSubassemblyFromAreas(itemAction) != null;
        }
        else {
            // The memo is checked first, because findItemConfig scans the whole item list and
            // depends on the session role.
            CustomConfigResponse.ItemsBean itemBean = itemConfigs.get(itemAction);
            if (itemBean == null) {
                itemBean = findItemConfig(itemAction);
                if (itemBean == null) {
                    // A fake bean is cached when nothing matches, so the next call hits the memo
                    // instead of rescanning. isFakeItemBean then routes that case to the module
                    // lookup.
                    itemBean = CustomConfigResponse.ItemsBean.getFakeItemBean();
                }
                itemConfigs.put(itemAction, itemBean);
            }

            // Module configs are consulted only when there is no real item config. A real item
            // short-circuits to available.
            if (itemBean.isFakeItemBean()) {
                CustomConfigResponse.ModulesBean moduleBean = moduleConfigs.get(itemAction);
                if (moduleBean == null) {
                    moduleBean = findModuleConfig(itemAction);
                    if (moduleBean == null) {
                        moduleBean = CustomConfigResponse.ModulesBean.getFakeModuleBean();
                    }
                    moduleConfigs.put(itemAction, moduleBean);
                }
                available = !moduleBean.isFakeModuleBean();
            }
            else {
                available = true;
            }

            return available;
        }
    }

    /**
     * Returns the first bean for the type found in any cached response. HashMap iteration order is
     * unspecified, so if two responses hold the same type, which one wins is not tied to load
     * order. Returns null before any sub-data has been loaded.
     */
    public static SubassemblyBean findSubassembly(eMainItemActionType itemActionType) {
        if (itemActionType == null) return null;

        for (String key : subDataCache.keySet()) {
            ManagerModuleSubDataResponse response = subDataCache.get(key);
            SubassemblyBean subassemblyBean = response.getBeanWithActionType(itemActionType);

            if (subassemblyBean != null) return subassemblyBean;
        }

        return null;
    }

    public static boolean hasSubassembly(eMainItemActionType itemActionType) {
        return findSubassembly(itemActionType) != null;
    }

    /**
     * Two-phase load with a single callback. Phase one fetches sub-data for preloadTypes found in
     * the areas. On success, phase two fetches sub-data for loadTypes looked up in phase one's
     * responses. A failure in phase one reports false without running phase two.
     */
    public static void loadModuleData(CompletionCallback callback) {
        // An empty cache forces a reload even if the flag says loaded, so the flag can never
        // report success with no data behind it.
        if (subDataCache.size() == 0) dataLoaded = false;

        if (dataLoaded) {
            if (callback != null) {
                callback.onFinish(true);
            }
            return;
        }

        CompletionCallback localCallback = new CompletionCallback() {
            @Override
            public void onFinish(boolean success) {
                if (success) {
                    CompletionCallback responsePhaseCallback = new CompletionCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            // The flag records only phase two's outcome. Phase one succeeding
                            // alone does not mark the data as loaded.
                            dataLoaded = success;
                            if (callback != null) callback.onFinish(success);
                        }
                    };
                    // Must run only after phase one, because findSubassembly reads subDataCache,
                    // which phase one has just filled.
                    loadResponseSubassemblys(loadTypes, responsePhaseCallback);
                }
                else {
                    if (callback != null) callback.onFinish(false);
                }
            }
        };
        loadLocalSubassemblys(preloadTypes, localCallback);
    }

    /**
     * Resolves each type to a bean in the middle or top areas and fetches sub-data for each bean
     * found. Each fetch is registered as a WaitGroup task, and the combined result is forwarded
     * once all tasks finish.
     */
    private static void loadLocalSubassemblys(eMainItemActionType[] itemActionTypes, CompletionCallback callback) {
        WaitGroup waitGroup = new WaitGroup("从本地加载子模块数据");

        List<SubassemblyBean> subassemblyBeanList = new ArrayList<>();
        if (itemActionTypes != null && itemActionTypes.length > 0) {
            for (eMainItemActionType itemActionType : itemActionTypes) {
                // Nulls are added for types with no bean; the loop below skips them.
                subassemblyBeanList.add(findSubassemblyFromAreas(itemActionType));
            }
        }

        for (SubassemblyBean subassemblyBean : subassemblyBeanList) {
            if (subassemblyBean == null) continue;
            // The cache is read when the fetch is scheduled, so only ids fetched by earlier calls
            // are skipped. Two beans sharing an id within one call are both fetched.
            if (subDataCache.get(subassemblyBean.id) != null) continue;

            // The task is named after the bean id, and its completion callback is what
            // loadSubassemblyData reports to.
            loadSubassemblyData(subassemblyBean, waitGroup.addTask("wait_" + subassemblyBean.id));
        }

        waitGroup.onAllFinished(new CompletionCallback() {
            @Override
            public void onFinish(boolean success) {
                if (callback != null) callback.onFinish(success);
            }
        });
    }

    /**
     * Same flow as loadLocalSubassemblys, except the beans come from the cached server responses
     * via findSubassembly rather than from the template areas.
     */
    private static void loadResponseSubassemblys(eMainItemActionType[] itemActionTypes, CompletionCallback callback) {
        WaitGroup waitGroup = new WaitGroup("从返回结果中查找 子模块数据");

        List<SubassemblyBean> subassemblyBeanList = new ArrayList<>();
        if (itemActionTypes != null && itemActionTypes.length > 0) {
            for (eMainItemActionType itemActionType : itemActionTypes) {
                subassemblyBeanList.add(findSubassembly(itemActionType));
            }
        }

        for (SubassemblyBean subassemblyBean : subassemblyBeanList) {
            if (subassemblyBean == null) continue;
            if (subDataCache.get(subassemblyBean.id) != null) continue;

            loadSubassemblyData(subassemblyBean, waitGroup.addTask("wait_" + subassemblyBean.id));
        }

        waitGroup.onAllFinished(new CompletionCallback() {
            @Override
            public void onFinish(boolean success) {
                if (callback != null) callback.onFinish(success);
            }
        });
    }

    /**
     * Fetches one subassembly's sub-data, passing its id, the current user's role as a string and
     * the novelty template type. The latter means
     * AppConfig.DisplayConfig.customNoveltyConfig.template must be present. A null subassembly
     * reports false at once without a request.
     */
    protected static void loadSubassemblyData(SubassemblyBean subassembly, CompletionCallback callback) {
        if (subassembly == null) {
            if (callback != null) callback.onFinish(false);
            return;
        }

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onFinish(Object o, Exception e) {
                // A null result object also casts to null, and is treated like an error.
                ManagerModuleSubDataResponse response = (ManagerModuleSubDataResponse) o;
                if (e != null || response == null) {
                    callback.onFinish(false);
                    return;
                }
                // The response is stored before success is reported, so any callback waiting on
                // the WaitGroup already sees it in subDataCache.
                subDataCache.put(subassembly.id, response);
                callback.onFinish(true);
            }
        };
        CourseService.appPagesService.getManagerModuleSubData(subassembly.id, AppConfig.AppSession.user.role.toString(), AppConfig.DisplayConfig.customNoveltyConfig.template.templateType, responseCallback);
    }

    /**
     * The result is true exactly when the session is not a saler, in either style.
     */
    public static boolean isMallAvailable() {
        if (AppConfig.isNoveltyStyle() && !AppConfig.AppSession.isSaler()) {
            return true;
        }
        else {
            return !AppConfig.AppSession.isSaler();
        }
    }

    /**
     * Memoized per key. The lookup order is: novelty style reads the subassembly title (function
     * areas when course style is also on), other styles read the item name and then the module
     * name, and any empty result falls back to getFallbackTitle. An empty string is still stored,
     * but the isEmpty test treats it as missing, so such keys are recomputed on every call.
     */
    public static String getItemTitle(eMainItemActionType key) {
        String result = itemTitles.get(key);
        if (TextUtils.isEmpty(result)) {
            if (AppConfig.isNoveltyStyle()) {
                SubassemblyBean subassemblyBean;
                if (AppConfig.isCourseStyle()) {
                    subassemblyBean = findSubassemblyFromFunctionAreas(key);
                }
                else {
                    subassemblyBean = findSubassemblyFromAreas(key);
                }
                if (subassemblyBean != null) {
                    result = subassemblyBean.getItemTitle();
                }
            }
            else {
                CustomConfigResponse.ItemsBean itemsBean = findItemConfig(key);
                if (itemsBean != null) {
                    result = itemsBean.itemName;
                }
                else {
                    CustomConfigResponse.ModulesBean modulesBean = findModuleConfig(key);
                    if (modulesBean != null) {
                        result = modulesBean.moduleName;
                    }
                }
            }
            if (TextUtils.isEmpty(result)) {
                result = getFallbackTitle(key);
            }
            itemTitles.put(key, result);
        }
        return result;
    }

    /**
     * Checks run in order student, manager, saler, then the teacher default, so a session that is
     * both student and manager matches only student pages. Managers accept both management and
     * teacher pages.
     */
    private static boolean isItemRoleMatch(eMainItemRoleType rolesType) {
        if (AppConfig.AppSession.isStudent()) {
            return rolesType == eMainItemRoleType.studentPage;
        }
        else if (AppConfig.AppSession.isManager()) {
            return rolesType == eMainItemRoleType.managementPage || rolesType == eMainItemRoleType.teacherPage;
        }
        else if (AppConfig.AppSession.isSaler()) {
            return rolesType == eMainItemRoleType.salerPage;
        }
        else {
            return rolesType == eMainItemRoleType.teacherPage;
        }
    }

    /**
     * The first item with the requested type whose page type fits the session role wins. A missing
     * config or item list gives null.
     */
    private static CustomConfigResponse.ItemsBean findItemConfig(eMainItemActionType itemActionType) {
        if (AppConfig.DisplayConfig.customConfig == null) {
            return null;
        }

        if (AppConfig.DisplayConfig.customConfig.items == null) {
            return null;
        }

        for (CustomConfigResponse.ItemsBean itemsBean : AppConfig.DisplayConfig.customConfig.items) {
            if (itemsBean.itemActionType == itemActionType && isItemRoleMatch(itemsBean.pageType)) {
                return itemsBean;
            }
        }

        return null;
    }

    /**
     * There is no saler branch, so salers and any other non-student, non-manager role match only
     * teacher modules.
     */
    private static boolean isModuleRoleMatch(eMainModuleRoleType moduleType) {
        if (AppConfig.AppSession.isStudent()) {
            return moduleType == eMainModuleRoleType.student;
        }
        else if (AppConfig.AppSession.isManager()) {
            return moduleType == eMainModuleRoleType.manage;
        }
        else {
            return moduleType == eMainModuleRoleType.teacher;
        }
    }

    /**
     * The first module with the requested type and a matching module role wins. A missing config
     * or module list gives null.
     */
    private static CustomConfigResponse.ModulesBean findModuleConfig(eMainItemActionType itemActionType) {
        if (AppConfig.DisplayConfig.customConfig == null) {
            return null;
        }

        if (AppConfig.DisplayConfig.customConfig.modules == null) {
            return null;
        }

        for (CustomConfigResponse.ModulesBean moduleBean : AppConfig.DisplayConfig.customConfig.modules) {
            if (moduleBean.moduleActionType == itemActionType && isModuleRoleMatch(moduleBean.moduleType)) {
                return moduleBean;
            }
        }
        return null;
    }

    /**
     * Only instMoment, seriesCourses and workShow have fallbacks. workShow picks between two
     * resource ids by AppConfig.isRecordShowOnline. Every other type yields the empty string.
     */
    private static String getFallbackTitle(eMainItemActionType actionType) {
        switch (actionType) {
            case instMoment:
                return solid.ren.skinlibrary.b.i.c(R.string.title_school_moment);
            case seriesCourses:
                return solid.ren.skinlibrary.b.i.c(R.string.title_series_zhkt);
            case workShow:
                if (AppConfig.isRecordShowOnline()) {
                    return solid.ren.skinlibrary.b.i.c(R.string.description_record_show_online);
                }
                return solid.ren.skinlibrary.b.i.c(R.string.description_zpx);
        }
        return "";
    }

    /**
     * Middle areas are searched before the top list, so a type present in both returns the
     * middle-area bean. Only the first match is returned.
     */
    public static SubassemblyBean findSubassemblyFromAreas(eMainItemActionType itemActionType) {
        if (itemActionType == null) return null;

        List<AreasModel> areasModelList = getMiddleAreas();
        if (areasModelList != null) {
            for (AreasModel areasModel : areasModelList) {
                if (areasModel.subassemblys == null) continue;

                for (SubassemblyBean subassemblyBean : areasModel.subassemblys) {
                    if (itemActionType == subassemblyBean.getModuleActionType()) {
                        return subassemblyBean;
                    }
                }
            }
        }

        List<SubassemblyBean> subassemblyBeanList = getTopSubassemblys();
        if (subassemblyBeanList != null) {
            for (SubassemblyBean subassemblyBean : subassemblyBeanList) {
                if (subassemblyBean.getModuleActionType() == itemActionType) {
                    return subassemblyBean;
                }
            }
        }

        return null;
    }

    /**
     * Same search over the course-style lists: course areas first, then the top-function list,
     * which is empty for non-students.
     */
    public static SubassemblyBean findSubassemblyFromFunctionAreas(eMainItemActionType itemActionType) {
        if (itemActionType == null) return null;

        List<AreasModel> areasModelList = getCourseAreas();
        if (areasModelList != null) {
            for (AreasModel areasModel : areasModelList) {
                if (areasModel.subassemblys == null) continue;

                for (SubassemblyBean subassemblyBean : areasModel.subassemblys) {
                    if (itemActionType == subassemblyBean.getModuleActionType()) {
                        return subassemblyBean;
                    }
                }
            }
        }

        List<SubassemblyBean> subassemblyBeanList = getTopFunctionSubassemblys();
        if (subassemblyBeanList != null) {
            for (SubassemblyBean subassemblyBean : subassemblyBeanList) {
                if (subassemblyBean.getModuleActionType() == itemActionType) {
                    return subassemblyBean;
                }
            }
        }

        return null;
    }

    /**
     * Built once from the novelty template. The empty list is assigned before the config check, so
     * calling this while the template is missing caches an empty result until clearCache. The kept
     * AreasModel objects and their subassembly lists are the template's own, so the edits below
     * change the template itself.
     */
    public static List<AreasModel> getMiddleAreas() {
        if (middleAreas == null) {
            middleAreas = new ArrayList<>();
            if (AppConfig.DisplayConfig.customNoveltyConfig == null || AppConfig.DisplayConfig.customNoveltyConfig.template == null) {
                return middleAreas;
            }

            CustomNoveltyConfigResponse.MainPageTemplate newTemplate = AppConfig.DisplayConfig.customNoveltyConfig.template;
            List<AreasModel> areasModelList = newTemplate.areas;
            AreasModel schoolMgr = null;

            // Only typed areas with at least one subassembly that report isMiddleArea are kept.
            // The mySchool area is remembered regardless of whether it qualifies.
            if (areasModelList != null && areasModelList.size() != 0) {
                for (int i = 0; i < areasModelList.size(); i++) {
                    AreasModel areasModel = areasModelList.get(i);
                    if (areasModel.areaType != null) {
                        if (areasModel.subassemblys != null && areasModel.subassemblys.size() > 0) {
                            if (areasModel.isMiddleArea()) {
                                middleAreas.add(areasModel);
                            }
                        }
                        if (areasModel.areaType == eAreaType.mySchool) {
                            schoolMgr = areasModel;
                        }
                    }
                }
            }

            // For salers, all other middle areas are merged into the mySchool area, which is
            // created if absent. Subassemblies from schoolManagement areas go to the front and the
            // rest are appended. For example, with an empty mySchool and areas [other: z,
            // schoolManagement: x, y], z is added first and then x, y are inserted at 0, giving
            // [x, y, z].
            if (AppConfig.AppSession.isSaler()) {
                if (schoolMgr == null) {
                    schoolMgr = new AreasModel();
                    schoolMgr.areaType = eAreaType.mySchool;
                }

                if (schoolMgr.subassemblys == null) {
                    schoolMgr.subassemblys = new ArrayList<>();
                }
                for (int i = 0; i < middleAreas.size(); i++) {
                    if (middleAreas.get(i).areaType != eAreaType.mySchool) {
                        if (middleAreas.get(i).areaType == eAreaType.schoolManagement) {
                            // missingBeans filters out beans already present (by equals), so a
                            // bean shared between areas is merged only once.
                            schoolMgr.subassemblys.addAll(0, missingBeans(schoolMgr.subassemblys, middleAreas.get(i).subassemblys));
                        }
                        else {
                            schoolMgr.subassemblys.addAll(missingBeans(schoolMgr.subassemblys, middleAreas.get(i).subassemblys));
                        }
                    }
                }

                // Every merged bean is forced to the vertical rectangle shape. Because these beans
                // belong to the template, the change persists after a cache clear and rebuild.
                for (SubassemblyBean subassemblyBean : schoolMgr.subassemblys) {
                    if (subassemblyBean.getModuleShapeType() != eModuleShapeType.verticalRectangle) {
                        subassemblyBean.setModuleShapeType(eModuleShapeType.verticalRectangle);
                    }
                }

                // The saler layout ends up as the single mySchool area.
                middleAreas.clear();
                middleAreas.add(schoolMgr);
            }

            // This default runs for any session in which a mySchool area exists. For non-salers it
            // edits that template area even when it was not kept in middleAreas.
            if (schoolMgr != null) {
                if (TextUtils.isEmpty(schoolMgr.areaTitle)) {
                    schoolMgr.areaTitle = newTemplate.getInstName();
                }
            }

            if (middleAreas.size() > 0) {
                for (int i = 0; i < middleAreas.size(); i++) {
                    AreasModel areasModel = middleAreas.get(i);
                    List<SubassemblyBean> subassemblyBeanList = areasModel.subassemblys;
                    if (subassemblyBeanList != null) {
                        // Iterates backwards so that removing an entry does not shift the indices
                        // still to be visited. The removal edits the template's list in place.
                        for (int index = subassemblyBeanList.size() - 1; index >= 0; index--) {
                            SubassemblyBean subassemblyBean = subassemblyBeanList.get(index);

                            if (!isSubassemblyVisible(areasModel.areaType, subassemblyBean, false)) {
                                subassemblyBeanList.remove(index);
                            }
                        }
                    }
                }
            }
        }

        return middleAreas;
    }

    /**
     * Returns the source beans that target does not contain, in source order, without modifying
     * either list. Source must not be null. A bean repeated in source is returned once per
     * occurrence.
     */
    private static List<SubassemblyBean> missingBeans(List<SubassemblyBean> target, List<SubassemblyBean> source) {
        List<SubassemblyBean> result = new ArrayList<>();
        for (SubassemblyBean bean : source) {
            if (!target.contains(bean)) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Detects the student beans that getCourseAreas injects: a custom achievement-shaped bean or
     * the custom mall bean. Since the injection edits the template list, this check stops a
     * rebuild after clearSecondaryCache from inserting them a second time.
     */
    private static boolean hasStudentBeans(List<SubassemblyBean> list) {
        for (SubassemblyBean bean : list) {
            if (bean.sourceType == eSourceType.custom && (bean.getModuleShapeType() == eModuleShapeType.achievement || bean.getModuleActionType() == eMainItemActionType.mall)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built once from the course-style template, keeping typed areas that report isMiddleArea4. As
     * with getMiddleAreas, the empty list is cached even when the template is missing. In that
     * case debug mode throws while the cached empty list stays, so a second call returns empty
     * silently.
     */
    public static List<AreasModel> getCourseAreas() {
        if (courseAreas == null) {
            courseAreas = new ArrayList<>();
            if (AppConfig.DisplayConfig.courseStyleConfig != null && AppConfig.DisplayConfig.courseStyleConfig.template != null) {
                List<AreasModel> areasModelList = AppConfig.DisplayConfig.courseStyleConfig.template.areas;
                if (areasModelList != null && areasModelList.size() != 0) {
                    for (int i = 0; i < areasModelList.size(); i++) {
                        AreasModel areasModel = areasModelList.get(i);
                        if (areasModel.areaType != null) {
                            if (areasModel.isMiddleArea4()) {
                                if (areasModel.areaType == eAreaType.courseLearn) {
                                    if (areasModel.subassemblys == null) {
                                        areasModel.subassemblys = new ArrayList<>();
                                    }

                                    // Students get extra beans at the front of the courseLearn
                                    // area: a single achievement bean when achievements are
                                    // enabled, otherwise mall, course report and learn situation
                                    // beans at indices 0, 1 and 2.
                                    if (AppConfig.AppSession.isStudent() && !hasStudentBeans(areasModel.subassemblys)) {
                                        SubassemblyBean subassemblyBean;
                                        if (AppConfig.featureConfig.isHasAchievement()) {
                                            subassemblyBean = SubassemblyBean.createEmptyBean(eModuleShapeType.achievement);
                                            subassemblyBean.sourceType = eSourceType.custom;
                                            areasModel.subassemblys.add(0, subassemblyBean);
                                        }
                                        else {

                                            subassemblyBean = new SubassemblyBean(eMainItemActionType.mall);
                                            subassemblyBean.setModuleShapeType(eModuleShapeType.square);
                                            subassemblyBean.sourceType = eSourceType.custom;
                                            subassemblyBean.setTitleAndIcon(solid.ren.skinlibrary.b.i.c(R.string.button_school_mall), "ls_main_icon_jzt");
                                            areasModel.subassemblys.add(0, subassemblyBean);

                                            subassemblyBean = new SubassemblyBean(eMainItemActionType.course_report);
                                            subassemblyBean.setModuleShapeType(eModuleShapeType.square);
                                            subassemblyBean.sourceType = eSourceType.custom;
                                            subassemblyBean.setTitleAndIcon(solid.ren.skinlibrary.b.i.c(R.string.button_ktbg), "ls_main_icon_ktbg");
                                            areasModel.subassemblys.add(1, subassemblyBean);

                                            subassemblyBean = new SubassemblyBean(eMainItemActionType.learn_situaction);
                                            subassemblyBean.setModuleShapeType(eModuleShapeType.square);
                                            subassemblyBean.sourceType = eSourceType.custom;
                                            subassemblyBean.setTitleAndIcon(solid.ren.skinlibrary.b.i.c(R.string.button_xxcj), "ls_main_icon_xxcj");
                                            areasModel.subassemblys.add(2, subassemblyBean);
                                        }
                                    }
                                }

                                // The area is added whether or not injection happened, and even if
                                // its subassembly list is empty.
                                courseAreas.add(areasModel);
                            }
                        }
                    }

                    if (courseAreas.size() > 0) {
                        for (int i = 0; i < courseAreas.size(); i++) {
                            AreasModel areasModel = courseAreas.get(i);
                            List<SubassemblyBean> subassemblyBeanList = areasModel.subassemblys;
                            if (subassemblyBeanList != null) {
                                // Pruning runs with the function-area flag set. That enables the
                                // expand-learn removal and the extra school_common_materail
                                // condition in isItemVisibleInArea.
                                for (int index = subassemblyBeanList.size() - 1; index >= 0; index--) {
                                    SubassemblyBean subassemblyBean = subassemblyBeanList.get(index);
                                    if (!isSubassemblyVisible(areasModel.areaType, subassemblyBean, true)) {
                                        subassemblyBeanList.remove(index);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                if (AppConfig.DisplayConfig.debugMode) {
                    throw new NullPointerException("没有获取到 3.0 数据");
                }
                else {
                    if (AppConfig.DisplayConfig.customNoveltyConfig == null) {
                        LSLogUtils.dAli("Global.var.customNoveltyConfig == null");
                    }
                    else {
                        LSLogUtils.dAli("Global.var.customNoveltyConfig.template == null");
                    }
                }
            }
        }
        return courseAreas;
    }

    /**
     * Unlike the middle areas, this builds a new filtered list, so the template's top list itself
     * is not edited. An absent template caches an empty list until clearCache.
     */
    public static List<SubassemblyBean> getTopSubassemblys() {
        if (topSubassemblys == null) {
            topSubassemblys = new ArrayList<>();

            if (AppConfig.DisplayConfig.customNoveltyConfig == null || AppConfig.DisplayConfig.customNoveltyConfig.template == null) {
                return topSubassemblys;
            }

            List<SubassemblyBean> topModuleList = AppConfig.DisplayConfig.customNoveltyConfig.template.getSubassemblyListByAreaType(eAreaType.top);
            if (topModuleList != null && topModuleList.size() > 0) {

                for (SubassemblyBean subassemblyBean : topModuleList) {
                    if (isSubassemblyVisible(eAreaType.top, subassemblyBean, false)) {
                        topSubassemblys.add(subassemblyBean);
                    }
                }
            }
        }
        return topSubassemblys;
    }

    /**
     * Non-students cache an empty list, so the top-function lookup in
     * findSubassemblyFromFunctionAreas finds nothing for them.
     */
    public static List<SubassemblyBean> getTopFunctionSubassemblys() {
        if (topFunctionSubassemblys == null) {
            topFunctionSubassemblys = new ArrayList<>();

            if (!AppConfig.AppSession.isStudent()) {
                return topFunctionSubassemblys;
            }

            if (AppConfig.DisplayConfig.courseStyleConfig != null && AppConfig.DisplayConfig.courseStyleConfig.template != null) {
                List<SubassemblyBean> subassemblyBeanList = AppConfig.DisplayConfig.courseStyleConfig.template.getSubassemblyListByAreaType(eAreaType.topFunction);
                if (subassemblyBeanList != null && subassemblyBeanList.size() > 0) {
                    for (SubassemblyBean subassemblyBean : subassemblyBeanList) {
                        if (isSubassemblyVisible(eAreaType.topFunction, subassemblyBean, true)) {
                            topFunctionSubassemblys.add(subassemblyBean);
                        }
                    }
                }
            }
        }

        return topFunctionSubassemblys;
    }



    /**
     * Built once and then returned as is. A null response on the first call caches an empty list,
     * so later calls with real data still get empty until clearCache or setMainDataList. With a
     * stored order, beans are collected from all response areas and emitted in that stored order.
     * Without one, the first maxCommonModules common beans are used and their types are stored as
     * the new order.
     */
    public static List<MainDataBean> getMainDataBeans(Context context, MainWorkTableResponse response) {
        if (mainDataList == null) {
            mainDataList = new ArrayList<>();
            Map<eMainItemActionType, MainDataBean> dataMap = new HashMap<>();

            if (response != null) {
                LinkedList<eMainItemActionType> actionTypes = loadCachedOrder(context);
                if (actionTypes != null && actionTypes.size() > 0) {
                    if (response.areasBeanList != null && response.areasBeanList.size() > 0) {
                        // When the same type appears in several areas, the bean from the later
                        // area overwrites the earlier one in dataMap. Types in the stored order
                        // that are missing from the response are simply dropped.
                        for (MainAreasBean areasModel : response.areasBeanList) {
                            if (areasModel.items == null || areasModel.items.size() <= 0) continue;

                            for (MainDataBean bean : areasModel.items) {
                                if (actionTypes.contains(bean.moduleActionType)) {
                                    dataMap.put(bean.moduleActionType, bean);
                                }
                            }
                        }
                    }
                }
                else {
                    List<MainDataBean> commonBeans = response.getCommonModuleBeans();

                    // Defensive. The seeded list below becomes both the in-memory and the stored
                    // order.
                    if (actionTypes == null) {
                        actionTypes = new LinkedList<>();
                    }

                    if (commonBeans != null && commonBeans.size() > 0) {
                        for (int i = 0; i < maxCommonModules && i < commonBeans.size(); i++) {
                            // actionTypes is empty here, so inserting at index i appends. For
                            // example, common beans [A, B, C] give the order [A, B, C] and the
                            // same three beans in mainDataList.
                            actionTypes.add(i, commonBeans.get(i).moduleActionType);
                            mainDataList.add(commonBeans.get(i));
                        }
                    }

                    cachedOrder = actionTypes;
                    saveCachedOrder(context);
                }

                // Only the stored-order path fills dataMap. On the seeding path mainDataList is
                // already filled, so this loop is skipped.
                if (dataMap.size() != 0) {
                    for (eMainItemActionType type : actionTypes) {
                        MainDataBean bean = dataMap.get(type);
                        if (bean != null) {
                            mainDataList.add(bean);
                        }
                    }
                }
            }

        }
        return mainDataList;
    }

    /**
     * Requires the session's institution and user to be set. The key has the form
     * institutionId_userId_H_CommonFunctionOrder_key, so orders never mix across accounts.
     */
    private static String getOrderKey() {
        return AppConfig.AppSession.institution.id + "_" + AppConfig.AppSession.user.userId + "_" + orderKeySuffix;
    }

    /**
     * Reads ConfigStore only on the first call after a clear. A missing or empty value becomes an
     * empty list, which getMainDataBeans treats as "no order". The TypeToken keeps the element
     * type as the enum, so Gson parses enum names instead of plain strings.
     */
    private static LinkedList<eMainItemActionType> loadCachedOrder(Context context) {
        if (cachedOrder == null) {
            String result = ConfigStore.getString(context, cacheName, getOrderKey());
            LinkedList<eMainItemActionType> value;
            if (!TextUtils.isEmpty(result)) {
                Gson gson = new Gson();
                Type listType = new TypeToken<LinkedList<eMainItemActionType>>() {
                }.getType();
                value = gson.fromJson(result, listType);
            }
            else {
                value = new LinkedList<>();
            }
            cachedOrder = value;
        }
        return cachedOrder;
    }

    /**
     * Written with JsonUtils but read back with Gson, so both must keep producing and accepting
     * the same JSON list of enum names.
     */
    private static void saveCachedOrder(Context context) {
        LinkedList<eMainItemActionType> value = cachedOrder;
        ConfigStore.putString(context, cacheName, getOrderKey(), JsonUtils.toJson(value));
    }

    /**
     * Replaces the beans and, for a non-empty list, stores their types as the new order. A null or
     * empty list replaces mainDataList but leaves the stored order untouched. An empty non-null
     * list also stops getMainDataBeans from rebuilding.
     */
    public static void setMainDataList(Context context, List<MainDataBean> dataList) {
        mainDataList = dataList;

        if (dataList != null && dataList.size() > 0) {
            LinkedList<eMainItemActionType> actionTypes = new LinkedList<>();
            for (MainDataBean bean : dataList) {
                actionTypes.add(bean.moduleActionType);
            }
            cachedOrder = actionTypes;
            saveCachedOrder(context);
        }
    }

    /**
     * Decides whether an action type may show for the current session and feature flags. A type
     * with no case throws. Both callers in this class catch that and treat the item as visible.
     * areaType may be null; that only matters for the expand-learn check.
     */
    public static boolean isItemVisibleInArea(eAreaType areaType, eMainItemActionType actionType, boolean bInFunctionAreas) throws Exception {
        // The expand-learn removal applies only in function areas and only to the two expand-learn
        // area types. It is checked before the switch, so it overrides any per-type rule.
        if (bInFunctionAreas && AppConfig.featureConfig.needRemoveForExpandLearn() && (areaType == eAreaType.manage_expandLearn || areaType == eAreaType.tea_expandLearn)) {
            List<eMainItemActionType> actionTypes = AppConfig.featureConfig.getRemoveForExpandLearnActionType();
            if (actionTypes != null && actionTypes.contains(actionType)) {
                return false;
            }
        }

        switch (actionType) {
            case studentCount:
                return !AppConfig.isEnterpriseTraining();

            case instMoment:
            case workShow:
            case messageCenter:
                if (AppConfig.isCourseStyle() && AppConfig.AppSession.isStudent()) {
                    return AppConfig.featureConfig.stuHasWorkShow();
                }
                return true;

            case seriesCourses:
                // Non-manager, non-admin sessions: teachers follow the series config, and everyone
                // else sees it only in enterprise training. Managers and admins also need
                // isNonStudentRole, so a manager who is not admin, super admin or assistant gets
                // false.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return AppConfig.featureConfig.hasSeriesCoursesByConfig();
                    }
                    return isPlatformOpen();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasSeriesCoursesByConfig();

            case mainSetting:
            case cloud_space:
                // Managers and admins always see these. Among other roles, only teachers do.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.AppSession.isTeacher();
                }
                return true;

            case liveNow:
                return AppConfig.AppSession.isCourseEnabled();

            case my_friends:
                return AppConfig.AppSession.institution.hasFriend && !AppConfig.isFriendHidden();

            case my_collect:
                return AppConfig.featureConfig.hasMyCollectInMain();

            case course_report:
            case exam_history:
            case collect_content:
            case mySchedule:
            case learn_situaction:
            case my_work:
            case experience_role:
            case switch_vertical_layout:
            case areaTitle:
                return true;

            case classes:
            case course:
            case classesManage:
            case courseManage:
                // Non-manager, non-admin roles see these. Managers and admins need the principal
                // or director role.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return true;
                }
                return AppConfig.AppSession.isPrincipal() || AppConfig.AppSession.isDirector();

            case teachOrLearn:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return true;
                }
                return AppConfig.AppSession.isPrincipal();

            case homework:
                return true;

            case listenMusic:
                return AppConfig.featureConfig.hasListenMusic;

            case contour:
                // Same split as most content types below: other roles follow the feature flag
                // alone, while managers and admins also need isNonStudentRole.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasContour;
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasContour;

            case palette:
                return AppConfig.featureConfig.hasPalette();

            case LoveWordSyncClassroom2C:
                return AppConfig.featureConfig.hasLoveWordSyncClassroom2CByConfig();
            case LoveWordSyncClassexercises2C:
                return AppConfig.featureConfig.hasLoveWordSyncClassexercises2CByConfig();
            case ArtKnowledge:
                return AppConfig.featureConfig.hasArtKnowledgeByConfig();
            case CalligraphyAppreciation:
                return AppConfig.featureConfig.hasCalligraphyAppreciationByConfig();
            case CompanionTraining:
                return AppConfig.featureConfig.hasCompanionTrainingByConfig();
            case SynchronousWord:
                return AppConfig.featureConfig.hasSynchronousWordByConfig();
            case HardPenCalligraphy:
                return AppConfig.featureConfig.hasHardPenCalligraphyByConfig();
            case SoftPenCalligraphy:
                return AppConfig.featureConfig.hasSoftPenCalligraphyByConfig();
            case ChineseAndEnglishScripts:
                return AppConfig.featureConfig.hasChineseAndEnglishScriptsByConfig();
            case DramaAppreciation:
                return AppConfig.featureConfig.hasDramaAppreciationByConfig();
            case DramaGradingTextbooks:
                return AppConfig.featureConfig.hasDramaGradingTextbooksByConfig();

            case metronome:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasMetronome;
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasMetronome;

            case prize:
                // Course-style students reuse the work-show switch. Everyone else needs both the
                // achievement and store features.
                if (AppConfig.isCourseStyle() && AppConfig.AppSession.isStudent()) {
                    return AppConfig.featureConfig.stuHasWorkShow();
                }
                return AppConfig.featureConfig.isHasAchievement() && AppConfig.featureConfig.hasStoreByConfig();

            case member_prize:
                return AppConfig.featureConfig.isHasAchievement() && AppConfig.featureConfig.hasStoreByConfig();

            case mall:
                return isMallAvailable();

            // With AI Chinese on, data statistics is hidden. Otherwise it falls into the
            // settingMiddleBtn rule, which shows only to managers, admins and directors.
            case dataStatistics:
                if (AppConfig.featureConfig.hasAiChinese()) return false;
                // fall through
            case settingMiddleBtn:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin() && !AppConfig.AppSession.isDirector()) {
                    return false;
                }
                return true;

            // With AI Chinese on, market centre is hidden. Otherwise it shares the rule of the
            // centre and clue types below.
            case marketCentre:
                if (AppConfig.featureConfig.hasAiChinese()) return false;
                // fall through
            case educationalCentre:
            case cluesManage:
            case followToday:
            case followManage:
                // Non-managerial roles are checked saler first, then agent, so a session that is
                // both saler and agent sees these types. Other roles see them only in enterprise
                // training.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin() && !AppConfig.AppSession.isDirector()) {
                    if (AppConfig.AppSession.isSaler()) {
                        return true;
                    }
                    else if (AppConfig.AppSession.isAgent()) {
                        return false;
                    }
                    else {
                        return isPlatformOpen();
                    }
                }
                return true;

            case employeeCount:
                // Enterprise training hides this for every role. Elsewhere, managers, admins and
                // teachers see it unless they are also salers.
                if (AppConfig.isEnterpriseTraining()) {
                    return false;
                }
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return !AppConfig.AppSession.isSaler();
                    }
                    return false;
                }
                return !AppConfig.AppSession.isSaler();

            case regulation:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return false;
                }
                return isSchoolOrTeacherOnly();

            case recommendRead:
                return true;

            case extracurricular:
            case courseDetails:
            case creativeSpace:
                return false;

            case renewWarning:
                // Roles other than manager, admin and director are refused. Those three fall
                // through to the parent case and are shown.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin() && !AppConfig.AppSession.isDirector()) {
                    return false;
                }
                // fall through
            case parent:
                return true;

            case reciteWord:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.AppSession.institution.supportRememberWord;
                }
                return isNonStudentRole() && AppConfig.AppSession.institution.supportRememberWord;

            case dubing:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasDubbing();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasDubbing();

            case realDialogue:
                if (AppConfig.isEnterpriseTraining()) {
                    return false;
                }
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    // Teachers need both the institution's AI switch and the feature flag. Other
                    // non-manager roles are shown whenever not in enterprise training.
                    if (AppConfig.AppSession.isTeacher()) {
                        return AppConfig.AppSession.institution.showAi && AppConfig.featureConfig.hasRealDialogue;
                    }
                    return true;
                }
                return isNonStudentRole() && AppConfig.AppSession.institution.showAi && AppConfig.featureConfig.hasRealDialogue;

            case actionAISparring:
                return FeatureSettings.isExtraFeatureEnabled();

            case examPaper:
                return AppConfig.featureConfig.hasExaminationPaper();

            case RAZ:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.AppSession.institution.supportRaz && AppConfig.featureConfig.hasRAZ;
                }
                return isNonStudentRole() && AppConfig.AppSession.institution.supportRaz && AppConfig.featureConfig.hasRAZ;

            case NGBook:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasNGBookByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasNGBookByConfig();

            case oxfordInterestingReadingCourse:
                return AppConfig.featureConfig.hasOxfordCoursesByConfig();

            case aiReadTogether:
                return AppConfig.featureConfig.hasAiReadTogetherByConfig();

            case classBook:
                return true;

            case readArea:
            case readAreaManage:
                return AppConfig.featureConfig.hasReadContent;

            case publicContent:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return AppConfig.featureConfig.hasPublicContent();
                    }
                    return AppConfig.featureConfig.hasPublicContent() && !AppConfig.isContentRestricted();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasPublicContent();

            case syncTeachMaterial:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return true;
                    }
                    return AppConfig.featureConfig.hasPublicContent() && !AppConfig.isContentRestricted();
                }
                return true;

            case allContent:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    // Teachers need unrestricted content, the all-content flag and the teacher
                    // material switch. Other non-manager roles are shown. Managers and admins need
                    // isPrivilegedRole together with the content conditions.
                    if (AppConfig.AppSession.isTeacher()) {
                        return !AppConfig.isContentRestricted() && AppConfig.featureConfig.hasAllContent && AppConfig.featureConfig.isTeacherHasAllMaterical();
                    }
                    return true;
                }
                return !AppConfig.isContentRestricted() && AppConfig.featureConfig.hasAllContent && isPrivilegedRole();

            case dictation:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasDictation();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasDictation();

            case championBook:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasChampionBookByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasChampionBookByConfig();

            case hulalaBook:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.isHasHulalaByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.isHasHulalaByConfig();

            case createWork:
                return true;

            case creationCourseware:
                // Together with school_common_course, this keys on whether myMaterialLibrary is
                // null. For teachers, managers and admins exactly one of the two is shown. Other
                // roles get creationCourseware only in enterprise training, and
                // school_common_course always.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return AppConfig.featureConfig.myMaterialLibrary == null;
                    }
                    return isPlatformOpen();
                }
                return AppConfig.featureConfig.myMaterialLibrary == null;

            case school_common_course:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return AppConfig.featureConfig.myMaterialLibrary != null;
                    }
                    return true;
                }
                return AppConfig.featureConfig.myMaterialLibrary != null;

            case school_common_materail: {
                boolean show;
                // Roles other than teacher, manager and admin follow the song-library flag.
                // Teachers, managers and admins need a non-empty material library.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (!AppConfig.AppSession.isTeacher()) {
                        show = AppConfig.featureConfig.hasSongLibrary;
                    }
                    else {
                        show = AppConfig.featureConfig.myMaterialLibrary != null && !AppConfig.featureConfig.myMaterialLibrary.isEmpty();
                    }
                }
                else {
                    show = AppConfig.featureConfig.myMaterialLibrary != null && !AppConfig.featureConfig.myMaterialLibrary.isEmpty();
                }

                // Inside function areas, the main-page switch for this type must also be on.
                if (bInFunctionAreas) {
                    return show && AppConfig.featureConfig.schoolCommonMaterailInMain();
                }

                return show;
            }

            case schoolCourseware:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return AppConfig.featureConfig.hasSchoolCourseWare;
                    }
                    return false;
                }
                return AppConfig.featureConfig.hasSchoolCourseWare;

            case levelTest:
                // Only roles other than teacher, manager and admin can see level test, and only
                // when both the feature and the institution enable it.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return false;
                    }
                    return AppConfig.featureConfig.hasLevelTest && AppConfig.AppSession.institution.hasLevelTest;
                }
                return false;

            case haiMaCourse:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasHaiMaByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasHaiMaByConfig();

            case Chinese:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasChinese();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasChinese();

            case Mathematical:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasMathematical();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasMathematical();

            case English:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasEnglish();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasEnglish();

            case Mentalarithmetic:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasMentalarithmetic();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasMentalarithmetic();

            case amuseLearn:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasAmuseLearnByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasAmuseLearnByConfig();

            case bigCat:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasBigCatByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasBigCatByConfig();

            case HaiMaKnight:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasHaiMaKnightByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasHaiMaKnightByConfig();

            case evaluationCenter:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasMeasureCenter();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasMeasureCenter();

            case loveWithWord:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasLoveWithWordByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasLoveWithWordByConfig();

            case attainment:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasAttainmentByConfig();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasAttainmentByConfig();

            case greatPicture:
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    return AppConfig.featureConfig.hasGreatPicture();
                }
                return isNonStudentRole() && AppConfig.featureConfig.hasGreatPicture();

            case backgroundMakeCourse:
            case teacherShareContent:
            case mineCommonCourse:
            case mineCommonMaterail:
                // Teachers, managers and admins see these. Other roles see them only in enterprise
                // training.
                if (!AppConfig.AppSession.isManager() && !AppConfig.AppSession.isAdmin()) {
                    if (AppConfig.AppSession.isTeacher()) {
                        return true;
                    }
                    return AppConfig.isEnterpriseTraining();
                }
                return true;

            case read_bookmarks:
                return AppConfig.featureConfig.hasBookMark();
            case actionFamousTeacherCourses:
                return AppConfig.featureConfig.hasActionFamousTeacherCourses();
            case actionSellingSkills:
                return AppConfig.featureConfig.hasActionSellingSkills();
            case actionSalesStrategy:
                return AppConfig.featureConfig.hasActionSalesStrategy();
            case actionTelemarketingSkills:
                return AppConfig.featureConfig.hasActionTelemarketingSkills();
            case actionThinkingManagement:
                return AppConfig.featureConfig.hasActionThinkingManagement();
            case actionTargetManagement:
                return AppConfig.featureConfig.hasActionTargetManagement();
            case actionCommunicationTechniques:
                return AppConfig.featureConfig.hasActionCommunicationTechniques();
            case actionStressAndNegative:
                return AppConfig.featureConfig.hasActionStressAndNegative();
            case actionCommunityMarking:
                return AppConfig.featureConfig.hasActionCommunityMarking();
            case actionMarketingSkills:
                return AppConfig.featureConfig.hasActionMarketingSkills();

            // Any type not listed lands here. The message names the type, and both callers in this
            // class log it and treat the item as visible.
            default:
                throw new Exception("没有" + actionType + "的判断,需要单独检查");
        }
    }

    public static boolean isSubassemblyVisible(eAreaType areaType, SubassemblyBean subassemblyBean, boolean isBelongFunctionalArea) {
        // A bean without an action type is kept only when it comes from a custom source, so
        // template beans lacking a type are pruned.
        if (subassemblyBean.getModuleActionType() == null) {

            return subassemblyBean.sourceType == eSourceType.custom;

        }
        // A thrown exception means the type has no rule. Logging it and returning true keeps new
        // types visible instead of hiding them.
        try {
            return isItemVisibleInArea(areaType, subassemblyBean.getModuleActionType(), isBelongFunctionalArea);
        }
        catch (Exception e) {
            LSLogUtils.d("checkLocalConfigItemVisible", e);
            return true;
        }
    }

    /**
     * Applies only to beans flagged as default in common use, with a role gate per type. Flagged
     * beans of other types and all unflagged beans give false.
     */
    public static boolean isDefaultCommonVisible(MainDataBean dataBean) {
        if (dataBean.isDefaultInCommonUse()) {
            switch (dataBean.moduleActionType) {
                case workShow:
                case mySchedule:
                case evaluationCenter:
                case studentCount:
                    return AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent();
                case renewWarning:
                    return AppConfig.AppSession.isManager();
                case member_period:
                    return AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector();
                case course_progress:
                case school_schedule:
                case live_class_scheduling:
                case offline_course_scheduling:
                case smart_Classroom_scheduling:
                    return AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector();
                case my_course:
                case publishTask:
                case publishedTasks:
                case taskCompletion:
                case taskComments:
                    return AppConfig.AppSession.isAgent();
                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * Four gates in order: industry match, a non-null action type, the base rule in
     * isItemVisibleInArea, and then a per-type check. The base rule is called with a null area
     * outside function areas, so the expand-learn removal never applies here. Types without a case
     * below keep the base result.
     */
    public static boolean isApplyToAllItemVisible(iMainModuleDataBase base) {
        eIndustryType industryType = base.getIndustryType();

        if (AppConfig.isEnterpriseTraining()) {
            if (industryType == eIndustryType.Education) {
                return false;
            }
        }
        else {
            if (industryType == eIndustryType.EnterpriseTraining) {
                return false;
            }
        }

        eMainItemActionType actionType = base.getMainItemActionType();
        if (actionType == null) {
            return false;
        }

        boolean isVisible = true;
        try {
            isVisible = isItemVisibleInArea(null, actionType, false);
        }
        catch (Exception e) {
            LSLogUtils.d("checkApplyToAllItemVisible", e);
            isVisible = true;
        }

        if (isVisible) {
            // Most cases require the item, or the course item for scheduling types, to be present
            // via hasItem or hasSubassembly, plus a managerial role list. For example, liveNow for
            // a director needs the course item present and courses enabled.
            switch (actionType) {
                case instMoment:
                    return hasItem(eMainItemActionType.instMoment) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case workShow:
                    return hasItem(eMainItemActionType.workShow) && AppConfig.featureConfig.isShowWorkShow(AppConfig.featureConfig.subjectModel) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case seriesCourses:
                    return hasItem(eMainItemActionType.seriesCourses) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case liveNow:
                    return hasItem(eMainItemActionType.course) && AppConfig.AppSession.isCourseEnabled() && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case mySchedule:
                case previous_classes:
                    return hasItem(eMainItemActionType.course) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case offline_start_course:
                case lecture_remark:
                case course_progress:
                case member_period:
                case live_class_scheduling:
                case offline_course_scheduling:
                    return hasItem(eMainItemActionType.course) && FeatureSettings.isCourseMarketEnabled() && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case classes:
                    return (hasItem(eMainItemActionType.classes) || hasSubassembly(eMainItemActionType.classes)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case prize:
                    return hasItem(eMainItemActionType.prize) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case renewWarning:
                    return (hasItem(eMainItemActionType.renewWarning) || hasSubassembly(eMainItemActionType.renewWarning)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case examPaper:
                    return hasItem(eMainItemActionType.examPaper) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case classBook:
                    return (hasItem(eMainItemActionType.classBook) || hasSubassembly(eMainItemActionType.classBook)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case publicContent:
                    return (hasItem(eMainItemActionType.publicContent) || hasSubassembly(eMainItemActionType.publicContent)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case allContent:
                    return (hasItem(eMainItemActionType.allContent) || hasSubassembly(eMainItemActionType.allContent)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin());

                case evaluationCenter:
                    return hasItem(eMainItemActionType.evaluationCenter) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case backgroundMakeCourse:
                    return hasItem(eMainItemActionType.backgroundMakeCourse) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case studentCount:
                    // && binds tighter than ||, so agents see this whatever the presence checks
                    // say. Other roles need presence and a manager, admin or director role.
                    return AppConfig.AppSession.isAgent()
                            || (hasItem(eMainItemActionType.studentCount) || hasSubassembly(eMainItemActionType.studentCount)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case cluesManage:
                    return (hasItem(eMainItemActionType.cluesManage) || hasSubassembly(eMainItemActionType.cluesManage)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case followToday:
                    return (hasItem(eMainItemActionType.followToday) || hasSubassembly(eMainItemActionType.followToday)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case followManage:
                    return (hasItem(eMainItemActionType.followManage) || hasSubassembly(eMainItemActionType.followManage)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case employeeCount:
                    return (hasItem(eMainItemActionType.employeeCount) || hasSubassembly(eMainItemActionType.employeeCount)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case school_schedule:
                    return hasItem(eMainItemActionType.course) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case smart_Classroom_scheduling:
                    return !AppConfig.isReviewMode()
                            && hasItem(eMainItemActionType.course)
                            && FeatureSettings.isCourseMarketEnabled()
                            && AppConfig.featureConfig.hasSeriesCoursesByConfig() && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case my_course:
                    // Consumer users who are not on trial see this unconditionally. Otherwise the
                    // course item, course market and a managerial role are all required.
                    return AppConfig.AppSession.isConsumerUser() && !AppConfig.AppSession.isTrialUser()
                            || hasItem(eMainItemActionType.course) && FeatureSettings.isCourseMarketEnabled() && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case publishTask:
                case publishedTasks:
                case taskCompletion:
                case taskComments:
                    return hasItem(eMainItemActionType.homework) && !AppConfig.AppSession.institution.isQualityAdvanced() && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case organizationStructure:
                    return (hasItem(eMainItemActionType.organizationStructure) || hasSubassembly(eMainItemActionType.organizationStructure)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case add_clues:
                    return (hasItem(eMainItemActionType.add_clues) || hasSubassembly(eMainItemActionType.cluesManage)) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case leave_record:
                    // Agents need course market, the course item and non-review mode. Other roles
                    // need the course item, non-review mode and a manager, admin or director role.
                    if (AppConfig.AppSession.isAgent()) {
                        return FeatureSettings.isCourseMarketEnabled() && hasItem(eMainItemActionType.course) && !AppConfig.isReviewMode();
                    }
                    return hasItem(eMainItemActionType.course) && !AppConfig.isReviewMode() && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector());

                case createCourse:
                    return hasItem(eMainItemActionType.creationCourseware) && (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAgent());

                case school_notice:
                    // && binds before ||, so the notice is hidden when the session is a saler with
                    // no schools, or when attainment style is on. A saler with two schools outside
                    // attainment style sees it.
                    if (AppConfig.AppSession.isSaler() && AppConfig.AppSession.getSchoolCount() <= 0 || AppConfig.featureConfig.isAttainmentStyle()) {
                        return false;
                    }
                    return true;

                case class_Notice:
                    return !AppConfig.AppSession.isSaler() && !AppConfig.featureConfig.isWaterMelonStyle();

                case AddMembers:
                    return AppConfig.AppSession.isConsumerUser();

                case clockInActivity:
                    return AppConfig.AppSession.isConsumerUser() && hasItem(eMainItemActionType.clockInActivity);

                case ApplicationForAccession:
                    return AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin();

                default:
                    return isVisible;
            }
        }

        return isVisible;
    }

    /**
     * The result equals the enterprise-training flag. Several rules use it to decide visibility
     * for roles without a dedicated branch.
     */
    protected static boolean isPlatformOpen() {
        return AppConfig.isEnterpriseTraining();
    }

    protected static boolean isSchoolOrTeacherOnly() {
        // True for managers, directors and admins, unless the session is also a super admin.
        return isManagerRole() && !AppConfig.AppSession.isSuperAdmin();
    }

    protected static boolean isManagerRole() {
        return AppConfig.AppSession.isManager() || AppConfig.AppSession.isDirector() || AppConfig.AppSession.isAdmin();
    }

    protected static boolean isNonStudentRole() {
        // True for super admins, assistants and admins.
        return isSpecialRole() || isSpecialAccount();
    }

    protected static boolean isSpecialRole() {
        return AppConfig.AppSession.isSuperAdmin();
    }

    protected static boolean isSpecialAccount() {
        return AppConfig.AppSession.isAssistant() || AppConfig.AppSession.isAdmin();
    }

    protected static boolean isPrivilegedRole() {
        // Accepts the same three roles as isNonStudentRole.
        return isSpecialRole() || AppConfig.AppSession.isAssistant() || AppConfig.AppSession.isAdmin();
    }

    /**
     * Resets every in-memory cache and the loaded flag, but leaves the order stored in
     * ConfigStore. The lists are cleared before being dropped, so a list handed in through
     * setMainDataList is emptied for its owner too.
     */
    public static void clearCache() {
        if (middleAreas != null) {
            middleAreas.clear();
            middleAreas = null;
        }

        if (topSubassemblys != null) {
            topSubassemblys.clear();
            topSubassemblys = null;
        }

        clearSecondaryCache();

        if (mainDataList != null) {
            mainDataList.clear();
            mainDataList = null;
        }

        if (cachedOrder != null) {
            cachedOrder.clear();
            cachedOrder = null;
        }

        itemTitles.clear();
        itemConfigs.clear();
        moduleConfigs.clear();
        subDataCache.clear();

        dataLoaded = false;
    }

    /**
     * Drops only the course-style lists. A rebuild re-reads the template, whose subassembly lists
     * were already pruned and extended by the earlier build.
     */
    public static void clearSecondaryCache() {
        if (courseAreas != null) {
            courseAreas.clear();
            courseAreas = null;
        }

        if (topFunctionSubassemblys != null) {
            topFunctionSubassemblys.clear();
            topFunctionSubassemblys = null;
        }
    }

    /**
     * Returns a new list in which each run of consecutive beans with a padded shape is filled with
     * empty beans of that shape, up to a multiple of its slot count. Null or empty input is
     * returned as the same object. For example, [bigSquare, bigSquare, bigSquare, square] becomes
     * [bigSquare, bigSquare, bigSquare, empty bigSquare, square].
     */
    public static List<SubassemblyBean> padSubassemblys(List<SubassemblyBean> list) {

        if (list == null || list.size() == 0) return list;

        ArrayList<SubassemblyBean> result = new ArrayList<>();
        int shapeCount = 0;
        result.addAll(list);

        for (int i = 0; i < result.size(); i++) {

            SubassemblyBean subassemblyBean = result.get(i);
            eModuleShapeType shapeType = subassemblyBean.getModuleShapeType();
            if (shapeTypes.contains(shapeType)) {
                shapeCount = shapeCount + 1;
                boolean bContinue = true;
                // When a next bean exists and has the same shape, the run continues and padding
                // waits until its last bean.
                if (!(i == (result.size() - 1)) && i < (result.size() - 1)) {
                    eModuleShapeType nextShapeType = result.get(i + 1).getModuleShapeType();
                    if (nextShapeType == shapeType) {
                        bContinue = false;
                    }
                }

                if (bContinue) {
                    int index = shapeTypes.indexOf(shapeType);
                    int slotCounts = shapeSlotCounts.get(index);
                    // Example: a run of three with two slots leaves 3 % 2 = 1, so one empty bean
                    // is needed. A run of four leaves 0 and gets none.
                    int leftCount = shapeCount % slotCounts;
                    if (leftCount != 0) {
                        int paddingCount = slotCounts - leftCount;
                        for (int v = 1; v < paddingCount + 1; v++) {
                            SubassemblyBean emptyBean = SubassemblyBean.createEmptyBean(shapeType);
                            result.add(i + v, emptyBean);
                        }
                        // Skips over the empty beans just inserted so they are not counted as a
                        // new run.
                        i = i + paddingCount;
                    }
                    shapeCount = 0;
                }
            }
        }

        return result;
    }

    /**
     * Returns a new list without the hidden beans, leaving the input unchanged. Null input gives
     * an empty list.
     */
    public static List<SubassemblyBean> removeHiddenSubassemblys(List<SubassemblyBean> list) {
        List<SubassemblyBean> result = new ArrayList<>();

        if (list != null) {
            for (SubassemblyBean subassemblyBean : list) {
                if (!isItemHidden(subassemblyBean.getModuleActionType())) {
                    result.add(subassemblyBean);
                }
            }
        }

        return result;
    }

    /**
     * Maps the type to its original type, then asks HideModeChecker about the listed types. prize
     * is hidden when getMdseHidden returns false. Null and unlisted types are not hidden.
     */
    public static boolean isItemHidden(eMainItemActionType actionType) {
        if (actionType == null) return false;

        boolean bHidden = false;
        eMainItemActionType eOriginalType = eMainItemActionType.getOriginalType(actionType);
        switch (eOriginalType) {
            case course_report:
                bHidden = !HideModeChecker.getInstance().getHaveGrowthDiary();
                break;
            case classes:
            case classBook:
                bHidden = !HideModeChecker.getInstance().getHaveGroup();
                break;
            case prize:
                bHidden = !HideModeChecker.getInstance().getMdseHidden();
                break;
            case instMoment:
                bHidden = !HideModeChecker.getInstance().getHaveCommunityMoment();
                break;
            case course:
                bHidden = !HideModeChecker.getInstance().getHaveAnyLecture();
                break;
            case homework:
                bHidden = !HideModeChecker.getInstance().getHaveTask();
                break;
        }

        return bHidden;
    }

    /**
     * For each hidden item, it swaps in a substitute at the same index and carries over the old
     * item's card phone URL. Substitutes are consumed from the candidate lists. When none is left,
     * the hidden item stays in place. The loop only replaces entries, so the list size stays
     * fixed.
     */
    public static void replaceRemovedItems(List<CustomConfigResponse.ItemsBean> localItems,
                                           List<CustomConfigResponse.ItemsBean> resultItems,
                                           List<CustomConfigResponse.ItemsBean> servDefaultItems) {
        if (resultItems == null) return;

        int size = resultItems.size();
        for (int i = 0; i < size; i++) {

            CustomConfigResponse.ItemsBean oldItem = resultItems.get(i);
            eMainItemActionType srcActionType = eMainItemActionType.getOriginalType(oldItem.itemActionType);
            if (isItemHidden(srcActionType)) {

                LSLogUtils.d("移除了" + oldItem.itemName + " : " + oldItem.itemActionType);

                CustomConfigResponse.ItemsBean newItem = pickReplacementItem(localItems, resultItems, servDefaultItems);
                if (newItem != null) {

                    LSLogUtils.d("添加了" + newItem.itemName + " : " + newItem.itemActionType);

                    newItem.itemCardPhoneUrl = oldItem.itemCardPhoneUrl;
                    resultItems.set(i, newItem);
                }
            }
        }
    }

    /**
     * Local candidates are preferred, and server defaults are tried only when the local list
     * yields nothing.
     */
    public static CustomConfigResponse.ItemsBean pickReplacementItem(List<CustomConfigResponse.ItemsBean> localItems,
                                                                     List<CustomConfigResponse.ItemsBean> resultItems,
                                                                     List<CustomConfigResponse.ItemsBean> servDefaultItems) {
        CustomConfigResponse.ItemsBean newItem = takeReplacementItem(localItems);

        if (newItem == null) {
            newItem = takeReplacementItem(servDefaultItems);
        }

        return newItem;
    }

    /**
     * Picks the first candidate whose original type is not excluded, or the first candidate if all
     * are excluded, and removes it from the list so it is not reused. For example, [mall, palette,
     * homework] gives homework, and [mall, palette] gives mall. A null or empty list gives null.
     */
    public static CustomConfigResponse.ItemsBean takeReplacementItem(List<CustomConfigResponse.ItemsBean> Items) {
        CustomConfigResponse.ItemsBean newItem = null;

        if (Items != null && Items.size() > 0) {
            for (int j = 0; j < Items.size(); j++) {
                newItem = Items.get(j);
                eMainItemActionType originalType = eMainItemActionType.getOriginalType(newItem.itemActionType);
                if (!excludedTypes.contains(originalType))
                    break;
                newItem = null;
            }
            if (newItem == null) {
                newItem = Items.get(0);
            }
        }
        if (Items != null) {
            Items.remove(newItem);
        }

        return newItem;
    }
}
