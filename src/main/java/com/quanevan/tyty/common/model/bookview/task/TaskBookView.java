/*
 * Builds a book view of a DailyTask by turning each task type, in the order of
 * dailyTask.taskTypes, into a TaskGroup of BVTask items created by BVTaskFactory. The constructor
 * stores the mode flags before calling loadTasks, because addGroup reads them while it builds.
 * Types with no tasks produce no group, so group indexes need not match positions in taskTypes.
 * Outside app preview, each group also collects hot lesson ids according to hotOnly and
 * previewMode.
 */
package com.quanevan.tyty.common.model.bookview.task;

import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.media.model.eVoiceAssessType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.subjectmodel.MathSubjectModel;
import com.quanevan.tyty.common.app.subjectmodel.ScienceSubjectModel;
import com.quanevan.tyty.common.model.bookview.IBookView;
import com.quanevan.tyty.common.model.bookview.IBookViewGroup;
import com.quanevan.tyty.common.model.bookview.eBookViewType;
import com.quanevan.tyty.common.model.task.DailyTask;
import com.quanevan.tyty.common.model.task.TaskArray;
import com.quanevan.tyty.common.model.task.TaskElement;

import java.util.ArrayList;
import java.util.List;

public class TaskBookView implements IBookView {
    private DailyTask dailyTask;
    private boolean previewMode;
    private boolean hotOnly;
    private boolean reviewMode;

    @Override
    public IBookViewGroup getItem(int index) {
        // Returns null for an index past the end, through getGroup.
        TaskGroup group = getGroup(index);
        return group;
    }

    /**
     * Initialized at its declaration, which runs before the constructor body, so loadTasks can
     * append to it.
     */
    private List<TaskGroup> groups = new ArrayList<TaskGroup>();

    public TaskBookView(DailyTask dailyTask, boolean previewMode, boolean reviewMode, boolean hotOnly) {
        this.previewMode = previewMode;
        this.reviewMode = reviewMode;
        this.hotOnly = hotOnly;

        // A null DailyTask leaves the view with no groups and a null dailyTask field.
        loadTasks(dailyTask);
    }

    public TaskBookView(DailyTask dailyTask, boolean previewMode, boolean reviewMode) {
        this(dailyTask, previewMode, reviewMode, false);
    }

    private void loadTasks(DailyTask dtask) {
        if (dtask == null) {
            return;
        }
        dailyTask = dtask;

        for (eTaskType type : dailyTask.taskTypes) {

            // The custom-task title choice differs by subject. Math and science use
            // description_zdy whenever hasNewCustomTask is set. Other subjects also require that
            // there is no examination paper, and otherwise fall back to description_c_zuo_chuang.
            if (type == eTaskType.custom) {


                //数学或者科学的作业
                if(AppConfig.subjectModel instanceof MathSubjectModel || AppConfig.subjectModel instanceof ScienceSubjectModel)
                {
                    addGroup(eTaskType.custom, solid.ren.skinlibrary.b.i.c(AppConfig.subjectModel.hasNewCustomTask?
                            R.string.description_zdy :
                            R.string.description_c_zuo_chuang));
                }else {
                    addGroup(eTaskType.custom, solid.ren.skinlibrary.b.i.c(AppConfig.subjectModel.hasNewCustomTask && !AppConfig.subjectModel.hasExaminationPaper() ?
                            R.string.description_zdy :
                            R.string.description_c_zuo_chuang));
                }
            } else {
                addGroup(type, solid.ren.skinlibrary.b.i.a(type));
            }
        }

    }


    @Override
    public eBookViewType getViewType() {
        return eBookViewType.task;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    public List<TaskGroup> getGroups() {
        return groups;
    }

    public TaskGroup getGroup(int index) {
        // Only the upper bound is checked; a negative index reaches List.get, which throws
        // IndexOutOfBoundsException.
        if (index >= getCount()) {
            return null;
        }

        return groups.get(index);
    }

    @Override
    public String getTitle() {
        return solid.ren.skinlibrary.b.i.c(R.string.description_mrrw);
    }

    @Override
    public boolean isLocked() {
        return false;
    }



    @Override
    public eVoiceAssessType getVoiceAssessType() {
        return eVoiceAssessType.ok;
    }

    @Override
    public String getSubTitle() {
        return "";
    }

    @Override
    public String getDescription() {
        return null;
    }


    private void addGroup(eTaskType type, String title) {

        // AppConfig.isPreview is the app-wide check, separate from the previewMode field. In app
        // preview the groups are built the same way but get no hot ids.
        if(AppConfig.isPreview()){
            addPreviewGroup(type,title);
            return;
        }

        TaskArray taskArray = dailyTask.getTasks(type);
        if (taskArray != null && taskArray.getTaskCount() > 0) {
            TaskGroup group = new TaskGroup(type, title);
            for (TaskElement element : taskArray.getTaskElements()) {
                // reviewMode is handed to the factory, while previewMode is set on each task after
                // it is created.
                BVTask task = BVTaskFactory.create(element, reviewMode);
                task.mIsPreviewMode = previewMode;
                group.addItem(task);

                // In hotOnly mode, a task's own hasHot flag decides alone, even when previewMode
                // is set.
                if (hotOnly) {
                    if (task.hasHot()) {
                        group.addHot(task.getLessonId());
                    }
                } else {

                    if (!previewMode) {
                        // A task with -1 days left is hot even when done, and a task with 2 days
                        // left is hot only while not done.
                        if (task.getTaskDaysLeft() < 0 || !task.isDone()) {
                            group.addHot(task.getLessonId());
                        }
                    }
                }
            }
            groups.add(group);
        }
    }

    private void addPreviewGroup(eTaskType type,String title){
        TaskArray taskArray = dailyTask.getTasks(type);
        if (taskArray != null && taskArray.getTaskCount() > 0) {
            TaskGroup group = new TaskGroup(type, title);
            for (TaskElement element : taskArray.getTaskElements()) {
                BVTask task = BVTaskFactory.create(element, reviewMode);
                task.mIsPreviewMode = previewMode;
                group.addItem(task);
            }
            groups.add(group);
        }
    }

    @Override
    public eBookType getBookType() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public String getShareUser() {
        return "";
    }
}
