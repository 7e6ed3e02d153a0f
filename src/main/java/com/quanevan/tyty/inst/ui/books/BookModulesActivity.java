/*
 * Builds the books / teach page as a scrolling list of text rows and acts as the BookModuleView
 * that BookModuleDispatcher calls during onCreate. The dispatcher reads the modules of the app
 * pages config and calls one add method per module to show, so rows appear in the order of those
 * calls. Every add method ends in addRow with a Runnable. Most wrap MainItemDispatcher.start with
 * an action type through add; others start a screen directly. Nothing runs until a row is tapped,
 * and each tap starts its screen again.
 */
package com.quanevan.tyty.inst.ui.books;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomConfigResponse.ModulesBean;
import com.quanevan.service.apppages.model.eApplyType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.inst.activity.main.MainItemDispatcher;
import com.quanevan.tyty.inst.ui.books.modules.BookModuleDispatcher;
import com.quanevan.tyty.inst.ui.course.CourseActivity;
import com.quanevan.tyty.inst.ui.ngbook.NGBookActivity;
import com.quanevan.tyty.inst.ui.opw.ui.WebViewActivity;

/**
 * The books / teach page: one row per module BookModuleDispatcher lets this session see (from the
 * loaded app pages config); a row starts its module's screen (library types, shares, graded readers,
 * series-course tab, a custom link's web page), the others through MainItemDispatcher.
 */
public class BookModulesActivity extends BaseActivity implements BookModuleView {
    /**
     * Created in onCreate before the dispatcher runs; every add method appends to it, so none of
     * them may be called earlier.
     */
    private LinearLayout list;

    /**
     * These two extra keys must stay the same as the ones onCreate reads back.
     */
    public static void start(BaseActivity activity, String userSelectedTab, boolean isClassContentMgr) {
        Intent intent = new Intent(activity, BookModulesActivity.class);
        intent.putExtra("userSelectedTab", userSelectedTab);
        intent.putExtra("isClassContentMgr", isClassContentMgr);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // The content view is set before the dispatcher adds rows, so the rows land in a view that
        // is already attached.
        setContentView(scroll);
        // A missing config still reaches the dispatcher, with null modules; what is shown then is
        // up to BookModuleDispatcher.
        CustomConfigResponse config = AppConfig.DisplayConfig.customConfig;
        // The flag defaults to false when the intent lacks it, for example when the activity is
        // started without start().
        BookModuleDispatcher.addModulesForRole(config == null ? null : config.modules, this,
                getIntent().getStringExtra("userSelectedTab"), getIntent().getBooleanExtra("isClassContentMgr", false));
    }

    /**
     * Leaves the choice of screen to MainItemDispatcher. The type is captured now and used at tap
     * time.
     */
    private void add(String name, eMainItemActionType type) {
        addRow(name, () -> MainItemDispatcher.start(this, type));
    }

    /**
     * Rows show only the name, as text with 24-pixel padding on every side.
     */
    private void addRow(String name, Runnable open) {
        TextView row = new TextView(this);
        row.setText(name);
        row.setPadding(24, 24, 24, 24);
        // The Runnable runs on every tap, so tapping twice starts the target twice.
        row.setOnClickListener(v -> open.run());
        list.addView(row);
    }

