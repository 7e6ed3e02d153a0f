/*
 * Builds the classroom teaching page in code: a vertical root holding a step area that fills the
 * free height, plus a menu bar. It then creates the whiteboard controller and a Subview that shows
 * steps in that area, with prev/next stepping it one index at a time. The lecture is read by id
 * from the classroom LectureDataManager instance, and its steps reach the Subview only from inside
 * the board's init callback. As the LessonHost, the fragment hands out its board and an audio
 * listener that ignores every event.
 */
package com.quanevan.tyty.inst.ui.opw.ui.preparation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerListener;
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo;
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep;
import com.quanevan.tyty.inst.ui.opw.items.LectureDataManager;
import com.quanevan.tyty.inst.ui.opw.ui.CommonMenuView;
import com.quanevan.tyty.inst.ui.opw.ui.LessonHost;
import com.quanevan.tyty.inst.ui.opw.ui.Subview;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepView;
import com.quanevan.tyty.inst.ui.opw.whiteboard.WhiteBoardController;

/**
 * The classroom page of lesson preparation: teaches the lecture the classroom data holds for the
 * id, step by step with the bottom bar's buttons.
 */
public class ClassroomFragment extends Fragment implements LessonHost {

    private Subview subview;
    private CommonMenuView menu;
    private WhiteBoardController board;

    /**
     * The id goes under the key "lectureId", the same key onCreateView reads back; a fragment made
     * without this factory has no arguments, and requireArguments then throws.
     */
    public static ClassroomFragment getInstance(String lectureId) {
        ClassroomFragment fragment = new ClassroomFragment();
        Bundle args = new Bundle();
        args.putString("lectureId", lectureId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) requireActivity();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout stepContainer = new FrameLayout(activity);
        // Height 0 with weight 1 gives the step area whatever height the root has left after its
        // other children.
        root.addView(stepContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        menu = new CommonMenuView(activity, root);
        board = new WhiteBoardController(activity, false);
        subview = new Subview(activity, menu, this);
        subview.attachTo(stepContainer);
        // Moves by exactly one index from the Subview's current one; any limits on the range are
        // up to Subview.
        menu.getPrevButton().setOnClickListener(v -> subview.goToStep(subview.getCurrentIndex() - 1));
        menu.getNextButton().setOnClickListener(v -> subview.goToStep(subview.getCurrentIndex() + 1));
        CourseLessonInfo lecture = LectureDataManager.getInstance(LectureDataManager.eInstanceType.classroom)
                .getLecture(requireArguments().getString("lectureId"));
        // With no lecture for the id the board is never started and no steps are handed over, so
        // the step area stays empty.
        if (lecture != null) {
            // The steps are passed only once the board reports back, and the isSuccess flag is not
            // checked before doing so.
            board.initBoard((isSuccess, helper) -> subview.initSteps(lecture.getSteps(), null, true));
        }
        return root;
    }

    @Override
    public void onStepChanged(LessonStep step, StepView stepView) {
    }

    @Override
    public WhiteBoardController getPptController() {
        return board;
    }

    @Override
    public AudioPlayerListener getAudioPlayerListener() {
        // Each call builds a new listener; all three callbacks are empty, so audio events on this
        // page reach nothing.
        return new AudioPlayerListener() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStop() {
            }
        };
    }
}
