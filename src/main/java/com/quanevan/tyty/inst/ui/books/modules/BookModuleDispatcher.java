/*
 * Decides which home-page module entries go onto a BookModuleView, using a list of ModulesBean
 * items and the session's role, selected tab and feature flags read from AppConfig. The public
 * add*Modules entry points filter beans by role, module type and range. They send system-sourced
 * beans to one of three per-action dispatchers (addModuleItem, addModuleItemByFlag,
 * addModuleItemByOrdinal) and other beans to addBeanToView as custom modules. In its per-bean path
 * each dispatcher calls at most one view method per bean, behind feature checks. When
 * isClassContentMgr is true, addModuleItem and addModuleItemByFlag ignore the bean and add a fixed
 * content-management set instead. All state is read from AppConfig statics at call time, and
 * entries reach the view in list order.
 */
package com.quanevan.tyty.inst.ui.books.modules;

import com.quanevan.service.apppages.model.CustomConfigResponse.ModulesBean;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMainModuleRangeType;
import com.quanevan.service.apppages.model.eMainModuleRoleType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.service.user.model.eMainMode;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.HideModeChecker;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.BookModuleView;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Holds only static methods and no fields, so calls share no state beyond what AppConfig and the
 * passed view hold.
 */
public class BookModuleDispatcher {

    // ==================== addManageModules ====================

    public static void addManageModules(List<ModulesBean> itemBeans, BookModuleView view, String userSelectedTab, boolean isClassContentMgr) {
        // Adds beans whose type is manage and range is eduAffairs, or every bean when admin mode
        // is on. System-sourced beans go through addModuleItem, so their action type and flags
        // still decide whether anything shows. Other sources become custom modules unless
        // isWebViewManageMode holds. The list must be non-null, since the loop iterates it without
        // a check.
        for (ModulesBean bean : itemBeans) {
            // isManageUser does not depend on the bean, so when it is false every iteration skips
            // and the view gets nothing from this call.
            if (!isManageUser()) {
                continue;
            }
            // Admin mode bypasses both the type and the range match: for example, a bean with type
            // teacher and range teach is still forwarded when AppConfig.isAdminMode() is true.
            if ((eMainModuleRoleType.manage == bean.moduleType && eMainModuleRangeType.eduAffairs == bean.moduleRangeType) ||
                    AppConfig.isAdminMode()) {
                if (bean.sourceType == eSourceType.system) {
                    addModuleItem(bean, view, userSelectedTab, isClassContentMgr);
                } else {
                    // On tablets isWebViewManageMode ignores lastMainMode. A campus user with the
                    // web-view main mode enabled therefore gets no custom modules here, whatever
                    // main mode was last chosen.
                    if (!isWebViewManageMode()) {
                        addBeanToView(bean, view);
                    }
                }
            }
        }
    }

    /**
     * True for platform users and for sessions in the manager, principal, student or teacher role;
     * any other role blocks addManageModules entirely.
     */
    private static boolean isManageUser() {
        return AppConfig.isPlatformUser() || AppConfig.AppSession.isManager() || AppConfig.AppSession.isPrincipal()
                || AppConfig.AppSession.isStudentRole() || AppConfig.AppSession.isTeacherRole();
    }

    // ==================== addSellModules ====================

    public static void addSellModules(List<ModulesBean> itemBeans, BookModuleView view, String userSelectedTab, boolean isClassContentMgr) {
        // Same flow as addManageModules but matched on the sell range. It takes manage-type beans
        // with range sell, or any bean in admin mode. System ones go to addModuleItem, and custom
        // ones are added only outside web-view manage mode.
        for (ModulesBean bean : itemBeans) {
            // As in addManageModules, this role check is the same for every bean, so a false
            // result leaves the view untouched.
            if (!isSellUser()) {
                continue;
            }
            if ((eMainModuleRoleType.manage == bean.moduleType && eMainModuleRangeType.sell == bean.moduleRangeType) || AppConfig.isAdminMode()) {
                if (bean.sourceType == eSourceType.system) {
                    addModuleItem(bean, view, userSelectedTab, isClassContentMgr);
                } else {
                    if (!isWebViewManageMode()) {
                        addBeanToView(bean, view);
                    }
                }
            }
        }
    }

    /**
     * Checks the same five conditions as isManageUser in a different order, so both entry points
     * currently admit the same roles; editing one list does not change the other.
     */
    private static boolean isSellUser() {
        return AppConfig.isPlatformUser() || AppConfig.AppSession.isManager() || AppConfig.AppSession.isStudentRole()
                || AppConfig.AppSession.isTeacherRole() || AppConfig.AppSession.isPrincipal();
    }

    // ==================== addModulesForRole ====================

