/*
 * Shows one list of lesson steps in a FrameLayout, one at a time. Step views are reused by
 * material id, with a null-key view serving any material that has no view of its own. goToStep
 * picks or creates the step's view, sends ppt steps to the host's board and swaps the frame's
 * child only when the view changes. It then refreshes the page text when a menu was given and
 * tells the host's page listener last. Plan and open-type queries all read the step at
 * currentIndex, and pen settings are only stored.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.offlineCourse.eCourseOpenType;
import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo;
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep;
import com.quanevan.tyty.inst.ui.opw.beans.PictureProcedure;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepHost;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepSubview;
import com.quanevan.tyty.inst.ui.opw.whiteboard.TxWhiteBoardHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One flow of lesson steps (the main lecture, a book, the whiteboard ...): shows the current
 * step in its step view (slide steps go to the board as well) and tells the host's page listener
 * each time the step changes. A flow given a bottom menu shows its own page number there.
 */
public class Subview extends BaseSubview {

    /** Hears the step changes of a flow. */
    public interface PageListener {
        void onStepChanged(LessonStep step, com.quanevan.tyty.inst.ui.opw.ui.step.StepView stepView);
    }

    /**
     * Null when the flow has no bottom menu of its own; then the page text is never touched.
     */
    private final CommonMenu menu;
    private final LessonHost host;
    private FrameLayout frame;
    private List<LessonStep> steps = new ArrayList<>();
    /**
     * Step views by procedure id. A view under the null key serves every step whose material has
     * no view of its own.
     */
    private Map<String, StepSubview> stepViews = new HashMap<>();
    /**
     * The view currently attached to the frame; null until the first goToStep.
     */
    private StepSubview shownView;
    public int currentIndex;
    private CourseLessonInfo lectureData;
    private AudioPlayerCallback audioPlayerCallback;
    private int lineColor;
    private int eraserSize;
    private PenManager.ePaintType paintType = PenManager.ePaintType.pen;

    public Subview(BaseActivity activity, CommonMenu menu, LessonHost host) {
        super(activity);
        this.menu = menu;
        this.host = host;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        frame = new FrameLayout(getActivity());
        return frame;
    }

    public BaseActivity getHostActivity() {
        return getActivity();
    }

    /** The view of a material; built off the UI thread, its views are made when first shown. */
    public StepSubview createStepView(PictureProcedure procedure, StepHost stepHost) {
        // Creates a new view on every call; goToStep caches the result so each material is built
        // once.
        return new StepSubview(getActivity(), procedure, stepHost);
    }

    public void setAudioPlayerCallback(AudioPlayerCallback callback) {
        this.audioPlayerCallback = callback;
    }

    public void setLectureData(CourseLessonInfo lectureData) {
        this.lectureData = lectureData;
    }

    /** Takes the steps and their views (keyed by material id; a null key serves every step). */
    public void initSteps(List<LessonStep> steps, Map<String, StepSubview> views, boolean showFirst) {
        // Null steps or views become empty collections, so later lookups never meet null.
        this.steps = steps != null ? steps : new ArrayList<>();
        this.stepViews = views != null ? views : new HashMap<>();
        // The index is reset even when showFirst is false, so queries then refer to the first step
        // although nothing has been shown yet.
        currentIndex = 0;
        if (showFirst && !this.steps.isEmpty()) {
            goToStep(0);
        }
    }

    public void setSteps(List<LessonStep> steps, Map<String, StepSubview> views) {
        initSteps(steps, views, true);
    }

