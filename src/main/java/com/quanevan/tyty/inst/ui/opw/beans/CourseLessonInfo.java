/*
 * Collects a lecture's steps for teaching. Each added step joins the main flow, registers its
 * picture material once in first-seen order, and is filed under the module its plan index names.
 * Modules must already be in the list before steps that refer to them, or those steps stay out of
 * every module. The extra books are set separately and take no part in the flow.
 */
package com.quanevan.tyty.inst.ui.opw.beans;

import com.quanevan.service.social.model.offlineCourse.eCourseOpenType;

import java.util.ArrayList;
import java.util.List;

/**
 * A lecture ready for teaching: its steps in order, the picture materials they show, the
 * teaching plans (modules), and the extra books (teacher book per plan, student book,
 * vocabulary, whiteboard) that can be opened beside the main flow.
 */
public class CourseLessonInfo {

    /**
     * One teaching plan of the lecture: a title and its steps.
     */
    public static class StepsModule {
        private final String title;
        private final List<LessonStep> steps = new ArrayList<>();

        public StepsModule(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public List<LessonStep> getSteps() {
            return steps;
        }

        /**
         * Pages of the plan: a step with slides counts each slide, other steps count one.
         */
        public int getPageCount() {
            // For example, steps with 12 slides, no material, and 0 pages count 12 + 1 + 1 = 14;
            // missing or zero pages count as one page.
            int count = 0;
            for (LessonStep step : steps) {
                PictureProcedure procedure = step.getPictureProcedure();
                count += procedure != null && procedure.pages > 0 ? procedure.pages : 1;
            }
            return count;
        }
    }

    /**
     * A plan of an Oxford-style lecture; it pages the same way as any plan.
     */
    public static class OxfordModuleItem extends StepsModule {
        /**
         * Same title and paging as any module; getName just returns the title.
         */
        public OxfordModuleItem(String title) {
            super(title);
        }

        public String getName() {
            return getTitle();
        }
    }

    private String courseId;
    private String title;
    /**
     * Plain flags set by callers; nothing in this class reads them.
     */
    private boolean prepared;
    private boolean vocabularyEnabled;
    private final List<LessonStep> steps = new ArrayList<>();
    private final List<PictureProcedure> pictureProcedures = new ArrayList<>();
    private final List<StepsModule> modules = new ArrayList<>();
    private final List<PictureProcedure> teacherBooks = new ArrayList<>();
    private PictureProcedure studentBook;
    private PictureProcedure vocabulary;
    private PictureProcedure whiteBoard;

    public CourseLessonInfo(String courseId, String title) {
        this.courseId = courseId;
        this.title = title;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    /**
     * A lecture with at least one slide step is shown on the whiteboard.
     */
    public boolean needsWhiteBoard() {
        // Stops at the first ppt step; a lecture with no steps needs no whiteboard.
        for (LessonStep step : steps) {
            if (step.getOpenType() == eCourseOpenType.ppt) {
                return true;
            }
        }
        return false;
    }

    public boolean isVocabularyEnabled() {
        return vocabularyEnabled;
    }

    public void setVocabularyEnabled(boolean vocabularyEnabled) {
        this.vocabularyEnabled = vocabularyEnabled;
    }

    /**
     * Adds a step to the main flow and to its plan's module, registering its material once.
     */
    public void addStep(LessonStep step) {
        steps.add(step);
        PictureProcedure procedure = step.getPictureProcedure();
        // contains uses the material's equals, so material shared by several steps is listed once,
        // at the place where it first appears.
        if (procedure != null && !pictureProcedures.contains(procedure)) {
            pictureProcedures.add(procedure);
        }
        StepInfo info = step.getStepInfo();
        // A step without step info, or whose plan index is beyond the modules present, joins only
        // the main flow.
        if (info != null && info.getPlanIndex() < modules.size()) {
            modules.get(info.getPlanIndex()).getSteps().add(step);
        }
    }

    public List<LessonStep> getSteps() {
        return steps;
    }

    /**
     * The live lists are returned rather than copies, so a caller adding to one changes this
     * lecture.
     */
    public List<PictureProcedure> getPictureProcedures() {
        return pictureProcedures;
    }

    /**
     * Another name for getPictureProcedures, returning the same list.
     */
    public List<PictureProcedure> getPictures() {
        return getPictureProcedures();
    }

    public List<StepsModule> getModules() {
        return modules;
    }

    /**
     * Filled through the returned list; this class never adds to it.
     */
    public List<PictureProcedure> getTeacherBooks() {
        return teacherBooks;
    }

    public PictureProcedure getStudentBook() {
        return studentBook;
    }

    public void setStudentBook(PictureProcedure studentBook) {
        this.studentBook = studentBook;
    }

    public PictureProcedure getVocabulary() {
        return vocabulary;
    }

    public void setVocabulary(PictureProcedure vocabulary) {
        this.vocabulary = vocabulary;
    }

    public PictureProcedure getWhiteBoard() {
        return whiteBoard;
    }

    public void setWhiteBoard(PictureProcedure whiteBoard) {
        this.whiteBoard = whiteBoard;
    }
}
