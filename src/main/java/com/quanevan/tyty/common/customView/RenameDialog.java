/*
 * Builds a single-line EditText into the dialog's content in onCreate, hides the header, and sets
 * the standard cancel and OK buttons. OK dismisses the dialog and then passes the field's current
 * text to the listener; cancel only closes the dialog.
 */
package com.quanevan.tyty.common.customView;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Asks for one line of text: an edit field (starting with text, showing hint) and a confirm
 * button that closes the dialog and hands the text to the listener.
 */
public class RenameDialog extends CustomDialog {

    public interface OnAcceptListener {
        void OnAcceptClick(String text);
    }

    private final String text;
    private final String hint;
    private final int maxLength;
    private final OnAcceptListener listener;
    /**
     * Null until onCreate runs, so getEditText returns null before then.
     */
    private EditText editText;

    public RenameDialog(BaseActivity activity, String text, String hint, OnAcceptListener listener) {
        this(activity, text, hint, 0, listener);
    }

    /**
     * maxLength limits the input; 0 or less means no limit.
     */
    public RenameDialog(BaseActivity activity, String text, String hint, int maxLength, OnAcceptListener listener) {
        super(activity);
        this.text = text;
        this.hint = hint;
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowHeader(false);
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        editText.setHint(hint);
        if (maxLength > 0) {
            // The filter is set before setText, so an initial text longer than maxLength is cut as
            // well; with maxLength 10, only the first 10 characters are kept.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.setText(text);
        if (text != null) {
            // Places the cursor after the initial text.
            editText.setSelection(editText.getText().length());
        }
        getContentLayout().addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setNegativeButton(getContext().getString(android.R.string.cancel), null);
        setPositiveButton(getContext().getString(android.R.string.ok), v -> {
            // The dialog is dismissed first; the EditText still holds its text when it is read
            // afterwards.
            dismiss();
            if (listener != null) {
                listener.OnAcceptClick(editText.getText().toString());
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }
}