    /**
     * Starts the screen with an intent that has no extras, for targets that need none.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
    /**
     * Shares-type rows open their activity directly, without going through MainItemDispatcher.
     */
    @Override public void addAgcContent(String name, String iconUrl) { addRow(name, () -> open(OtherSharesAgcActivity.class)); }
    @Override public void addAiReadTogether(String name, String iconUrl) { add(name, eMainItemActionType.aiReadTogether); }
    @Override public void addAiSparring(String name, String iconUrl) { add(name, eMainItemActionType.actionAISparring); }
    @Override public void addAllContent(String name, String iconUrl) { add(name, eMainItemActionType.allContent); }
    @Override public void addAttainment(String name, String iconUrl) { add(name, eMainItemActionType.attainment); }
    /**
     * The string passed tells NGBookActivity which series to show; addNGBook uses the same screen
     * with another string.
     */
    @Override public void addBigCat(String name, String iconUrl) { addRow(name, () -> NGBookActivity.start(this, "Big_Cat_Grading")); }
    /**
     * PublicMetrialActivity gets a material type string; addHulalaBook and addPublicContent differ
     * from this row only in that string.
     */
    @Override public void addChampionBook(String name, String iconUrl) { addRow(name, () -> PublicMetrialActivity.start(this, false, "Champion_Book", null)); }
    @Override public void addChinese(String name, String iconUrl) { add(name, eMainItemActionType.Chinese); }
    @Override public void addClassBook(boolean isClassContentMgr, String name, String iconUrl) { add(name, eMainItemActionType.classBook); }
    @Override public void addClasses(String name, String iconUrl) { add(name, eMainItemActionType.classes); }
    @Override public void addClassesManage(String name, String iconUrl) { add(name, eMainItemActionType.classesManage); }
    @Override public void addCluesManage(String name, String iconUrl) { add(name, eMainItemActionType.cluesManage); }
    /**
     * The caller's action type goes straight to MainItemDispatcher, as in addMainItemModule and
     * addOxfordCourse.
     */
    @Override public void addConfigModule(String name, String iconUrl, eMainItemActionType actionType) { add(name, actionType); }
    @Override public void addContour(String name, String iconUrl) { add(name, eMainItemActionType.contour); }
    @Override public void addCourse(String name, String iconUrl) { add(name, eMainItemActionType.course); }
    @Override public void addCourseManage(String name, String iconUrl) { add(name, eMainItemActionType.courseManage); }
    @Override public void addCreationCourseware(String name, String iconUrl) { add(name, eMainItemActionType.creationCourseware); }
    @Override public void addCustomModule(ModulesBean bean) {
        // Example: a link module with a URL opens it in WebViewActivity. A link module with a null
        // or empty URL, or a module with any other apply type, falls back to its moduleActionType
        // through MainItemDispatcher.
        if (bean.moduleApplyType == eApplyType.link && !TextUtils.isEmpty(bean.moduleLinkUrl)) {
            addRow(bean.moduleName, () -> WebViewActivity.Companion.start(this, bean.moduleLinkUrl));
        } else {
            add(bean.moduleName, bean.moduleActionType);
        }
    }
    @Override public void addDictation(String name, String iconUrl) { add(name, eMainItemActionType.dictation); }
    @Override public void addDubbing(String name, String iconUrl) { add(name, null); }
    @Override public void addEmployeeCount(String name, String iconUrl) { add(name, eMainItemActionType.employeeCount); }
    @Override public void addEnglish(String name, String iconUrl) { add(name, eMainItemActionType.English); }
    @Override public void addEvaluationCenter(String name, String iconUrl) { add(name, eMainItemActionType.evaluationCenter); }
    @Override public void addExamPaper(String name, String iconUrl) { add(name, eMainItemActionType.examPaper); }
    @Override public void addFollowManage(String name, String iconUrl) { add(name, eMainItemActionType.followManage); }
    @Override public void addFollowToday(String name, String iconUrl) { add(name, eMainItemActionType.followToday); }
    @Override public void addFriendShareContent(String name, String iconUrl) { addRow(name, () -> open(OthersSharesActivity.class)); }
    @Override public void addGreatPicture(String name, String iconUrl) { add(name, eMainItemActionType.greatPicture); }
    @Override public void addHaiMaCourse(String name, String iconUrl) { add(name, eMainItemActionType.haiMaCourse); }
    @Override public void addHaiMaKnight(String name, String iconUrl) { add(name, eMainItemActionType.HaiMaKnight); }
    @Override public void addHulalaBook(String name, String iconUrl) { addRow(name, () -> PublicMetrialActivity.start(this, false, "Hulala_Book", null)); }
    @Override public void addLevelTest(String name, String iconUrl) { add(name, eMainItemActionType.levelTest); }
    @Override public void addMainItemModule(String name, String iconUrl, eMainItemActionType actionType) { add(name, actionType); }
    @Override public void addMathematical(String name, String iconUrl) { add(name, eMainItemActionType.Mathematical); }
    @Override public void addMentalArithmetic(String name, String iconUrl) { add(name, eMainItemActionType.Mentalarithmetic); }
    @Override public void addMetronome(String name, String iconUrl) { add(name, eMainItemActionType.metronome); }
    @Override public void addNGBook(String name, String iconUrl) { addRow(name, () -> NGBookActivity.start(this, "NationalGeographic")); }
    @Override public void addOrganizationStructure(String name, String iconUrl) { add(name, eMainItemActionType.organizationStructure); }
    @Override public void addOxfordCourse(String name, String iconUrl, eMainItemActionType actionType) { add(name, actionType); }
    /**
     * Uses MainItemDispatcher's PUBLIC_BOOK_TYPE constant for the material type instead of a
     * literal.
     */
    @Override public void addPublicContent(String name, String iconUrl) { addRow(name, () -> PublicMetrialActivity.start(this, false, MainItemDispatcher.PUBLIC_BOOK_TYPE, null)); }
    @Override public void addRaz(String name, String iconUrl) { add(name, eMainItemActionType.RAZ); }
    @Override public void addReadArea(String name, String iconUrl) { add(name, eMainItemActionType.readArea); }
    @Override public void addReadAreaManage(String name, String iconUrl) { add(name, eMainItemActionType.readAreaManage); }
    @Override public void addReadContent(String name, String iconUrl) { add(name, null); }
    @Override public void addRealDialogue(String name, String iconUrl) { add(name, eMainItemActionType.realDialogue); }
    @Override public void addReciteWord(String name, String iconUrl) { add(name, eMainItemActionType.reciteWord); }
    @Override public void addRecommendRead(String name, String iconUrl) { add(name, eMainItemActionType.recommendRead); }
    @Override public void addRenewWarning(String name, String iconUrl) { add(name, eMainItemActionType.renewWarning); }
    @Override public void addSchoolCourse(boolean isClassContentMgr, String name, String iconUrl) { add(name, null); }
    @Override public void addSchoolCourseware(String name, String iconUrl) { add(name, eMainItemActionType.schoolCourseware); }
    @Override public void addSchoolMaterial(boolean isClassContentMgr, String name, String iconUrl) { add(name, null); }
    @Override public void addSeriesCourses(String name, String iconUrl) {
        // Opens CourseActivity on the tab named by the title MainDataHelper gives seriesCourses,
        // so the tab is picked by that title and not by an index.
        addRow(name, () -> CourseActivity.launchWithTab(this, MainDataHelper.getItemTitle(eMainItemActionType.seriesCourses)));
    }
    @Override public void addStudentCount(String name, String iconUrl) { add(name, eMainItemActionType.studentCount); }
    @Override public void addTeachOrLearn(String name, String iconUrl) { add(name, eMainItemActionType.teachOrLearn); }
    /**
     * Goes to the same teachOrLearn action as addTeachOrLearn; the moduleId does not change where
     * the row leads.
     */
    @Override public void addTeachOrLearnModule(String moduleId, String name, String iconUrl) { add(name, eMainItemActionType.teachOrLearn); }
}
