/*
 * Caches, for the signed-in user, whether each content area (tasks, moments, lectures, growth
 * diary, groups, works and per-group resources) has any content, so that screens can hide empty
 * areas while hide mode applies. Hide mode applies only when a session is logged in and the user's
 * subject model is in a subject list that is downloaded and parsed with Gson; until that list
 * arrives, every subject counts as allowed. checkStudentHideMode and checkGroupHideMode start
 * several service queries under a TaskGroup, and each query's callback writes a shared field of
 * the singleton before finishing its task. Every getter except getHasOpuses reads those fields and
 * returns true whenever hide mode does not apply.
 */
package com.quanevan.tyty.common.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.quanevan.common.Utils.FileHelper;
import com.quanevan.common.Utils.FileReadUtils;
import com.quanevan.common.Utils.TaskGroup;
import com.quanevan.common.app.AppContext;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.common.cominterface.OnFinishListener;
import com.quanevan.common.downloader.DownloadListener;
import com.quanevan.common.downloader.eDownloadQuene;
import com.quanevan.service.apppages.model.EduSubjectsResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.community.model.MomentResponse;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;
import com.quanevan.service.social.model.HaveAnyLectureByGroupResponse;
import com.quanevan.service.social.model.HaveAnyLectureResponse;
import com.quanevan.service.social.model.HaveCommunityMomentResponse;
import com.quanevan.service.social.model.HaveGroupResponse;
import com.quanevan.service.social.model.HaveGrowthDiaryResponse;
import com.quanevan.service.social.model.HaveTaskResponse;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.course.GrowthDiaryResponse;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.service.social.model.eWorkcellDoneStatus;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.service.user.model.OpusesResponse;
import com.quanevan.service.user.model.eQueryOpusParam;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.manager.download.DownloadResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HideModeChecker {
    /**
     * Local copy of the subject list: loadEduSubjects copies each downloaded file here and
     * readEduSubjects parses it from here.
     */
    private static final String eduSubjectsPath = AppConfig.DisplayConfig.dataDir + "eduSubjects.json";
    private static HideModeChecker instance;
    /**
     * Stays null until a download parses; while it is null, isSubjectAllowed allows every subject
     * and starts another download.
     */
    private EduSubjectsResponse eduSubjects;
    /**
     * These flags start false and only a successful server response writes them, so a failed query
     * keeps the previous answer.
     */
    private boolean haveTask = false;
    private boolean haveCommunityMoment = false;
    private boolean haveAnyLecture = false;
    /**
     * Written only by checkGroupLectures and read only by the completion handler of
     * checkGroupHideMode.
     */
    private boolean haveAnyLectureByGroup = false;
    private boolean haveGrowthDiary = false;
    private boolean haveGroup = false;
    /**
     * Set to true by skipMdseList without any request; no server response writes it.
     */
    private boolean mdseHidden = false;
    /**
     * Written by setHasOpuses, by both branches of checkOpuses and by updateOpusesFlag, whichever
     * ran last.
     */
    private boolean hasOpuses = false;
    /**
     * These group-scoped flags are overwritten by each checkGroupHideMode call, so they describe
     * the last group that was checked.
     */
    private boolean havePlanTask = false;
    private boolean haveSerialTask = false;
    private boolean haveClassMoment = false;
    private boolean haveBook = false;
    private boolean haveLessonAgc = false;
    private boolean havePaper = false;
    private boolean haveMusic = false;
    private boolean haveTutorial = false;

    /**
     * Unlike the other flags it starts true, so the diary stays available until
     * checkGrowthDiaryList finds an empty list.
     */
    private boolean growthDiaryAvailable = true;

    /**
     * Lets a caller set the flag directly; the next opus query that succeeds overwrites this
     * value.
     */
    public void setHasOpuses(boolean val) {
        hasOpuses = val;
    }

    /**
     * Private, so getInstance is the only way to obtain the shared cache.
     */
    private HideModeChecker() {

    }

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once the instance
     * exists, and the second test inside the lock keeps two racing threads from each creating one.
     */
    public static HideModeChecker getInstance() {
        if (instance == null) {
            synchronized (HideModeChecker.class) {
                if (instance == null) {
                    instance = new HideModeChecker();
                }
            }
        }
        return instance;
    }


    /**
     * Outside hide mode the area is always reported present; inside it, the last cached server
     * answer is returned, which is false before any successful checkTasks. Calling
     * isStudentHideMode can itself start a subject-list download.
     */
    public boolean getHaveTask() {
        if (isStudentHideMode()) {
            return haveTask;
        } else {
            return true;
        }
    }

    public boolean getHaveCommunityMoment() {
        if (isStudentHideMode()) {
            return haveCommunityMoment;
        } else {
            return true;
        }
    }


    public boolean getHaveAnyLecture() {
        if (isStudentHideMode()) {
            return haveAnyLecture;
        } else {
            return true;
        }
    }

    public boolean getHaveGrowthDiary() {
        if (isStudentHideMode()) {
            return haveGrowthDiary;
        } else {
            return true;
        }
    }

    public boolean getHaveGroup() {
        if (isStudentHideMode()) {
            return haveGroup;
        } else {
            return true;
        }
    }

    /**
     * Returns true outside hide mode, and inside hide mode returns true only after skipMdseList
     * has run; before that it returns false.
     */
    public boolean getMdseHidden() {
        if (isStudentHideMode()) {
            return mdseHidden;
        } else {
            return true;
        }
    }

    /**
     * The only getter that ignores hide mode: it returns the cached flag for every user.
     */
    public boolean getHasOpuses() {
        return hasOpuses;
    }

    /**
     * Returns the default true inside hide mode until checkGrowthDiaryList has seen an empty diary
     * list.
     */
    public boolean getGrowthDiaryAvailable() {
        if (isStudentHideMode()) {
            return growthDiaryAvailable;
        }
        return true;
    }

    /**
     * Reflects the group passed to the most recent checkGroupHideMode call, not the current group
     * in general.
     */
    public boolean getHavePlanTask() {
        if (isStudentHideMode()) {
            return havePlanTask;
        }
        return true;
    }

    public boolean getHaveSerialTask() {
        if (isStudentHideMode()) {
            return haveSerialTask;
        }
        return true;
    }

    public boolean getHaveBook() {
        if (isStudentHideMode()) {
            return haveBook;
        }
        return true;
    }

    public boolean getHaveLessonAgc() {
        if (isStudentHideMode()) {
            return haveLessonAgc;
        }
        return true;
    }

    public boolean getHavePaper() {
        if (isStudentHideMode()) {
            return havePaper;
        }
        return true;
    }

    public boolean getHaveMusic() {
        if (isStudentHideMode()) {
            return haveMusic;
        }
        return true;
    }

    public boolean getHaveTutorial() {
        if (isStudentHideMode()) {
            return haveTutorial;
        }
        return true;
    }

    /**
     * Each field tells whether the matching query changed the cached flag, not whether content
     * exists. Example: haveTask cached as false and the server now says true gives hasTask true; a
     * second check with the same answer gives false.
     */
    public static class HideModeResult {
        protected boolean hasTask;
        protected boolean hasCommunityMoment;
        protected boolean hasLecture;
        protected boolean hasLibraryItem;
        protected boolean hasGrowthDiary;
        protected boolean hasGroup;
        protected boolean hasMdse;
        protected boolean hasOpuses;

        /**
         * True when at least one cached area flag differs from its value before this check.
         */
        public boolean hasAny() {
            return hasTask || hasCommunityMoment || hasLecture || hasLibraryItem || hasGrowthDiary || hasGroup || hasMdse || hasOpuses;
        }
    }

    /**
     * In hide mode, seven checks share one result object, and the caller receives it once the
     * group reports completion. Outside hide mode the callback runs at once with success true and
     * all fields false, so hasAny returns false. The completion handler is attached after the
     * checks are started, and skipMdseList finishes its task synchronously before that.
     */
    public void checkStudentHideMode(OnFinishListener<Boolean, HideModeResult> callback) {

        final HideModeResult result = new HideModeResult();

        if (isStudentHideMode()) {
            TaskGroup tasks = new TaskGroup("checkStudentHideModeType");
            checkTasks(tasks.newTask("checkIfThereAreAnyTasks"), result);
            checkCommunityMoments(tasks.newTask("checkIfThereAreAnyCommunityMoment"), result);
            checkLectures(tasks.newTask("checkIfThereAreAnyHaveAnyLecture"), result);
            checkGrowthDiary(tasks.newTask("checkIfThereAreAnyGrowthDiary"), result);
            checkGroups(tasks.newTask("checkIfThereAreAnyGroup"), result);
            skipMdseList(tasks.newTask("checkIfThereAreAnyMdseList"), result);
            checkOpuses(tasks.newTask("checkUserOpuses"), result);

            tasks.setOnAllFinished(new CompletionCallback() {
                @Override
                public void onFinish(boolean success) {
                    if (callback != null) {
                        callback.onFinish(success, result);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onFinish(true, result);
            }
        }
    }

    /**
     * Non-static inner class; its fields default to false, so nothing is hidden unless the group
     * completion sets them.
     */
    public class GroupHideResult {
        public boolean hideLectures;
        public boolean hideTasks;
        public boolean hideMoments;
        public boolean hideResources;
    }

    /**
     * In hide mode, the per-group queries update the shared flags, and the completion handler
     * turns them into hide decisions. Example: plan tasks empty and serial tasks returning one
     * share gives hideTasks false, since either kind keeps the area. Outside hide mode the result
     * comes back with every field false.
     */
    public void checkGroupHideMode(String groupId, OnFinishListener<Boolean, GroupHideResult> callback) {

        final GroupHideResult result = new GroupHideResult();
        if (isStudentHideMode()) {
            TaskGroup tasks = new TaskGroup("checkStudentHideGroupModeType");
            checkGroupLectures(groupId, tasks.newTask("checkIfThereAreAnyHaveAnyLectureGroup"));
            checkGroupPlanTask(groupId, tasks.newTask("checkGroupPlanTask"));
            checkGroupSerialTask(groupId, tasks.newTask("checkGroupSerialTask"));
            checkClassMoments(groupId, tasks.newTask("checkClassMoments"));
            // The material-library setting picks which resource kinds are queried, music and
            // tutorials or books, lesson items and exam papers; the flags of the branch not taken
            // keep values from earlier calls.
            if(AppConfig.settings.myMaterialLibrary!=null){
                checkShowMusic(groupId, tasks.newTask("checkShowMusic"));
                checkShowTutorial(groupId, tasks.newTask("checkShowTutorial"));
            } else {
                checkGroupBook(groupId, tasks.newTask("checkGroupBook"));
                checkGroupLessonAgc(groupId, tasks.newTask("checkGroupLessonAgc"));
                checkGroupExaminationPaper(groupId, tasks.newTask("checkGroupExaminationPaper"));
            }


            tasks.setOnAllFinished(new CompletionCallback() {
                @Override
                public void onFinish(boolean success) {
                    if (callback != null) {
                        // The hide fields are computed only when a callback exists, and they read
                        // the shared flags after all queries have reported.
                        result.hideLectures = !haveAnyLectureByGroup;
                        result.hideTasks = !(havePlanTask || haveSerialTask);
                        result.hideMoments = !haveClassMoment;
                        // The same setting is read again here so that hideResources uses only the
                        // flags of the branch whose queries just ran.
                        if(AppConfig.settings.myMaterialLibrary!=null){
                            result.hideResources =  !(haveMusic || haveTutorial);
                        } else {
                            result.hideResources =  !(haveBook || haveLessonAgc || havePaper);
                        }
                        callback.onFinish(success, result);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onFinish(true, result);
            }
        }

    }

    /**
     * Queries whether the user has tasks. The change flag is computed before the cached field is
     * overwritten, so the comparison uses the previous answer.
     */
    private void checkTasks(final CompletionCallback callback, final HideModeResult result) {
        CourseService.taskService.haveTask(AppConfig.AppSession.currentUser.userId, new ResponseCallback<HaveTaskResponse>() {
            @Override
            public void onFinish(HaveTaskResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {

                    if (result != null) {
                        result.hasTask = haveTask != response.haveTask;
                    }

                    haveTask = response.haveTask;

                }
                // Finished with true on failure too, so the group still completes and the cached
                // flag keeps its earlier value.
                callback.onFinish(true);
            }
        });
    }

    /**
     * Same pattern as checkTasks, but the query is keyed by the user's institution id instead of
     * the user id.
     */
    public void checkCommunityMoments(final CompletionCallback callback, final HideModeResult result) {
        CourseService.communityService.haveCommunityMoment(AppConfig.AppSession.currentUser.instId, new ResponseCallback<HaveCommunityMomentResponse>() {
            @Override
            public void onFinish(HaveCommunityMomentResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {

                    if (result != null) {
                        result.hasCommunityMoment = haveCommunityMoment != response.haveCommunityMoment;
                    }

                    haveCommunityMoment = response.haveCommunityMoment;
                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Same pattern, with a query that takes no id at all.
     */
    public void checkLectures(final CompletionCallback callback, final HideModeResult result) {
        CourseService.lectureService.haveAnyLecture(new ResponseCallback<HaveAnyLectureResponse>() {
            @Override
            public void onFinish(HaveAnyLectureResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {

                    if (result != null) {
                        result.hasLecture = haveAnyLecture != response.haveAnyLecture;
                    }

                    haveAnyLecture = response.haveAnyLecture;

                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Same pattern for the user's growth diary; unlike checkGrowthDiaryList it reads a yes/no
     * answer rather than a list.
     */
    public void checkGrowthDiary(final CompletionCallback callback, final HideModeResult result) {
        CourseService.growthDiaryService.haveGrowthDiary(AppConfig.AppSession.currentUser.userId, new ResponseCallback<HaveGrowthDiaryResponse>() {
            @Override
            public void onFinish(HaveGrowthDiaryResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {

                    if (result != null) {
                        result.hasGrowthDiary = haveGrowthDiary != response.haveGrowthDiary;
                    }

                    haveGrowthDiary = response.haveGrowthDiary;
                }
                callback.onFinish(true);
            }
        });
    }


    /**
     * Same pattern for whether the user belongs to any group.
     */
    public void checkGroups(final CompletionCallback callback, final HideModeResult result) {
        CourseService.groupService.haveGroup(AppConfig.AppSession.currentUser.userId, new ResponseCallback<HaveGroupResponse>() {
            @Override
            public void onFinish(HaveGroupResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {

                    if (result != null) {
                        result.hasGroup = haveGroup != response.haveGroup;
                    }

                    haveGroup = response.haveGroup;

                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Sends no request: reports no change, marks the area hidden and finishes its task immediately
     * on the calling thread. A null callback is tolerated here.
     */
    public void skipMdseList(final CompletionCallback callback, final HideModeResult result) {

        if (result != null) {
            result.hasMdse = false;
        }
        mdseHidden = true;
        if (callback != null) {
            callback.onFinish(true);
        }
    }

    /**
     * In priority product-show mode, collects shares from two story queries and decides from their
     * combined count; otherwise decides from the user's own opuses. Only the second branch writes
     * result.hasOpuses, so in the first branch the result always reports no change for opuses.
     */
    public void checkOpuses(final CompletionCallback callback, final HideModeResult result) {
        if (AppConfig.settings.priorityProductShow()) {
            // Both response callbacks append to this list, and updateOpusesFlag reads its size
            // once both tasks have reported.
            List<Object> list = new ArrayList<>();
            TaskGroup tasks = new TaskGroup("all_ProductShow");

            CompletionCallback recommendDone = tasks.newTask("RecommendStory");
            CompletionCallback storySharesDone = tasks.newTask("StoryShares");

            // The nested group's completion is attached before either request is sent.
            tasks.setOnAllFinished(allSucceeded -> updateOpusesFlag(list, callback, allSucceeded));
            // Unlike the silent checks, these two pass a message text looked up from a string
            // resource to ResponseChecker2.
            CourseService.shareService.getRecommendShares(eQueryMeidaType.story, 0, 5, new ResponseCallback<SharesResponse>() {
                @Override
                public void onFinish(SharesResponse res, Exception e) {
                    if (ResponseChecker2.check(res, e, solid.ren.skinlibrary.b.i.c(R.string.message_tst_get_data))) {
                        if (res.shares != null) {
                            list.addAll(res.shares);
                        }
                    }
                    recommendDone.onFinish(true);
                }
            });

            // Today's date string and the current group's id go into the group shares query, so a
            // current group must be set when this branch runs.
            String today = DateUtils.instance.getTodayString();
            CourseService.shareService.getShares(eQueryMeidaType.story, eCrowdScope.all, eTimeScope.all, AppConfig.AppSession.currentGroup.groupId, today, 0, 5, new ResponseCallback<SharesResponse>() {
                @Override
                public void onFinish(SharesResponse res, Exception e) {
                    if (ResponseChecker2.check(res, e, solid.ren.skinlibrary.b.i.c(R.string.message_tst_get_product))) {
                        if (res.shares != null) {
                            list.addAll(res.shares);
                        }
                    }
                    storySharesDone.onFinish(true);
                }
            });
        } else {
            // The user's own opuses of every media type; the flag becomes true when the list is
            // non-null and has at least one entry.
            CourseService.shareService.getOpuses(eQueryMeidaType.all, AppConfig.AppSession.currentUser.userId, eQueryOpusParam.all, 0, 5, new ResponseCallback<OpusesResponse>() {
                @Override
                public void onFinish(OpusesResponse response, Exception e) {
                    if (ResponseChecker2.check(response, e, "", false, false)) {
                        if (result != null) {
                            // Compared before assignment: cached false and a response with two
                            // opuses gives true, and a repeated response then gives false.
                            result.hasOpuses = hasOpuses != ((response.opuses != null && response.opuses.size() > 0));
                        }

                        hasOpuses = (response.opuses != null && response.opuses.size() > 0);
                    }
                    callback.onFinish(true);
                }
            });
        }
    }

    /**
     * hasOpuses becomes true when either request added at least one share; example: no recommended
     * shares and two group shares gives true. The outer task is always finished with success true.
     */
    private void updateOpusesFlag(List<Object> list, CompletionCallback callback, boolean allSucceeded) {
        hasOpuses = list.size() > 0;
        callback.onFinish(true);
    }




    /**
     * Writes only the shared flag, with no change tracking, because GroupHideResult is derived
     * from the flags at completion.
     */
    public void checkGroupLectures(String groupId, CompletionCallback callback) {
        CourseService.lectureService.haveAnyLectureByGroup(groupId, new ResponseCallback<HaveAnyLectureByGroupResponse>() {
            @Override
            public void onFinish(HaveAnyLectureByGroupResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {

                    haveAnyLectureByGroup = response.haveAnyLectureByGroup;
                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Asks for plan-type workcells of the group with any done status; the lambda hands the
     * response to handleGroupPlanTask.
     */
    public void checkGroupPlanTask(String groupId, CompletionCallback callback) {
        CourseService.shareService.getGroupWorkcells(groupId, eQueryMeidaType.workcell, null, 0, 5, null, eWorkcellType.plan, eWorkcellDoneStatus.all,
                (res, e) -> handleGroupPlanTask(callback, res, e));
    }

    /**
     * The flag becomes true only for a non-null response with at least one share; the task
     * finishes whether or not the check passed.
     */
    private void handleGroupPlanTask(CompletionCallback callback, SharesResponse res, Exception e) {
        if (ResponseChecker2.check(res, e, "", false, false)) {
            havePlanTask = res!=null && res.shares!=null && res.shares.size()>0;
        }
        callback.onFinish(true);
    }

    /**
     * Same as checkGroupPlanTask but for serial-type workcells, so either kind can keep the tasks
     * area visible.
     */
    public void checkGroupSerialTask(String groupId, CompletionCallback callback) {
        CourseService.shareService.getGroupWorkcells(groupId, eQueryMeidaType.workcell, null, 0, 5, null, eWorkcellType.serial, eWorkcellDoneStatus.all,
                (res, e) -> handleGroupSerialTask(callback, res, e));
    }

    private void handleGroupSerialTask(CompletionCallback callback, SharesResponse res, Exception e) {
        if (ResponseChecker2.check(res, e, "", false, false)) {
            haveSerialTask = res!=null && res.shares!=null && res.shares.size()>0;
        }
        callback.onFinish(true);
    }

    /**
     * Looks for class moments targeted at the institution class; at least one moment keeps the
     * moments area visible.
     */
    public void checkClassMoments(String groupId, CompletionCallback callback) {
        CourseService.communityService.getMoments(groupId, eMomentType.class_moment, eTargetType.inst_class, 0, 5, new ResponseCallback<MomentResponse>() {
            @Override
            public void onFinish(MomentResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {
                    haveClassMoment = response!=null && response.moments!=null && response.moments.size()>0;
                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Book papers of the group; together with lesson items and exam papers it decides
     * hideResources when no material library is configured.
     */
    public void checkGroupBook(String groupId, CompletionCallback callback) {
        CourseService.paperService.getGroupPapers(groupId, eQueryMeidaType.book, 0, 5, "", new ResponseCallback<PapersResponse>() {
            @Override
            public void onFinish(PapersResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {
                    haveBook = response!=null && response.papers!=null && response.papers.size()>0;
                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Lesson papers of the group, counted like books.
     */
    public void checkGroupLessonAgc(String groupId, CompletionCallback callback) {
        CourseService.paperService.getGroupPapers(groupId, eQueryMeidaType.show_lesson_agc, 0, 5, "", new ResponseCallback<PapersResponse>() {
            @Override
            public void onFinish(PapersResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {
                    haveLessonAgc = response!=null && response.papers!=null && response.papers.size()>0;
                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Exam papers come from the share service instead of the paper service, so the flag is read
     * from shares, not papers.
     */
    public void checkGroupExaminationPaper(String groupId, CompletionCallback callback) {
        CourseService.shareService.getGroupShares(groupId, eQueryMeidaType.examinationPaper, 0, 5, null, new ResponseCallback<SharesResponse>() {
            @Override
            public void onFinish(SharesResponse response, Exception e) {
                if (ResponseChecker2.check(response, e, "", false, false)) {
                    havePaper = response!=null && response.shares!=null && response.shares.size()>0;
                }
                callback.onFinish(true);
            }
        });
    }

    /**
     * Music papers of the group; with tutorials it decides hideResources when a material library
     * is configured.
     */
    public void checkShowMusic(String groupId, CompletionCallback callback) {
        CourseService.paperService.getGroupPapers(groupId, eQueryMeidaType.show_music, 0, 5, null, (res, e) -> handleShowMusic(callback, res, e));
    }

    private void handleShowMusic(CompletionCallback callback, PapersResponse res, Exception e) {
        if (ResponseChecker2.check(res, e, "", false, false)) {
            haveMusic = res!=null && res.papers!=null && res.papers.size()>0;
        }
        callback.onFinish(true);
    }

    /**
     * Tutorial papers of the group, counted like music.
     */
    public void checkShowTutorial(String groupId, CompletionCallback callback) {
        CourseService.paperService.getGroupPapers(groupId, eQueryMeidaType.show_tutorial, 0, 5, null, (res, e) -> handleShowTutorial(callback, res, e));
    }

    private void handleShowTutorial(CompletionCallback callback, PapersResponse res, Exception e) {
        if (ResponseChecker2.check(res, e, "", false, false)) {
            haveTutorial = res!=null && res.papers!=null && res.papers.size()>0;
        }
        callback.onFinish(true);
    }

    /**
     * Runs outside the TaskGroup flows and accepts a null callback. Outside hide mode it sends no
     * request and leaves growthDiaryAvailable unchanged.
     */
    public void checkGrowthDiaryList(CompletionCallback callback) {

        if (isStudentHideMode()) {
            CourseService.growthDiaryService.getGrowthDiaries(0, 5, new ResponseCallback<GrowthDiaryResponse>() {
                @Override
                public void onFinish(GrowthDiaryResponse g, Exception error) {
                    if (ResponseChecker2.check(g, error, solid.ren.skinlibrary.b.i.c(R.string.message_tst_get) + solid.ren.skinlibrary.b.i.c(R.string.description_czrj))) {

                        // An empty or null diary list makes the diary unavailable; a failed
                        // request keeps the previous value.
                        growthDiaryAvailable = g.result !=null && g.result.size()>0;
                    }
                    if (callback != null) {
                        callback.onFinish(true);
                    }
                }
            });
        } else if (callback != null) {
            callback.onFinish(true);
        }
    }


    /**
     * The && short-circuits, so the subject check, and any download it starts, happens only for a
     * logged-in session.
     */
    private boolean isStudentHideMode() {
        return isLoggedIn() && isSubjectAllowed();
    }

    // Until the subject list has been loaded, the subject counts as allowed and a download is started.
    private boolean isSubjectAllowed() {

        if (eduSubjects != null) {
            // Once loaded, the list decides: a subject model missing from the subject list turns
            // hide mode off.
            return eduSubjects.subjects.contains(AppConfig.settings.subjectModel);
        }

        // The listener does nothing because loadEduSubjects stores the parsed list in eduSubjects
        // itself; each call made while the list is still missing starts another download with
        // three retries.
        loadEduSubjects(AppContext.shared.contextProvider.getContext(), new DownloadListener<EduSubjectsResponse>() {
            @Override
            public void onFinish(boolean success, EduSubjectsResponse eduSubjectsResponse) {

            }
        },3);
        return true;
    }

    private boolean isLoggedIn() {
        return AppConfig.AppSession.isLoggedIn();
    }

    // Downloads the subject list; if it cannot be parsed, the download is repeated up to repeatCount more times.
    public void loadEduSubjects(Context activity, DownloadListener<EduSubjectsResponse> callback, int repeatCount) {

        // The timestamp fragment appended below makes every request URL distinct.
        String eduSubjectsUrl = "https://res.example/download/appui/edu/response/eduSubjects.json";

        AppConfig.downloader.download(eduSubjectsUrl + "#" + System.currentTimeMillis(), true, true, eDownloadQuene.priority, null, null, new DownloadListener<DownloadResult>() {
            @Override
            public void onFinish(boolean success, DownloadResult result) {
                if (success) {
                    try {
                        // A failed copy is only printed; parsing still reads whatever file is at
                        // the local path, which may be from an earlier download.
                        FileHelper.copyFile(result.filePath, eduSubjectsPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The field is assigned before the callback runs, so isSubjectAllowed sees the
                    // list even though its listener is empty.
                    eduSubjects = readEduSubjects(activity, eduSubjectsPath, EduSubjectsResponse.class);
                    if (eduSubjects != null) {
                        if (callback != null) {
                            callback.onFinish(true, eduSubjects);
                        }
                    } else {
                        // With repeatCount 3, an unparsable file leads to at most four downloads;
                        // the last one reports success true with a null list.
                        if (repeatCount == 0) {
                            if (callback != null) {
                                callback.onFinish(true, eduSubjects);
                            }
                        } else {
                            loadEduSubjects(activity, callback, repeatCount - 1);
                        }
                    }
                } else {
                    // A failed download is only logged: the callback is not called and nothing is
                    // retried here, so eduSubjects stays null and the next isSubjectAllowed call
                    // starts over.
                    LSLogUtils.d("initNeedCheckSubject 文件下载失败 " + result);
                }
            }
        });
    }

    /**
     * Reads the file through the application context and parses it with Gson. Gson yields null for
     * null or empty input, and a parse exception is printed and also gives null, which
     * loadEduSubjects treats as a failed read.
     */
    private EduSubjectsResponse readEduSubjects(Context activity, String fileName, Class<EduSubjectsResponse> targetClass) {
        Gson gson = new Gson();

        String json = FileReadUtils.readString(activity.getApplicationContext(), fileName, false);

        EduSubjectsResponse response = null;
        try {
            response = gson.fromJson(json, targetClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
