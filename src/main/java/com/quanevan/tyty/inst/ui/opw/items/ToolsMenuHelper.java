/*
 * Builds the teach flow's tool column as text buttons appended to the given container, in
 * constructor order. Every click is dropped while no listener is set; otherwise it goes to the
 * listener. Mouse, pen and eraser form a single-choice group shown by text colour. Draw mode and
 * whiteboard keep their own on/off flags, flipped before the new state is reported. The screen
 * shows, hides and enables entries through the setters, and these setters only change the buttons
 * without calling the listener.
 */
package com.quanevan.tyty.inst.ui.opw.items;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.opw.ui.LessonHost;

import java.util.EnumMap;
import java.util.Map;

import solid.ren.skinlibrary.b.i;

/**
 * The tool column of the teach flow: board tools (mouse, pen, eraser, undo, redo), draw mode,
 * page tool, whiteboard, share and the books / media / live entries. Clicks go to the listener;
 * the screen tells it which entries apply and which tool is selected.
 */
public class ToolsMenuHelper {

    /** The board tools, one selected at a time. */
    public enum eWhiteBoardTools {
        Mouse,
        Paint,
        Eraser
    }

    /** What the tool buttons ask of the screen. */
    public interface ToolsListener {
        void onMouseSelected();

        void onLineColorChanged(int lineColor);

        void onPaintTypeChanged(PenManager.ePaintType type);

        void onEraserSizeChanged(int eraseSize);

        void onPenSelected();

        void onEraserSelected();

        void onUndo(boolean isOn);

        void onRedo(boolean isOn);

        void onDrawModeChanged(boolean isOn);

        void onPageToolClicked(boolean clickPageTool);

        void onWhiteBoardToggled(boolean isEnabled);

        void onShareClicked(boolean isEnabled);

        void onProductionShowClicked();

        void onMenuOpened(boolean isOn);

        void onTeacherBookClicked();

        void onStudentBookClicked();

        void onVocabularyClicked();

        void onSelectMediaClicked();

        void onLiveClicked();

        void onShowStudentChanged(boolean isOn);

        void onToolsHidden();
    }

    private final BaseActivity activity;
    private final LinearLayout container;
    /**
     * Only the three board-tool buttons are kept here, so selectTool can recolour them as a group.
     */
    private final Map<eWhiteBoardTools, TextView> toolButtons = new EnumMap<>(eWhiteBoardTools.class);
    /**
     * References kept for the buttons whose visibility, enabled or selected state the screen
     * changes later; the other buttons are only added to the container.
     */
    private final TextView drawButton, lockButton, whiteBoardButton, teacherBookButton, studentBookButton, vocabularyButton, productionButton;
    private ToolsListener listener;
    /**
     * Null until selectTool runs, so getSelectedTool can return null before any tool was picked.
     */
    private eWhiteBoardTools selectedTool;
    private boolean drawing, whiteBoardSelected, playing;

    public ToolsMenuHelper(BaseActivity activity, LinearLayout container, LessonHost host) {
        this.activity = activity;
        this.container = container;
        // The order of addButton calls is the order of the buttons in the container.
        addButton(R.string.teach_tool_more, v -> listener.onMenuOpened(true));
        toolButtons.put(eWhiteBoardTools.Mouse, addButton(R.string.teach_tool_mouse, v -> {
            selectTool(eWhiteBoardTools.Mouse);
            listener.onMouseSelected();
        }));
        toolButtons.put(eWhiteBoardTools.Paint, addButton(R.string.teach_tool_pen, v -> {
            selectTool(eWhiteBoardTools.Paint);
            listener.onPenSelected();
        }));
        toolButtons.put(eWhiteBoardTools.Eraser, addButton(R.string.teach_tool_eraser, v -> {
            selectTool(eWhiteBoardTools.Eraser);
            listener.onEraserSelected();
        }));
        addButton(R.string.teach_tool_undo, v -> listener.onUndo(true));
        addButton(R.string.teach_tool_redo, v -> listener.onRedo(true));
        drawButton = addButton(R.string.teach_tool_draw, v -> {
            // The flag is flipped first, so the listener receives the new state.
            setDrawingSelected(!drawing);
            listener.onDrawModeChanged(drawing);
        });
        addButton(R.string.teach_tool_page, v -> listener.onPageToolClicked(true));
        // The lock button only toggles its own selected state; it never calls the listener.
        lockButton = addButton(R.string.teach_tool_lock, v -> v.setSelected(!v.isSelected()));
        whiteBoardButton = addButton(R.string.teach_tool_whiteboard, v -> {
            setWhiteBoardSelected(!whiteBoardSelected);
            listener.onWhiteBoardToggled(whiteBoardSelected);
        });
        // Hidden until enableWhiteBoard is called.
        whiteBoardButton.setVisibility(View.GONE);
        addButton(R.string.teach_tool_share, v -> listener.onShareClicked(true));
        teacherBookButton = addButton(R.string.teach_tool_teacher_book, v -> listener.onTeacherBookClicked());
        studentBookButton = addButton(R.string.teach_tool_student_book, v -> listener.onStudentBookClicked());
        vocabularyButton = addButton(R.string.teach_tool_vocabulary, v -> listener.onVocabularyClicked());
        addButton(R.string.teach_tool_media, v -> listener.onSelectMediaClicked());
        addButton(R.string.teach_tool_live, v -> listener.onLiveClicked());
        productionButton = addButton(R.string.teach_tool_production, v -> listener.onProductionShowClicked());
    }

