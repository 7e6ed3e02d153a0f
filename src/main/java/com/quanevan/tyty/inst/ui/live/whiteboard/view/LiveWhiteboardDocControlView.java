/*
 * A toolbar of image buttons for a live whiteboard. It inflates its layout into itself, finds
 * eight buttons and forwards each click to one DocControlListener, skipping the call when none is
 * set. Callers show or hide each button on its own. The random-question and forestall-answer
 * buttons also have a lock that keeps them hidden whatever later visibility calls ask for.
 * setBoardStatus records the board mode that the staff click handler checks, and the answer button
 * keeps its own open/closed state here.
 */
package com.quanevan.tyty.inst.ui.live.whiteboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.subjectmodel.MusicSubjectModel;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.live.whiteboard.TEduBoardSubview;
import com.zhy.autolayout.AutoLinearLayout;

public class LiveWhiteboardDocControlView extends AutoLinearLayout {
    /**
     * Public, so owners can reach this container from the inflated layout without going through
     * this view.
     */
    public View docContainer;

    private final ImageView whiteBoardButton;
    private final ImageView lessonButton;
    private final ImageView staffButton;
    private final ImageView answerButton;
    private final ImageView timerButton;
    private final ImageView diceButton;
    private final ImageView randomQuestionButton;
    private final ImageView forestallAnswerButton;

    /**
     * While true, setRandomQuestionVisible hides the button even when asked to show it; set
     * through setRandomQuestionLocked.
     */
    private boolean randomQuestionLocked;
    private boolean forestallAnswerLocked;

    private DocControlListener listener;
    /**
     * Last mode passed to setBoardStatus; null until that call, so staff clicks before it are
     * always forwarded.
     */
    private TEduBoardSubview.eBoardMode boardMode;
    /**
     * Starts false and flips only on answer clicks that reach a listener, so the first forwarded
     * click reports true; the visibility setters never reset it.
     */
    private boolean answerOpen;

    public LiveWhiteboardDocControlView(Context context) {
        this(context, null);
    }

    public LiveWhiteboardDocControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWhiteboardDocControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search this view's own children.
        View view = inflate(context, R.layout.live_white_board_doc_layout, this);

        docContainer = view.findViewById(R.id.live_whiteboard_doc_container);

        lessonButton = (ImageView) view.findViewById(R.id.live_open_lesson);
        whiteBoardButton = (ImageView) view.findViewById(R.id.live_open_white_board);
        staffButton = (ImageView) view.findViewById(R.id.live_open_staff_board);
        answerButton = (ImageView) view.findViewById(R.id.live_open_answer);
        timerButton = view.findViewById(R.id.live_timer);
        diceButton = view.findViewById(R.id.live_dice);
        randomQuestionButton = view.findViewById(R.id.live_random_question);
        forestallAnswerButton = view.findViewById(R.id.live_forestall_answer);