    public List<LessonStep> getSteps() {
        return steps;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Shows the step at index; an index outside the list is ignored. */
    public void goToStep(int index) {
        // An out-of-range index leaves currentIndex, the shown view and the listener untouched; on
        // an empty list every index is ignored.
        if (index < 0 || index >= steps.size()) {
            return;
        }
        currentIndex = index;
        LessonStep step = steps.get(index);
        PictureProcedure procedure = step.getPictureProcedure();
        // Uses the material's own view when the map has one; otherwise it falls back to the
        // null-key view. For example, with views only under the null key, every step shares that
        // one view.
        String key = procedure != null && stepViews.containsKey(procedure.getId()) ? procedure.getId() : null;
        StepSubview view = stepViews.get(key);
        if (view == null) {
            view = createStepView(procedure, host);
            // A newly built view is cached under its material id, or under null when the step has
            // no procedure, where it then serves every later step lacking its own view.
            stepViews.put(procedure != null ? procedure.getId() : null, view);
        }
        TxWhiteBoardHelper board = host.getPptController() != null ? host.getPptController().getBoardHelper() : null;
        // Only slide steps with a procedure go to the board, and only when the host has a
        // controller with a board helper.
        if (step.getOpenType() == eCourseOpenType.ppt && board != null && procedure != null) {
            board.showFile(procedure);
        }
        // frame is assigned only in createView, so this call comes before frame is used.
        getContentView();
        // Consecutive steps of the same material keep the same view attached, so their audio is
        // not stopped between them.
        if (view != shownView) {
            if (shownView != null) {
                shownView.stopAudio();
            }
            frame.removeAllViews();
            view.attachTo(frame);
            shownView = view;
        }
        // Runs for every step, including when the view was already shown.
        view.showStep(step);
        if (menu != null) {
            refreshOwnPageControls();
        }
        // The listener is called last, after the view shows the step and the page text is updated.
        host.getPageListener().onStepChanged(step, view);
    }

    /** Goes to the first step of the plan. */
    public void selectPlan(int planIndex) {
        // Jumps to the first step whose plan matches; if no step has that plan, nothing changes.
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).getStepInfo() != null && steps.get(i).getStepInfo().getPlanIndex() == planIndex) {
                goToStep(i);
                return;
            }
        }
    }

    public int getPlanIndex() {
        LessonStep step = currentStep();
        // Plan 0 is the default when there is no current step or it has no StepInfo.
        return step != null && step.getStepInfo() != null ? step.getStepInfo().getPlanIndex() : 0;
    }

    public eCourseOpenType getOpenType() {
        LessonStep step = currentStep();
        return step != null ? step.getOpenType() : null;
    }

    private LessonStep currentStep() {
        // Null when currentIndex is past the end, for example on an empty list.
        return currentIndex < steps.size() ? steps.get(currentIndex) : null;
    }

    public StepSubview getStepView() {
        return shownView;
    }

    /** The first view handed in with the steps. */
    public StepSubview getAttachedView() {
        return stepViews.isEmpty() ? null : stepViews.values().iterator().next();
    }

    public boolean isMediaStep() {
        // Video and radio steps count as media.
        return getOpenType() == eCourseOpenType.video || getOpenType() == eCourseOpenType.radio;
    }

    public boolean isMouseOnly() {
        return isMediaStep();
    }

    /** Slide pages on the board can be locked for the students. */
    public boolean isLockEnabled() {
        return getOpenType() == eCourseOpenType.ppt;
    }

    public boolean isDrawModeSupported() {
        return !isMediaStep();
    }

    public boolean hasOwnPageControls() {
        return menu != null;
    }

    public void refreshOwnPageControls() {
        // One-based step number over the step count; index 2 of 5 shows "3/5". The menu must not
        // be null, which goToStep checks before calling.
        menu.getPageText().setText(String.format("%d/%d", currentIndex + 1, steps.size()));
    }

    public void stopAudio() {
        if (shownView != null) {
            shownView.stopAudio();
        }
    }

    // Pen settings of the flow; the step views draw with them once they have a drawing layer.
    public void useMouse() {
    }

    public void usePen() {
    }

    public void useEraser() {
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setPaintType(PenManager.ePaintType paintType) {
        this.paintType = paintType;
    }

    public void setEraserSize(int eraserSize) {
        this.eraserSize = eraserSize;
    }

    public void applyPenSettings(PenManager.ePaintType paintType, int eraserSize, int lineColor) {
        setPaintType(paintType);
        setEraserSize(eraserSize);
        setLineColor(lineColor);
    }

    public void undo() {
    }

    public void redo() {
    }

    public void resetDrawing() {
    }

    public void refreshDrawing() {
    }
}
