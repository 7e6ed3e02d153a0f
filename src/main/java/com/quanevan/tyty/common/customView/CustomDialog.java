/*
 * Builds a rounded white frame in code (a header row with title and close button, an empty content
 * area, then a hidden button row) and installs it as the dialog content. ensureFrame builds it at
 * most once and every public method calls it first, so content, title and buttons can be set
 * before the dialog is shown. onCreate calls it too, for dialogs configured with nothing. Callers
 * fill the content area through setContentLayout or getContentLayout.
 */
package com.quanevan.tyty.common.customView;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Framed dialog: a header with title and close button, the content layout, and a bottom row with
 * negative and positive buttons that appear once given a text.
 */
public class CustomDialog extends BaseDialog {

    private LinearLayout frame;
    private LinearLayout header;
    private TextView titleView;
    private ColorFiltButton closeButton;
    private FrameLayout contentLayout;
    private LinearLayout buttonRow;
    private ColorFiltButton negativeButton;
    private ColorFiltButton positiveButton;

    public CustomDialog(BaseActivity activity) {
        super(activity);
    }

    public CustomDialog(BaseActivity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns at once when a setter already built the frame, so no second layout replaces it.
        ensureFrame();
    }

    /**
     * Builds the frame once and makes it the dialog's content.
     */
    private void ensureFrame() {
        // frame doubles as the built flag; the other view fields are set in the same pass, so they
        // are non-null whenever frame is.
        if (frame != null) {
            return;
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        // 16 dp in pixels, e.g. 48 at density 3.0, used for the header and button row padding.
        int padding = (int) (16 * density);

        frame = new LinearLayout(getContext());
        frame.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        frame.setBackground(background);

        header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        // Weight 1 with zero width lets the title take all the space the close button leaves,
        // centred within that span.
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        closeButton = new ColorFiltButton(getContext());
        closeButton.setText("\u2715");
        closeButton.setBackground(null);
        // The close button always dismisses directly; no listener is called.
        closeButton.setOnClickListener(v -> dismiss());
        header.addView(closeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout = new FrameLayout(getContext());
        frame.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonRow = new LinearLayout(getContext());
        buttonRow.setPadding(padding, padding, padding, padding);
        // Hidden until setupButton runs, so a dialog without buttons has no empty padded strip at
        // the bottom.
        buttonRow.setVisibility(View.GONE);
        negativeButton = addRowButton();
        // The order of these calls fixes the layout: negative on the left, positive on the right.
        positiveButton = addRowButton();
        frame.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(frame);
    }

    private ColorFiltButton addRowButton() {
        ColorFiltButton button = new ColorFiltButton(getContext());
        button.setVisibility(View.GONE);
        // Equal weights split the row when both buttons show; a lone visible button fills it.
        buttonRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Inflates the layout into the content area, replacing what was there.
     */
    public void setContentLayout(int layoutId) {
        ensureFrame();
        // Clearing first makes repeated calls replace the content instead of stacking layouts.
        contentLayout.removeAllViews();
        // attachToRoot true adds the inflated views to contentLayout and gives them FrameLayout
        // layout params.
        LayoutInflater.from(getContext()).inflate(layoutId, contentLayout, true);
    }

    public FrameLayout getContentLayout() {
        ensureFrame();
        return contentLayout;
    }

    public void setTitleText(String title) {
        ensureFrame();
        titleView.setText(title);
    }

    public void setHeaderTitle(String title) {
        setTitleText(title);
    }

    public void setCloseVisible(boolean visible) {
        ensureFrame();
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShowHeader(boolean show) {
        ensureFrame();
        header.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        ensureFrame();
        setupButton(negativeButton, text, listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        ensureFrame();
        setupButton(positiveButton, text, listener);
    }

    /**
     * A button with text shows; a null listener just closes the dialog.
     */
    private void setupButton(ColorFiltButton button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // A null or empty text hides the button, yet the row below is still made visible.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                // A given listener is called without dismissing; it must close the dialog itself
                // if it should close.
                listener.onClick(v);
            } else {
                dismiss();
            }
        });
        buttonRow.setVisibility(View.VISIBLE);
    }
}