    /**
     * Creates a padded text button, wires its click and appends it to the container before
     * returning it.
     */
    private TextView addButton(int label, View.OnClickListener click) {
        TextView button = new TextView(activity);
        button.setText(i.c(label));
        button.setPadding(16, 16, 16, 16);
        // The wrapper runs the click only while a listener is set, so a click before setListener
        // does nothing and does not change tool, draw or whiteboard state.
        button.setOnClickListener(v -> {
            if (listener != null) {
                click.onClick(v);
            }
        });
        container.addView(button);
        return button;
    }

    public void setListener(ToolsListener listener) {
        this.listener = listener;
    }

    public void setShowStudent(boolean showStudent) {
        studentBookButton.setVisibility(showStudent ? View.VISIBLE : View.GONE);
    }

    public void setProductionShowVisible(boolean visible) {
        productionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshLayout() {
        container.requestLayout();
    }

    /** Offers the whiteboard (a prepared lecture has one). */
    public void enableWhiteBoard() {
        whiteBoardButton.setVisibility(View.VISIBLE);
    }

    /** Marks the whiteboard as open, as the screen opens a prepared lecture on it. */
    public void openWhiteBoard() {
        // Only marks the button and flag; the listener is not told, since the screen is the one
        // opening the whiteboard.
        setWhiteBoardSelected(true);
    }

    /**
     * Changes state and look without calling the listener, unlike a click on the button.
     */
    public void setWhiteBoardSelected(boolean selected) {
        whiteBoardSelected = selected;
        whiteBoardButton.setSelected(selected);
    }

    /** Whether the step's audio or video plays. */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Changes state and look without calling the listener; only the draw button's click reports
     * onDrawModeChanged.
     */
    public void setDrawingSelected(boolean selected) {
        drawing = selected;
        drawButton.setSelected(selected);
    }

    /** Video and audio steps are watched, not drawn on: back to the mouse, draw mode off. */
    public void resetMediaTools() {
        // Neither step reaches the listener, so the screen must apply mouse mode to the board
        // itself.
        setDrawingSelected(false);
        selectTool(eWhiteBoardTools.Mouse);
    }

    /**
     * Colours the chosen tool red and the others dark grey. For example, selecting Paint makes
     * Paint red and Mouse and Eraser grey. The listener is not called here.
     */
    public void selectTool(eWhiteBoardTools tool) {
        selectedTool = tool;
        for (Map.Entry<eWhiteBoardTools, TextView> entry : toolButtons.entrySet()) {
            entry.getValue().setTextColor(entry.getKey() == tool ? Color.RED : Color.DKGRAY);
        }
    }

    public eWhiteBoardTools getSelectedTool() {
        return selectedTool;
    }

    /**
     * Lock is shown or removed from the layout, while draw mode and the book entries below stay
     * visible and are only enabled or disabled.
     */
    public void setLockEnabled(boolean enabled) {
        lockButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setDrawModeEnabled(boolean enabled) {
        drawButton.setEnabled(enabled);
    }

    public void setTeacherBookEnabled(boolean enabled) {
        teacherBookButton.setEnabled(enabled);
    }

    public void setStudentBookEnabled(boolean enabled) {
        studentBookButton.setEnabled(enabled);
    }

    public void setVocabularyEnabled(boolean enabled) {
        vocabularyButton.setEnabled(enabled);
    }

    public void setToolsVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
