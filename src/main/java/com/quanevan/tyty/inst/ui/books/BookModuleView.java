/*
 * Receives one call per module that BookModuleDispatcher decides to show, in the order it makes
 * the calls. Each implementation turns a call into an entry and decides what tapping it opens.
 * Most methods carry only the display name and icon url. A few also pass facts the target needs:
 * the class-content-manager flag, an action type chosen by the caller, a module id, or the whole
 * custom module bean.
 */
package com.quanevan.tyty.inst.ui.books;

import com.quanevan.service.apppages.model.CustomConfigResponse.ModulesBean;
import com.quanevan.service.apppages.model.eMainItemActionType;

/**
 * The books / teach page as BookModuleDispatcher fills it: one entry per module the session may
 * see, each with its display name and icon url (custom modules come as their bean).
 */
public interface BookModuleView {
    void addAgcContent(String name, String iconUrl);
    void addAiReadTogether(String name, String iconUrl);
    void addAiSparring(String name, String iconUrl);
    void addAllContent(String name, String iconUrl);
    void addAttainment(String name, String iconUrl);
    void addBigCat(String name, String iconUrl);
    void addChampionBook(String name, String iconUrl);
    void addChinese(String name, String iconUrl);
    /**
     * Unlike most entries, this one, addSchoolCourse and addSchoolMaterial receive the caller's
     * isClassContentMgr flag alongside the name and icon url.
     */
    void addClassBook(boolean isClassContentMgr, String name, String iconUrl);
    void addClasses(String name, String iconUrl);
    void addClassesManage(String name, String iconUrl);
    void addCluesManage(String name, String iconUrl);
    /**
     * The action type comes from the caller, so one method serves any configured module;
     * addMainItemModule and addOxfordCourse work the same way.
     */
    void addConfigModule(String name, String iconUrl, eMainItemActionType actionType);
    void addContour(String name, String iconUrl);
    void addCourse(String name, String iconUrl);
    void addCourseManage(String name, String iconUrl);
    void addCreationCourseware(String name, String iconUrl);
    /**
     * Takes the whole bean because the target can depend on its apply type, link url and action
     * type, not only on its name.
     */
    void addCustomModule(ModulesBean bean);
    void addDictation(String name, String iconUrl);
    void addDubbing(String name, String iconUrl);
    void addEmployeeCount(String name, String iconUrl);
    void addEnglish(String name, String iconUrl);
    void addEvaluationCenter(String name, String iconUrl);
    void addExamPaper(String name, String iconUrl);
    void addFollowManage(String name, String iconUrl);
    void addFollowToday(String name, String iconUrl);
    void addFriendShareContent(String name, String iconUrl);
    void addGreatPicture(String name, String iconUrl);
    void addHaiMaCourse(String name, String iconUrl);
    void addHaiMaKnight(String name, String iconUrl);
    void addHulalaBook(String name, String iconUrl);
    void addLevelTest(String name, String iconUrl);
    void addMainItemModule(String name, String iconUrl, eMainItemActionType actionType);
    void addMathematical(String name, String iconUrl);
    void addMentalArithmetic(String name, String iconUrl);
    void addMetronome(String name, String iconUrl);
    void addNGBook(String name, String iconUrl);
    void addOrganizationStructure(String name, String iconUrl);
    void addOxfordCourse(String name, String iconUrl, eMainItemActionType actionType);
    void addPublicContent(String name, String iconUrl);
    void addRaz(String name, String iconUrl);
    void addReadArea(String name, String iconUrl);
    void addReadAreaManage(String name, String iconUrl);
    void addReadContent(String name, String iconUrl);
    void addRealDialogue(String name, String iconUrl);
    void addReciteWord(String name, String iconUrl);
    void addRecommendRead(String name, String iconUrl);
    void addRenewWarning(String name, String iconUrl);
    void addSchoolCourse(boolean isClassContentMgr, String name, String iconUrl);
    void addSchoolCourseware(String name, String iconUrl);
    void addSchoolMaterial(boolean isClassContentMgr, String name, String iconUrl);
    void addSeriesCourses(String name, String iconUrl);
    void addStudentCount(String name, String iconUrl);
    void addTeachOrLearn(String name, String iconUrl);
    /**
     * Carries a module id besides the name and icon url, for teach-or-learn entries tied to one
     * module.
     */
    void addTeachOrLearnModule(String moduleId, String name, String iconUrl);
}
