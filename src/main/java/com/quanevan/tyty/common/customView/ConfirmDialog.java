/*
 * Builds its whole layout in code when first created and keeps the texts, gravity and listeners in
 * fields, so setters work both before and after show. Each setter stores its value and calls
 * refresh, which does nothing until onCreate has made the views; onCreate calls refresh at its end
 * to copy in whatever was set earlier. Many setters are alternate names that forward to
 * setTitleText, setMessage, setNegativeButton or setPositiveButton. Button clicks go through
 * onButtonClick, which dismisses first and then calls the listener.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompt with a title, a message and up to two buttons (cancel on the left, confirm on the right).
 * A button shows once it has a text; clicking it closes the dialog, then calls its listener.
 * The setters return the dialog so calls can be chained.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Called with the clicked button after the dialog has closed.
     */
    public interface DialogClickListener {
        /**
         * v is the cancel or confirm button view.
         */
        void onClick(View v);
    }

    private CharSequence titleText;
    private CharSequence messageText;
    /**
     * The default centres the message; setMessageStyle and setContentGravity replace it.
     */
    private int messageGravity = Gravity.CENTER;
    private String cancelText;
    private String confirmText;
    /**
     * Either listener may be null; the click then only closes the dialog.
     */
    private DialogClickListener cancelListener;
    private DialogClickListener confirmListener;

    /**
     * Null until onCreate; refresh uses a null titleView as the sign that no views exist yet.
     */
    private TextView titleView;
    private TextView messageView;
    private ColorFiltButton cancelButton;
    private ColorFiltButton confirmButton;

    public ConfirmDialog(Activity activity) {
        super(activity);
        // Records the activity as owner, so getOwnerActivity returns it.
        setOwnerActivity(activity);
    }

    /**
     * Builds and shows a dialog with both buttons.
     */
    public static ConfirmDialog show(Activity activity, String title, String message, String cancelText, DialogClickListener cancelListener,
                                     String confirmText, DialogClickListener confirmListener) {
        // A null or empty text hides that button, so passing null for cancelText gives a
        // single-button prompt.
        ConfirmDialog dialog = new ConfirmDialog(activity)
                .setTitleText(title)
                .setMessage(message)
                .setNegativeButton(cancelText, cancelListener)
                .setPositiveButton(confirmText, confirmListener);
        // show triggers onCreate, which builds the views and copies these texts in.
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the framework only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 20 dp in pixels: density 2.0 gives 40 px; the cast truncates, so 2.625 gives 52.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        // Rounded white card; the window background is made transparent below so the area outside
        // the corner radius shows through.
        root.setBackground(background);

        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(getContext());
        messageView.setPadding(0, padding, 0, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        cancelButton = new ColorFiltButton(getContext());
        confirmButton = new ColorFiltButton(getContext());
        // Equal weight 1 with zero width: two visible buttons split the row in half, and when one
        // is GONE the other takes the full width.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The lambdas read the listener fields at click time, so a setter called after show still
        // takes effect.
        cancelButton.setOnClickListener(v -> onButtonClick(v, cancelListener));
        confirmButton.setOnClickListener(v -> onButtonClick(v, confirmListener));
        refresh();
    }

    private void onButtonClick(View v, DialogClickListener listener) {
        // Dismissing before the callback lets the listener open another dialog or finish the
        // activity with this one already closed.
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Copies the texts into the views once they exist.
     */
    private void refresh() {
        // Before onCreate the values only sit in the fields; onCreate's own refresh applies them.
        if (titleView == null) {
            return;
        }
        titleView.setText(titleText);
        // A null or empty title removes the title row; the message view always stays, even when
        // empty.
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        messageView.setText(messageText);
        messageView.setGravity(messageGravity);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
    }

    /**
     * Resolves a string resource; an unknown id throws from getString.
     */
    private String text(int resId) {
        return getContext().getString(resId);
    }

    public ConfirmDialog setTitleText(String title) {
        this.titleText = title;
        refresh();
        return this;
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Dialog.setTitle so a resource title goes into this layout's title view rather
        // than the window title, which onCreate removes.
        setTitleText(text(titleId));
    }

    public ConfirmDialog title(String title) {
        return setTitleText(title);
    }

    public ConfirmDialog setMessage(CharSequence message) {
        this.messageText = message;
        refresh();
        return this;
    }

    public ConfirmDialog setMessage(int messageId) {
        return setMessage(text(messageId));
    }

    public ConfirmDialog setMessageText(CharSequence message) {
        return setMessage(message);
    }

    public ConfirmDialog setContentText(CharSequence message) {
        return setMessage(message);
    }

    public ConfirmDialog setContentSpannable(CharSequence message) {
        return setMessage(message);
    }

    public ConfirmDialog setMessageSpannable(CharSequence message) {
        return setMessage(message);
    }

    public ConfirmDialog message(String message) {
        return setMessage(message);
    }

    /**
     * 0 centres the message, any other value aligns it to the start.
     */
    public ConfirmDialog setMessageStyle(int style) {
        // Any nonzero value, e.g. 1, gives START | CENTER_VERTICAL.
        this.messageGravity = style == 0 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        refresh();
        return this;
    }

    /**
     * Aligns the message with gravity (a Gravity value); centerVertical also centres it vertically.
     */
    public ConfirmDialog setContentGravity(int gravity, boolean centerVertical) {
        // For example Gravity.START with true gives START | CENTER_VERTICAL; with false, gravity
        // is used as given.
        this.messageGravity = centerVertical ? gravity | Gravity.CENTER_VERTICAL : gravity;
        refresh();
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, DialogClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        refresh();
        return this;
    }

    public ConfirmDialog setNegativeButton(int textId, DialogClickListener listener) {
        return setNegativeButton(text(textId), listener);
    }

    public ConfirmDialog setCancelText(String text) {
        // Keeps the current cancel listener and changes only the text.
        return setNegativeButton(text, cancelListener);
    }

    public ConfirmDialog negative(String text) {
        return setCancelText(text);
    }

    public ConfirmDialog setPositiveButton(String text, DialogClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        refresh();
        return this;
    }

    public ConfirmDialog setPositiveButton(int textId, DialogClickListener listener) {
        return setPositiveButton(text(textId), listener);
    }

    public ConfirmDialog setConfirmButton(String text, DialogClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public ConfirmDialog positive(String text, DialogClickListener listener) {
        return setPositiveButton(text, listener);
    }
}