    public static void addModulesForRole(List<ModulesBean> itemBeans, BookModuleView view,
                                         String userSelectedTab, boolean isClassContentMgr) {
        // When isClassContentMgr is false, beans are filtered by role. When it is true, the list
        // is never read and a fixed content-management set is requested instead, so itemBeans may
        // be null in that mode.
        if (!isClassContentMgr) {
            // A null or empty list only writes a debug log line and adds nothing to the view.
            if (itemBeans == null || itemBeans.size() == 0) {
                LSLogUtils.d("mItemBeans 没有获取到数据");
            } else {
                for (ModulesBean bean : itemBeans) {
                    // The role branches are exclusive and checked in order: platform user, manager
                    // or principal first, then branch user, then every other role. A session that
                    // is both a principal and a branch user takes only the first branch.
                    if (AppConfig.isPlatformUser() ||
                            AppConfig.AppSession.isManager() ||
                            AppConfig.AppSession.isPrincipal()) {
                        // In admin mode every bean is forwarded regardless of its module type and
                        // range, and the continue skips the type-and-range test below.
                        if (AppConfig.isAdminMode()) {
                            if (bean.sourceType == eSourceType.system) {
                                addModuleItem(bean, view, userSelectedTab, isClassContentMgr);
                            } else {
                                // Custom beans here need isTeachAllowed. In addManageModules and
                                // addSellModules they are gated on web-view manage mode instead.
                                if (isTeachAllowed(userSelectedTab)) {
                                    addBeanToView(bean, view);
                                }
                            }
                            continue;
                        }
                        // Outside admin mode only manage-type beans in the teach range pass; every
                        // other bean reaching this branch is dropped.
                        if ((eMainModuleRoleType.manage == bean.moduleType && eMainModuleRangeType.teach == bean.moduleRangeType)) {
                            if (bean.sourceType == eSourceType.system) {
                                addModuleItem(bean, view, userSelectedTab, isClassContentMgr);
                            } else {
                                if (isTeachAllowed(userSelectedTab)) {
                                    addBeanToView(bean, view);
                                }
                            }
                            continue;
                        }

                    } else if (AppConfig.AppSession.isBranchUser()) {
                        // Branch users take teach-range beans whose type is teacher, or any
                        // teach-range bean when the account is a school account. System beans go
                        // to addModuleItemByFlag, which skips the tab checks of addModuleItem.
                        // Custom beans are added with no further check.
                        if ((AppConfig.isSchoolAccount() || eMainModuleRoleType.teacher == bean.moduleType)
                                && (eMainModuleRangeType.teach == bean.moduleRangeType)) {
                            if (bean.sourceType == eSourceType.system) {
                                addModuleItemByFlag(bean, view, isClassContentMgr);
                            } else {
                                addBeanToView(bean, view);
                            }
                        }

                    } else {
                        // All remaining roles take only student-type beans in the teach range.
                        // System beans go to addModuleItemByOrdinal, which matches action types by
                        // their enum position.
                        if ((eMainModuleRoleType.student == bean.moduleType
                                && eMainModuleRangeType.teach == bean.moduleRangeType)) {

                            if (bean.sourceType == eSourceType.system) {
                                addModuleItemByOrdinal(bean, view, isClassContentMgr);
                            } else {
                                addBeanToView(bean, view);
                            }
                        }
                    }
                }
            }
        } else {
            // In class-content-manager mode the role picks the dispatcher, and a null bean is
            // passed. Managers, principals and branch users get the fixed content entries built in
            // the else branches of addModuleItem and addModuleItemByFlag.
            if (AppConfig.AppSession.isManager() || AppConfig.AppSession.isPrincipal()) {
                addModuleItem((ModulesBean) null, view, userSelectedTab, isClassContentMgr);

            } else if (AppConfig.AppSession.isBranchUser()) {
                addModuleItemByFlag(null, view, isClassContentMgr);

            } else {
                // addModuleItemByOrdinal returns at once on a null bean, so for any role not
                // handled above this mode adds nothing to the view.
                addModuleItemByOrdinal(null, view, isClassContentMgr);
            }
        }
    }

    // ==================== addModuleItem ====================

