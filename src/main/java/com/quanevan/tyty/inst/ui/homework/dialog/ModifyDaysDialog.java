/*
 * Collects a whole number of days for a work cell, kept within minDays..maxDays (1 to 180). A text
 * watcher checks every edit, clearing out-of-range input and showing the allowed range in the
 * warning view or a toast. The buttons then pass the raw text, or a cancel, to the
 * WorkcellEditListener. setListener and setHintText may be called before or after the dialog is
 * created; a value given early is held until onCreate creates the input.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.tyty.common.customView.CustomDialog;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.workcell.editor.WorkcellEditListener;

/**
 * 打卡时长时间输入框
 */
public class ModifyDaysDialog extends CustomDialog {

    /**
     * Inclusive bounds, checked on every edit and inserted into the warning message.
     */
    private int minDays = 1;
    private int maxDays = 180;
    private final String title;
    private EditText daysInput;
    private TextView warningView;

    private WorkcellEditListener listener;
    private String hintText;


    /**
     * Falls back to the title_xgcgts string resource as the title.
     */
    public ModifyDaysDialog(BaseActivity context) {
        this(context, solid.ren.skinlibrary.b.i.c(R.string.title_xgcgts));
    }

    public ModifyDaysDialog(BaseActivity context, String title) {
        super(context);
        this.title = title;
    }

    public void setListener(WorkcellEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(PortChooser.choose(R.layout.dialog_modify_workcell_days, R.layout.dialog_modify_workcell_days_port));
        setTitleText(title);
        setCloseVisible(false);
        daysInput = findView(R.id.modify_days_et);
        daysInput.setHint(solid.ren.skinlibrary.b.i.c(R.string.description_qsrcgts));
        warningView = findView(R.id.warm_tv);
        daysInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below re-enters this method with empty text, which this check
                // skips, so the reset does not loop. Example: typing 1, 8, 1 gives 181, above 180,
                // so the field empties and the message shows 1 and 180.
                if (!TextUtils.isEmpty(s)) {
                    int day = Integer.valueOf(s.toString());
                    if (day > maxDays || day < minDays) {
                        daysInput.setText("");
                        String message = String.format(solid.ren.skinlibrary.b.i.c(com.quanevan.tyty.common.R.string.message_tst_input_number_from_to), minDays, maxDays);
                        if (warningView != null) {
                            warningView.setText(message);
                            warningView.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // In-range input hides any earlier warning.
                        if (warningView != null) {
                            warningView.setVisibility(View.GONE);
                        }
                    }

                }


            }
        });


        // Applied after the watcher is attached, so a preset value outside the range is cleared
        // just like typed input.
        if (hintText != null) {
            daysInput.setText(hintText);
        }

        setNegativeButton(solid.ren.skinlibrary.b.i.c(R.string.button_q_xiao), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }

            }
        });

        setPositiveButton(solid.ren.skinlibrary.b.i.c(R.string.button_q_ding), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, neither button does anything in this class; confirm sends
                // the text unparsed, possibly empty.
                if (listener != null) {
                    final String days = HashUtil.getText(daysInput);
                    listener.onConfirm(days);
                }

            }
        });
    }

    /**
     * Sets the field's text, not its hint; before onCreate the value is stored in hintText and
     * applied there.
     */
    public void setHintText(String hintText) {
        if (daysInput == null) {
            this.hintText = hintText;
        } else {
            daysInput.setText(hintText);
        }
    }
}