        // Click handlers are attached here, before any listener can be set; each handler checks
        // for a null listener at click time instead.
        setupListeners();
    }

    public void setWhiteboardDocListener(DocControlListener listener) {
        this.listener = listener;
    }

    private void setupListeners() {
        // The staff button is shown only for the music subject model, and only decided once at
        // construction; setStaffItemVisible can change it later.
        if (AppConfig.subjectModel instanceof MusicSubjectModel) {
            staffButton.setVisibility(View.VISIBLE);
        } else {
            staffButton.setVisibility(View.GONE);
        }

        lessonButton.setOnClickListener(this::onLessonClick);
        whiteBoardButton.setOnClickListener(this::onWhiteBoardClick);
        staffButton.setOnClickListener(this::onStaffClick);
        answerButton.setOnClickListener(this::onAnswerClick);
        timerButton.setOnClickListener(this::onTimerClick);
        diceButton.setOnClickListener(this::onDiceClick);
        randomQuestionButton.setOnClickListener(this::onRandomQuestionClick);
        forestallAnswerButton.setOnClickListener(this::onForestallAnswerClick);
    }

    private void onLessonClick(View v) {
        if (listener != null) {
            // The lesson, whiteboard and staff clicks always report true as the bySystem argument.
            listener.onLessonToggled(true);
        }
    }

    private void onWhiteBoardClick(View v) {
        if (listener != null) {
            listener.onWhiteBoardToggled(true);
        }
    }

    private void onStaffClick(View v) {
        if (boardMode == TEduBoardSubview.eBoardMode.Staff) {
            // 当前是五线谱白板的时候，直接return,不报数据
            return;
        }

        if (listener != null) {
            listener.onStaffToggled(true);
        }
    }

    private void onAnswerClick(View v) {
        if (listener != null) {
            // State flips before the callback, so clicks go closed → true, then → false, then →
            // true; without a listener nothing flips, so state stays in step with what was
            // reported.
            answerOpen = !answerOpen;
            listener.onAnswerToggled(answerOpen);
        }
    }

    private void onTimerClick(View view) {
        if (listener != null) {
            listener.onTimerClicked();
        }
    }

    private void onDiceClick(View view) {
        if (listener != null) {
            listener.onDiceClicked();
        }
    }

    private void onRandomQuestionClick(View view) {
        if (listener != null) {
            listener.onRandomQuestionClicked();
        }
    }

    private void onForestallAnswerClick(View view) {
        if (listener != null) {
            listener.onForestallAnswerClicked();
        }
    }

    public void setAnswerItemVisible(boolean visible) {
        answerButton.setVisibility(visible? VISIBLE: GONE);
    }

    public void setLessonItemVisible(boolean visible) {
        lessonButton.setVisibility(visible? VISIBLE: GONE);
    }

    public void setWhiteBoardItemVisible(boolean visible) {
        whiteBoardButton.setVisibility(visible? VISIBLE: GONE);
    }

    public void setStaffItemVisible(boolean visible) {
        staffButton.setVisibility(visible? VISIBLE: GONE);
    }

    public void setTimerItemVisible(boolean visible) {
        timerButton.setVisibility(visible? VISIBLE: GONE);
    }

    public void setDiceItemVisible(boolean visible) {
        diceButton.setVisibility(visible? VISIBLE: GONE);
    }

    public void setRandomQuestionVisible(boolean visible) {
        // The lock wins: with randomQuestionLocked true, a call with visible = true still sets
        // GONE.
        if (randomQuestionLocked) {
            randomQuestionButton.setVisibility(GONE);
        } else {
            randomQuestionButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setForestallAnswerVisible(boolean visible) {
        // Same rule as random question: a locked forestall-answer button stays GONE whatever
        // visible is.
        if (forestallAnswerLocked) {
            forestallAnswerButton.setVisibility(GONE);
        } else {
            forestallAnswerButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Stores the mode for onStaffClick, passes seven buttons (not the answer button) with their
     * drawable resources to a_2.a, then applies dice and random-question visibility; the
     * random-question result still goes through the lock.
     */
    public void setBoardStatus(TEduBoardSubview.eBoardMode boardMode, boolean canSpeak, boolean canDice, boolean canRandomQuestion) {
        this.boardMode = boardMode;

        solid.ren.skinlibrary.b.a_2.a(whiteBoardButton, R.drawable.btn_live_tool_whiteboard_n);
        solid.ren.skinlibrary.b.a_2.a(lessonButton, R.drawable.btn_live_tool_textbook_n);
        solid.ren.skinlibrary.b.a_2.a(staffButton, R.drawable.btn_live_staff_n);
        solid.ren.skinlibrary.b.a_2.a(timerButton, R.drawable.btn_live_timer_n);
        solid.ren.skinlibrary.b.a_2.a(diceButton,R.drawable.btn_live_dice_n);
        solid.ren.skinlibrary.b.a_2.a(randomQuestionButton, R.drawable.btn_live_random_questions);
        solid.ren.skinlibrary.b.a_2.a(forestallAnswerButton, R.drawable.btn_live_forestall_answer);
        setDiceItemVisible(canDice);
        setRandomQuestionVisible(canRandomQuestion);
    }

    /**
     * Locking hides the button at once, but unlocking does not show it again; a later
     * setRandomQuestionVisible(true) is needed.
     */
    public void setRandomQuestionLocked(boolean val) {
        randomQuestionLocked = val;
        if (val) {
            setRandomQuestionVisible(false);
        }
    }

    public void setForestallAnswerLocked(boolean val) {
        forestallAnswerLocked = val;
        if (val) {
            setForestallAnswerVisible(false);
        }
    }

    /**
     * The three toggle callbacks carry the bySystem flag, the answer callback carries the new open
     * state, and the rest carry nothing.
     */
    public interface DocControlListener {

        void onLessonToggled(boolean bySystem);
        void onWhiteBoardToggled(boolean bySystem);
        void onStaffToggled(boolean bySystem);
        void onAnswerToggled(boolean open);
        void onTimerClicked();
        void onDiceClicked();
        void onRandomQuestionClicked();
        void onForestallAnswerClicked();
    }
}