    public static void addModuleItem(ModulesBean bean, BookModuleView view, String userSelectedTab, boolean isClassContentMgr) {
        // Dispatches one system bean to the view by its action type. When isClassContentMgr is
        // false the bean must be non-null, as its fields are read before any null check. When it
        // is true the bean is never read and a fixed set of entries is added.
        if (!isClassContentMgr) {
            String moduleName = bean.moduleName;
            String moduleLogUrl = bean.moduleLogUrl;
            // Switching on a null enum throws a NullPointerException, so beans with no action type
            // are dropped here. Action types with no case below fall out of the switch and add
            // nothing.
            if (bean.moduleActionType == null) return;
            switch (bean.moduleActionType) {
                case dictation:
                    // Most cases follow this pattern: the entry appears only when isTeachAllowed
                    // holds for the tab and the matching feature flag is on. For example, an agent
                    // on tab "teach" with dictation enabled gets the entry; the same agent on tab
                    // "manage" gets it only if isWebViewTeachMode holds.
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasDictation()) {
                        view.addDictation(moduleName, moduleLogUrl);
                    }
                    break;
                case reciteWord:
                    // This entry is gated by the session configuration rather than by
                    // featureConfig.
                    if (isTeachAllowed(userSelectedTab) && AppConfig.AppSession.sessionConfig.supportRememberWord) {
                        view.addReciteWord(moduleName, moduleLogUrl);
                    }
                    break;
                case dubing:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasDubbing()) {
                        view.addDubbing(moduleName, moduleLogUrl);
                    }
                    break;
                case realDialogue:
                    // Needs three conditions at once: teach access, the session's showAi switch
                    // and the realDialogue feature flag.
                    if (isTeachAllowed(userSelectedTab) && AppConfig.AppSession.sessionConfig.showAi && AppConfig.featureConfig.hasRealDialogue) {
                        view.addRealDialogue(moduleName, moduleLogUrl);
                    }
                    break;
                case actionAISparring:
                    // The AI sparring entry is added with no tab, role or feature check.
                    view.addAiSparring(moduleName, moduleLogUrl);
                    break;
                case examPaper:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasExaminationPaper()) {
                        view.addExamPaper(moduleName, moduleLogUrl);
                    }
                    break;
                case RAZ:
                    // isRazEnabled also turns this entry off on tablets, whatever the flags say.
                    if (isTeachAllowed(userSelectedTab) && isRazEnabled()) {
                        view.addRaz(moduleName, moduleLogUrl);
                    }
                    break;
                case NGBook:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasNGBookByConfig()) {
                        view.addNGBook(moduleName, moduleLogUrl);
                    }
                    break;
                case aiReadTogether:
                    if (isTeachAllowed(userSelectedTab)) {
                        view.addAiReadTogether(moduleName, moduleLogUrl);
                    }
                    break;
                case haiMaCourse:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasHaiMaByConfig()) {
                        view.addHaiMaCourse(moduleName, moduleLogUrl);
                    }
                    break;
                case amuseLearn:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasAmuseLearnByConfig()) {
                        // These two action types go through addMainItemModule with an
                        // eMainItemActionType value. The config-module cases below pass the bean's
                        // own action type to addConfigModule, so the view tells those apart by
                        // that value.
                        view.addMainItemModule(moduleName, moduleLogUrl, eMainItemActionType.amuseLearn);
                    }
                    break;
                case loveWithWord:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasLoveWithWordByConfig()) {
                        view.addMainItemModule(moduleName, moduleLogUrl, eMainItemActionType.loveWithWord);
                    }
                    break;
                case LoveWordSyncClassroom2C:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasLoveWordSyncClassroom2CByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case LoveWordSyncClassexercises2C:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasLoveWordSyncClassexercises2CByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case ArtKnowledge:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasArtKnowledgeByConfig()) {
                        // 美术知识
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case CalligraphyAppreciation:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasCalligraphyAppreciationByConfig()) {
                        // 书法赏析
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case CompanionTraining:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasCompanionTrainingByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case SynchronousWord:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasSynchronousWordByConfig()) {
                        // 同步单字
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case HardPenCalligraphy:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasHardPenCalligraphyByConfig()) {
                        // 硬笔书法
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case SoftPenCalligraphy:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasSoftPenCalligraphyByConfig()) {
                        // 软笔书法
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case ChineseAndEnglishScripts:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasChineseAndEnglishScriptsByConfig()) {
                        // 中英文小剧本
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case DramaAppreciation:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasDramaAppreciationByConfig()) {
                        // 剧目赏析
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case DramaGradingTextbooks:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasDramaGradingTextbooksByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case bigCat:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasBigCatByConfig()) {
                        view.addBigCat(moduleName, moduleLogUrl);
                    }
                    break;
                case HaiMaKnight:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasHaiMaKnightByConfig()) {
                        view.addHaiMaKnight(moduleName, moduleLogUrl);
                    }
                    break;
                case attainment:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasAttainmentByConfig()) {
                        view.addAttainment(moduleName, moduleLogUrl);
                    }
                    break;
                case Chinese:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasChinese()) {
                        view.addChinese(moduleName, moduleLogUrl);
                    }
                    break;
                case English:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasEnglish()) {
                        view.addEnglish(moduleName, moduleLogUrl);
                    }
                    break;
                case Mathematical:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasMathematical()) {
                        view.addMathematical(moduleName, moduleLogUrl);
                    }
                    break;
                case Mentalarithmetic:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasMentalarithmetic()) {
                        view.addMentalArithmetic(moduleName, moduleLogUrl);
                    }
                    break;
                case classBook:
                    // Requires the material-manage class-content flag. isClassContentMgr is
                    // forwarded, and on this path it is always false.
                    if (AppConfig.featureConfig.hasClassContentInMaterialManage && isTeachAllowed(userSelectedTab)) {
                        view.addClassBook(isClassContentMgr, moduleName, moduleLogUrl);
                    }
                    break;
                case readArea:
                    // The read-area entry depends only on hasReadContent, not on the selected tab.
                    if (AppConfig.featureConfig.hasReadContent) {
                        view.addReadArea(moduleName, moduleLogUrl);
                    }
                    break;
                case school_common_materail:
                    // The school material entry needs a non-null, non-empty library, while the
                    // school course entry needs only a non-null one. An empty library list
                    // therefore shows the course entry but not the material entry.
                    if (AppConfig.featureConfig.myMaterialLibrary != null &&
                            !AppConfig.featureConfig.myMaterialLibrary.isEmpty()) {
                        view.addSchoolMaterial(isClassContentMgr, moduleName, moduleLogUrl);
                    }
                    break;
                case school_common_course:
                    if (AppConfig.featureConfig.myMaterialLibrary != null) {
                        view.addSchoolCourse(isClassContentMgr, moduleName, moduleLogUrl);
                    }
                    break;
                case publicContent:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasPublicContent()) {
                        view.addPublicContent(moduleName, moduleLogUrl);
                    }
                    break;
                case hulalaBook:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.isHasHulalaByConfig()) {
                        view.addHulalaBook(moduleName, moduleLogUrl);
                    }
                    break;
                case championBook:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasChampionBookByConfig()) {
                        view.addChampionBook(moduleName, moduleLogUrl);
                    }
                    break;
                case allContent:
                    // The tab test here is isMaterialTab rather than isTeachAllowed, and the entry
                    // is never shown in the overseas version.
                    if (!AppConfig.isOverseasVersion() && AppConfig.featureConfig.hasAllContent && isMaterialTab(userSelectedTab)) {
                        view.addAllContent(moduleName, moduleLogUrl);
                    }
                    break;
                case schoolCourseware:
                    // School courseware depends only on its feature flag.
                    if (AppConfig.featureConfig.hasSchoolCourseWare) {
                        view.addSchoolCourseware(moduleName, moduleLogUrl);
                    }
                    break;
                case creationCourseware:
                    // Needs the merged teaching-material tab and a null library. It therefore
                    // never appears alongside the school course or school material entries, which
                    // both need a non-null library.
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.isMergeTeaMaterialTab &&
                            AppConfig.featureConfig.myMaterialLibrary == null) {
                        view.addCreationCourseware(moduleName, moduleLogUrl);
                    }
                    break;
                case contour:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasContour) {
                        view.addContour(moduleName, moduleLogUrl);
                    }
                    break;
                case metronome:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasMetronome) {
                        view.addMetronome(moduleName, moduleLogUrl);
                    }
                    break;
                case seriesCourses:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasSeriesCoursesByConfig()) {
                        view.addSeriesCourses(moduleName, moduleLogUrl);
                    }
                    break;
                case oxfordInterestingReadingCourse:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasOxfordCoursesByConfig()) {
                        view.addOxfordCourse(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case evaluationCenter:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasMeasureCenter()) {
                        view.addEvaluationCenter(moduleName, moduleLogUrl);
                    }
                    break;
                case greatPicture:
                    if (isTeachAllowed(userSelectedTab) && AppConfig.featureConfig.hasGreatPicture()) {
                        view.addGreatPicture(moduleName, moduleLogUrl);
                    }
                    break;

                case employeeCount:
                    // From here on, entries are gated by role rather than by feature flags.
                    // Employee count is hidden from platform users and teacher roles, while
                    // student count below is hidden only from platform users.
                    if (!AppConfig.isPlatformUser() && !AppConfig.AppSession.isTeacherRole()) {
                        view.addEmployeeCount(moduleName, moduleLogUrl);
                    }
                    break;

                case studentCount:
                    if (!AppConfig.isPlatformUser()) {
                        view.addStudentCount(moduleName, moduleLogUrl);
                    }
                    break;

                case classes:
                    // Classes and course entries are shown only to classroom users and student
                    // roles.
                    if (AppConfig.AppSession.isClassroomUser() || AppConfig.AppSession.isStudentRole()) {
                        view.addClasses(moduleName, moduleLogUrl);
                    }
                    break;

                case course:
                    if (AppConfig.AppSession.isClassroomUser() || AppConfig.AppSession.isStudentRole()) {
                        view.addCourse(moduleName, moduleLogUrl);
                    }
                    break;

                case teachOrLearn:
                    if (AppConfig.isPlatformUser() || AppConfig.AppSession.isClassroomUser()) {
                        // In admin mode the bean's moduleId goes to addTeachOrLearnModule;
                        // otherwise addTeachOrLearn gets only the name and log URL. Either way,
                        // only platform or classroom users reach this.
                        if (AppConfig.isAdminMode()) {
                            view.addTeachOrLearnModule(bean.moduleId, moduleName, moduleLogUrl);
                        } else {
                            view.addTeachOrLearn(moduleName, moduleLogUrl);
                        }
                    }
                    break;

                case recommendRead:
                    // Needs the attainment style to be on and the session not to be in a teacher
                    // role.
                    if (AppConfig.featureConfig.isAttainmentStyle() && !AppConfig.AppSession.isTeacherRole()) {
                        view.addRecommendRead(moduleName, moduleLogUrl);
                    }
                    break;

                case renewWarning:
                    // Any one of campus user, agent, student role or principal is enough to show
                    // the renew warning.
                    if (AppConfig.AppSession.isCampusUser() || AppConfig.AppSession.isAgent()
                            || AppConfig.AppSession.isStudentRole() || AppConfig.AppSession.isPrincipal()) {
                        view.addRenewWarning(moduleName, moduleLogUrl);
                    }
                    break;

                case cluesManage:
                    // The clue, follow-today, follow-manage and organization-structure entries are
                    // added unconditionally once a bean of that type reaches this dispatcher.
                    view.addCluesManage(moduleName, moduleLogUrl);
                    break;

                case followToday:
                    view.addFollowToday(moduleName, moduleLogUrl);
                    break;

                case followManage:
                    view.addFollowManage(moduleName, moduleLogUrl);
                    break;
                case classesManage:
                    // Unlike the plain classes and course entries, the manage variants also admit
                    // platform users.
                    if (AppConfig.isPlatformUser() || AppConfig.AppSession.isClassroomUser() || AppConfig.AppSession.isStudentRole()) {
                        view.addClassesManage(moduleName, moduleLogUrl);
                    }
                    break;
                case courseManage:
                    if (AppConfig.isPlatformUser() || AppConfig.AppSession.isClassroomUser() || AppConfig.AppSession.isStudentRole()) {
                        view.addCourseManage(moduleName, moduleLogUrl);
                    }
                    break;
                case readAreaManage:
                    if (AppConfig.featureConfig.hasReadContent) {
                        view.addReadAreaManage(moduleName, moduleLogUrl);
                    }
                    break;
                case organizationStructure:
                    view.addOrganizationStructure(moduleName, moduleLogUrl);
                    break;

            }
        } else {
            // Fixed content-manager set, built from the library state. A non-empty library adds
            // material then course. An empty list adds course only. A null library adds creation
            // courseware, plus AGC content outside the overseas version. Friend share is always
            // added last, and every log URL is an empty string. Example: an empty library yields
            // two entries (course, friend share); a null library in the domestic version yields
            // three.
            if (AppConfig.featureConfig.myMaterialLibrary != null) {
                if (!AppConfig.featureConfig.myMaterialLibrary.isEmpty()) {
                    view.addSchoolMaterial(isClassContentMgr, i.c(R.string.button_music), "");
                    view.addSchoolCourse(isClassContentMgr, i.c(R.string.button_course), "");
                } else {
                    view.addSchoolCourse(isClassContentMgr, i.c(R.string.button_course), "");
                }
            }

            // The library null test here is the opposite of the one above, so exactly one of the
            // two groups runs on every call.
            if (AppConfig.featureConfig.myMaterialLibrary == null) {
                view.addCreationCourseware(i.c(R.string.description_creation_courseware), "");
            }

            if (!AppConfig.isOverseasVersion() && AppConfig.featureConfig.myMaterialLibrary == null) {
                view.addAgcContent(i.c(R.string.description_agc_content), "");
            }
            // 好友分享
            view.addFriendShareContent(i.c(R.string.description_friend_share_content), "");
        }
    }

    // ==================== addModuleItemByFlag ====================

    public static void addModuleItemByFlag(ModulesBean bean, BookModuleView view, boolean isClassContentMgr) {
        // Same dispatch as addModuleItem but without any isTeachAllowed gate, so entries depend
        // only on feature and session flags; the non-null bean requirement is the same. There is
        // no case for AI sparring or for any entry from employeeCount through
        // organizationStructure in addModuleItem, so those action types add nothing here.
        if (!isClassContentMgr) {
            String moduleName = bean.moduleName;
            String moduleLogUrl = bean.moduleLogUrl;
            if (bean.moduleActionType == null) return;
            switch (bean.moduleActionType) {
                case dictation:
                    if (AppConfig.featureConfig.hasDictation()) {
                        view.addDictation(moduleName, moduleLogUrl);
                    }
                    break;
                case reciteWord:
                    if (AppConfig.AppSession.sessionConfig.supportRememberWord) {
                        view.addReciteWord(moduleName, moduleLogUrl);
                    }
                    break;
                case dubing:
                    if (AppConfig.featureConfig.hasDubbing()) {
                        view.addDubbing(moduleName, moduleLogUrl);
                    }
                    break;
                case realDialogue:
                    if (AppConfig.AppSession.sessionConfig.showAi &&
                            AppConfig.featureConfig.hasRealDialogue) {
                        view.addRealDialogue(moduleName, moduleLogUrl);
                    }
                    break;
                case examPaper:
                    if (AppConfig.featureConfig.hasExaminationPaper()) {
                        view.addExamPaper(moduleName, moduleLogUrl);
                    }
                    break;
                case RAZ:
                    if (isRazEnabled()) {
                        view.addRaz(moduleName, moduleLogUrl);
                    }
                    break;
                case NGBook:
                    if (AppConfig.featureConfig.hasNGBookByConfig()) {
                        view.addNGBook(moduleName, moduleLogUrl);
                    }
                    break;
                case aiReadTogether:
                    // The AI read-together entry is added unconditionally in this dispatcher.
                    view.addAiReadTogether(moduleName, moduleLogUrl);
                    break;
                case haiMaCourse:
                    if (AppConfig.featureConfig.hasHaiMaByConfig()) {
                        view.addHaiMaCourse(moduleName, moduleLogUrl);
                    }
                    break;
                case amuseLearn:
                    if (AppConfig.featureConfig.hasAmuseLearnByConfig()) {
                        view.addMainItemModule(moduleName, moduleLogUrl, eMainItemActionType.amuseLearn);
                    }
                    break;
                case loveWithWord:
                    if (AppConfig.featureConfig.hasLoveWithWordByConfig()) {
                        view.addMainItemModule(moduleName, moduleLogUrl, eMainItemActionType.loveWithWord);
                    }
                    break;
                case LoveWordSyncClassroom2C:
                    if (AppConfig.featureConfig.hasLoveWordSyncClassroom2CByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case LoveWordSyncClassexercises2C:
                    if (AppConfig.featureConfig.hasLoveWordSyncClassexercises2CByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case ArtKnowledge:
                    if (AppConfig.featureConfig.hasArtKnowledgeByConfig()) {
                        // 美术知识
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case CalligraphyAppreciation:
                    if (AppConfig.featureConfig.hasCalligraphyAppreciationByConfig()) {
                        // 书法赏析
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case CompanionTraining:
                    if (AppConfig.featureConfig.hasCompanionTrainingByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case SynchronousWord:
                    if (AppConfig.featureConfig.hasSynchronousWordByConfig()) {
                        // 同步单字
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case HardPenCalligraphy:
                    if (AppConfig.featureConfig.hasHardPenCalligraphyByConfig()) {
                        // 硬笔书法
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case SoftPenCalligraphy:
                    if (AppConfig.featureConfig.hasSoftPenCalligraphyByConfig()) {
                        // 软笔书法
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case ChineseAndEnglishScripts:
                    if (AppConfig.featureConfig.hasChineseAndEnglishScriptsByConfig()) {
                        // 中英文小剧本
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case DramaAppreciation:
                    if (AppConfig.featureConfig.hasDramaAppreciationByConfig()) {
                        // 剧目赏析
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case DramaGradingTextbooks:
                    if (AppConfig.featureConfig.hasDramaGradingTextbooksByConfig()) {
                        view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;
                case bigCat:
                    if (AppConfig.featureConfig.hasBigCatByConfig()) {
                        view.addBigCat(moduleName, moduleLogUrl);
                    }
                    break;
                case HaiMaKnight:
                    if (AppConfig.featureConfig.hasHaiMaKnightByConfig()) {
                        view.addHaiMaKnight(moduleName, moduleLogUrl);
                    }
                    break;
                case attainment:
                    if (AppConfig.featureConfig.hasAttainmentByConfig()) {
                        view.addAttainment(moduleName, moduleLogUrl);
                    }
                    break;
                case Chinese:
                    if (AppConfig.featureConfig.hasChinese()) {
                        view.addChinese(moduleName, moduleLogUrl);
                    }
                    break;
                case English:
                    if (AppConfig.featureConfig.hasEnglish()) {
                        view.addEnglish(moduleName, moduleLogUrl);
                    }
                    break;
                case Mathematical:
                    if (AppConfig.featureConfig.hasMathematical()) {
                        view.addMathematical(moduleName, moduleLogUrl);
                    }
                    break;
                case Mentalarithmetic:
                    if (AppConfig.featureConfig.hasMentalarithmetic()) {
                        view.addMentalArithmetic(moduleName, moduleLogUrl);
                    }
                    break;
                case classBook:
                    // Differs from addModuleItem: it also requires the merged teaching-material
                    // tab to be off.
                    if (AppConfig.featureConfig.hasClassContentInMaterialManage &&
                            !AppConfig.featureConfig.isMergeTeaMaterialTab) {
                        view.addClassBook(isClassContentMgr, moduleName, moduleLogUrl);
                    }
                    break;
                case readArea:
                    if (AppConfig.featureConfig.hasReadContent) {
                        view.addReadArea(moduleName, moduleLogUrl);
                    }
                    break;
                case school_common_materail:
                    if (AppConfig.featureConfig.myMaterialLibrary != null &&
                            !AppConfig.featureConfig.myMaterialLibrary.isEmpty()) {
                        view.addSchoolMaterial(isClassContentMgr, moduleName, moduleLogUrl);
                    }
                    break;
                case school_common_course:
                    if (AppConfig.featureConfig.myMaterialLibrary != null) {
                        view.addSchoolCourse(isClassContentMgr, moduleName, moduleLogUrl);
                    }
                    break;
                case publicContent:
                    if (AppConfig.featureConfig.hasPublicContent()) {
                        view.addPublicContent(moduleName, moduleLogUrl);
                    }
                    break;
                case hulalaBook:
                    if (AppConfig.featureConfig.isHasHulalaByConfig()) {
                        view.addHulalaBook(moduleName, moduleLogUrl);
                    }
                    break;
                case championBook:
                    if (AppConfig.featureConfig.hasChampionBookByConfig()) {
                        view.addChampionBook(moduleName, moduleLogUrl);
                    }
                    break;
                case allContent:
                    // Uses isTeacherHasAllMaterical in place of the isMaterialTab check that
                    // addModuleItem applies.
                    if (!AppConfig.isOverseasVersion() && AppConfig.featureConfig.hasAllContent &&
                            AppConfig.featureConfig.isTeacherHasAllMaterical()) {
                        view.addAllContent(moduleName, moduleLogUrl);
                    }
                    break;
                case schoolCourseware:
                    if (AppConfig.featureConfig.hasSchoolCourseWare) {
                        view.addSchoolCourseware(moduleName, moduleLogUrl);
                    }
                    break;
                case creationCourseware:
                    if (AppConfig.featureConfig.isMergeTeaMaterialTab &&
                            AppConfig.featureConfig.myMaterialLibrary == null) {
                        view.addCreationCourseware(moduleName, moduleLogUrl);
                    }
                    break;
                case contour:
                    if (AppConfig.featureConfig.hasContour) {
                        view.addContour(moduleName, moduleLogUrl);
                    }
                    break;
                case metronome:
                    if (AppConfig.featureConfig.hasMetronome) {
                        view.addMetronome(moduleName, moduleLogUrl);
                    }
                    break;
                case seriesCourses:
                    if (AppConfig.featureConfig.hasSeriesCoursesByConfig()) {
                        view.addSeriesCourses(moduleName, moduleLogUrl);
                    }
                    break;
                case oxfordInterestingReadingCourse:
                    if (AppConfig.featureConfig.hasOxfordCoursesByConfig()) {
                        view.addOxfordCourse(moduleName, moduleLogUrl, bean.moduleActionType);
                    }
                    break;

                case evaluationCenter:
                    if (AppConfig.featureConfig.hasMeasureCenter()) {
                        view.addEvaluationCenter(moduleName, moduleLogUrl);
                    }
                    break;

                case greatPicture:
                    if (AppConfig.featureConfig.hasGreatPicture()) {
                        view.addGreatPicture(moduleName, moduleLogUrl);
                    }
                    break;

            }
        } else {
            // This content-manager set matches the one built in addModuleItem; keep the two in
            // step when editing either.
            if (AppConfig.featureConfig.myMaterialLibrary != null) {
                if (!AppConfig.featureConfig.myMaterialLibrary.isEmpty()) {
                    view.addSchoolMaterial(isClassContentMgr, i.c(R.string.button_music), "");
                    view.addSchoolCourse(isClassContentMgr, i.c(R.string.button_course), "");
                } else {
                    view.addSchoolCourse(isClassContentMgr, i.c(R.string.button_course), "");
                }
            }

            if (AppConfig.featureConfig.myMaterialLibrary == null) {
                view.addCreationCourseware(i.c(R.string.description_creation_courseware), "");
            }

            if (!AppConfig.isOverseasVersion() && AppConfig.featureConfig.myMaterialLibrary == null) {
                view.addAgcContent(i.c(R.string.description_agc_content), "");
            }
            // 好友分享
            view.addFriendShareContent(i.c(R.string.description_friend_share_content), "");
        }
    }

    // ==================== addModuleItemByOrdinal ====================

    // Dispatches on the ordinal of the module's action type.
    public static void addModuleItemByOrdinal(ModulesBean bean, BookModuleView view, boolean isClassContentMgr) {
        // A null bean returns immediately, so unlike the other two dispatchers there is no fixed
        // content-manager set here. isClassContentMgr reaches only addClassBook.
        if (bean == null) return;
        String moduleName = bean.moduleName;
        String moduleLogUrl = bean.moduleLogUrl;

        if (bean.moduleActionType == null) return;
        // The case labels are positions in the action-type enum's declaration order, not constant
        // names. Inserting, removing or reordering constants in that enum changes which branch a
        // bean lands in, so the labels must be kept matched to the enum.
        int actionOrdinal = bean.moduleActionType.ordinal();
        switch (actionOrdinal) {
            case 142:
                // Branches here check only feature and session flags, with no tab test, as in
                // addModuleItemByFlag.
                if (AppConfig.featureConfig.hasDictation()) {
                    view.addDictation(moduleName, moduleLogUrl);
                }
                break;
            case 129:
                if (AppConfig.AppSession.sessionConfig.supportRememberWord) {
                    view.addReciteWord(moduleName, moduleLogUrl);
                }
                break;
            case 130:
                if (AppConfig.featureConfig.hasDubbing()) {
                    view.addDubbing(moduleName, moduleLogUrl);
                }
                break;
            case 101:
                if (AppConfig.featureConfig.hasContour) {
                    view.addContour(moduleName, moduleLogUrl);
                }
                break;
            case 104:
                if (AppConfig.featureConfig.hasMetronome) {
                    view.addMetronome(moduleName, moduleLogUrl);
                }
                break;
            case 133:
                if (AppConfig.featureConfig.hasExaminationPaper()) {
                    view.addExamPaper(moduleName, moduleLogUrl);
                }
                break;
            case 134:
                if (isRazEnabled()) {
                    view.addRaz(moduleName, moduleLogUrl);
                }
                break;
            case 135:
                if (AppConfig.featureConfig.hasNGBookByConfig()) {
                    view.addNGBook(moduleName, moduleLogUrl);
                }
                break;
            case 136:
                // This branch adds its entry with no condition at all.
                view.addAiReadTogether(moduleName, moduleLogUrl);
                break;
            case 151:
                if (AppConfig.featureConfig.hasHaiMaByConfig()) {
                    view.addHaiMaCourse(moduleName, moduleLogUrl);
                }
                break;
            case 157:
                if (AppConfig.featureConfig.hasAmuseLearnByConfig()) {
                    view.addMainItemModule(moduleName, moduleLogUrl, eMainItemActionType.amuseLearn);
                }
                break;
            case 163:
                if (AppConfig.featureConfig.hasLoveWithWordByConfig()) {
                    view.addMainItemModule(moduleName, moduleLogUrl, eMainItemActionType.loveWithWord);
                }
                break;
            case 103:
                if (AppConfig.featureConfig.hasLoveWordSyncClassroom2CByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 238:
                if (AppConfig.featureConfig.hasLoveWordSyncClassexercises2CByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 241:
                if (AppConfig.featureConfig.hasArtKnowledgeByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 242:
                if (AppConfig.featureConfig.hasCalligraphyAppreciationByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 243:
                if (AppConfig.featureConfig.hasCompanionTrainingByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 244:
                if (AppConfig.featureConfig.hasSynchronousWordByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 247:
                if (AppConfig.featureConfig.hasHardPenCalligraphyByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 248:
                if (AppConfig.featureConfig.hasSoftPenCalligraphyByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 249:
                if (AppConfig.featureConfig.hasChineseAndEnglishScriptsByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 250:
                if (AppConfig.featureConfig.hasDramaAppreciationByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 251:
                if (AppConfig.featureConfig.hasDramaGradingTextbooksByConfig()) {
                    view.addConfigModule(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 160:
                if (AppConfig.featureConfig.hasBigCatByConfig()) {
                    view.addBigCat(moduleName, moduleLogUrl);
                }
                break;
            case 161:
                if (AppConfig.featureConfig.hasHaiMaKnightByConfig()) {
                    view.addHaiMaKnight(moduleName, moduleLogUrl);
                }
                break;
            case 164:
                if (AppConfig.featureConfig.hasAttainmentByConfig()) {
                    view.addAttainment(moduleName, moduleLogUrl);
                }
                break;
            case 152:
                if (AppConfig.featureConfig.hasChinese()) {
                    view.addChinese(moduleName, moduleLogUrl);
                }
                break;
            case 154:
                if (AppConfig.featureConfig.hasEnglish()) {
                    view.addEnglish(moduleName, moduleLogUrl);
                }
                break;
            case 153:
                if (AppConfig.featureConfig.hasMathematical()) {
                    view.addMathematical(moduleName, moduleLogUrl);
                }
                break;
            case 155:
                if (AppConfig.featureConfig.hasMentalarithmetic()) {
                    view.addMentalArithmetic(moduleName, moduleLogUrl);
                }
                break;
            case 137:
                // This branch is gated by HideModeChecker's group flag rather than by a
                // featureConfig field, unlike the class-book checks in the other two dispatchers.
                if (HideModeChecker.getInstance().getHaveGroup()) {
                    view.addClassBook(isClassContentMgr, moduleName, moduleLogUrl);
                }
                break;
            case 138:
                if (AppConfig.featureConfig.hasReadContent) {
                    // Calls addReadContent, a different view method from the addReadArea used by
                    // the other dispatchers under the same hasReadContent flag.
                    view.addReadContent(moduleName, moduleLogUrl);
                }
                break;
            case 148:
                if (AppConfig.featureConfig.hasSongLibrary) {
                    // Gated by hasSongLibrary, and always passes false as the content-manager
                    // argument, whatever isClassContentMgr holds.
                    view.addSchoolMaterial(false, moduleName, moduleLogUrl);
                }
                break;
            case 139:
            case 140:
                // Two labels share this branch, and it also excludes the overseas version, which
                // the other dispatchers do not check for public content.
                if (AppConfig.featureConfig.hasPublicContent() && !AppConfig.isOverseasVersion()) {
                    view.addPublicContent(moduleName, moduleLogUrl);
                }
                break;
            case 144:
                if (AppConfig.featureConfig.isHasHulalaByConfig()) {
                    view.addHulalaBook(moduleName, moduleLogUrl);
                }
                break;
            case 143:
                if (AppConfig.featureConfig.hasChampionBookByConfig()) {
                    view.addChampionBook(moduleName, moduleLogUrl);
                }
                break;
            case 181:
                if (AppConfig.featureConfig.hasOxfordCoursesByConfig()) {
                    view.addOxfordCourse(moduleName, moduleLogUrl, bean.moduleActionType);
                }
                break;
            case 162:
                if (AppConfig.featureConfig.hasMeasureCenter()) {
                    view.addEvaluationCenter(moduleName, moduleLogUrl);
                }
                break;
            case 165:
                if (AppConfig.featureConfig.hasGreatPicture()) {
                    view.addGreatPicture(moduleName, moduleLogUrl);
                }
                break;
            // This is the only creation-courseware entry with no condition. The other dispatchers
            // require the material library to be null and the merged tab to be enabled.
            // 146 = creationCourseware (145 is createWork).
            case 146:
                view.addCreationCourseware(moduleName, moduleLogUrl);
                break;
            case 150:
                // Requires both the global level-test feature flag and the session's own flag;
                // neither of the other dispatchers adds this entry.
                if (AppConfig.featureConfig.hasLevelTest && AppConfig.AppSession.sessionConfig.hasLevelTest) {
                    view.addLevelTest(moduleName, moduleLogUrl);
                }
                break;
            // Any ordinal without a label is ignored, which includes the role-gated entries
            // handled only by addModuleItem.
            default:
                break;
        }
    }

    // ==================== addBeanToView ====================

    public static void addBeanToView(ModulesBean bean, BookModuleView view) {
        // The whole bean goes to addCustomModule with no filtering, so callers must finish all
        // role and mode checks before calling.
        view.addCustomModule(bean);
    }

    // ==================== 状态判断方法 ====================

    public static boolean isWebViewManageMode() {
        // On tablets the last chosen main mode is ignored, so this and isWebViewTeachMode return
        // the same value there. On phones lastMainMode must equal manage. Example: a campus user
        // with web view enabled and lastMainMode teach gets false on a phone but true on a tablet.
        if (AppConfig.isTabletMode()) {
            return AppConfig.AppSession.isCampusUser() && AppConfig.AppState.isWebViewMainModeEnable;
        }
        return AppConfig.AppSession.isCampusUser() && AppConfig.AppState.lastMainMode == eMainMode.manage && AppConfig.AppState.isWebViewMainModeEnable;
    }

    public static boolean isWebViewTeachMode() {
        // Mirrors isWebViewManageMode with the teach mode. On a phone at most one of the two can
        // be true, while on a tablet both are true together.
        if (AppConfig.isTabletMode()) {
            return AppConfig.AppSession.isCampusUser() && AppConfig.AppState.isWebViewMainModeEnable;
        }
        return AppConfig.AppSession.isCampusUser() && AppConfig.AppState.lastMainMode == eMainMode.teach && AppConfig.AppState.isWebViewMainModeEnable;
    }

    public static boolean isTeachTab(String userSelectedTab) {
        // Only agents and principals qualify. Calling equals on the literal makes a null tab yield
        // false instead of throwing.
        return (AppConfig.AppSession.isAgent() || AppConfig.AppSession.isPrincipal()) && "teach".equals(userSelectedTab);
    }

    public static boolean isTeachAllowed(String userSelectedTab) {
        // The gate for most addModuleItem cases: either web-view teach mode, or an agent or
        // principal on the "teach" tab. A manager on tab "teach" outside web-view mode is refused,
        // since isTeachTab accepts only agents and principals.
        return isWebViewTeachMode() || isTeachTab(userSelectedTab);
    }

    public static boolean isMaterialTab(String userSelectedTab) {
        // For school accounts the tab is ignored and only managers or principals qualify.
        // Otherwise platform users, web-view manage mode, or an agent or principal on tab
        // "teachmaterialmanagement" qualify.
        if (AppConfig.isSchoolAccount()) {
            return AppConfig.AppSession.isManager() || AppConfig.AppSession.isPrincipal();
        }
        return AppConfig.isPlatformUser() || isWebViewManageMode() || ((AppConfig.AppSession.isAgent() || AppConfig.AppSession.isPrincipal()) && "teachmaterialmanagement".equals(userSelectedTab));
    }

    private static boolean isRazEnabled() {
        // RAZ needs session support and the feature flag, and is off on tablets in every
        // dispatcher that checks it through this method.
        return AppConfig.AppSession.sessionConfig.supportRaz && AppConfig.featureConfig.hasRAZ && !AppConfig.isTabletMode();
    }

}
