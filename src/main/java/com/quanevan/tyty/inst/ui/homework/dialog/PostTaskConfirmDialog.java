/*
 * Shows a summary of a task about to be posted, either to classes or to individual students, and
 * reports the go-ahead through ConfirmListener. The constructor stores everything to display.
 * onCreate sets the layout and size, and initViews finds the views and calls refreshData to fill
 * them from those fields. The switch only mirrors the passed state. Confirm dismisses the dialog
 * and then calls the listener, while cancel only dismisses.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ThemedDialog;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.TextHighlighter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.Assign.AssignDateLabels;

import java.util.List;

public class PostTaskConfirmDialog extends ThemedDialog {
    private TextView selectNameView;
    private ImageView selectedIcon;
    private TextView startText;
    private TextView endText;
    private TextView daysMessage;
    private ColorFiltButton confirmButton;
    private ColorFiltButton cancelButton;
    private Switch enableSwitch;
    private TextView titleView;
    private ImageView classIcon;
    private ImageView studentIcon;
    private Activity activity;
    private boolean enabledState;
    /**
     * True selects the class icon and the groups list; false selects the student icon and the
     * users list.
     */
    private boolean groupMode;

    private SWorkcell workcell;
    private List<SGroupInfo> groups;
    private List<SUser> users;
    private String startDate;
    private String endDate;
    private String title;
    private ConfirmListener listener;

    public PostTaskConfirmDialog(BaseActivity activity, String title, SWorkcell workcell, String startDate, String endDate,
                                 List<SGroupInfo> groups, List<SUser> users, boolean enabledState, boolean groupMode) {
        super(activity, R.style.DiscoverDialog);
        this.activity = activity;
        setOwnerActivity(activity);
        this.workcell = workcell;
        this.startDate = startDate;
        this.endDate = endDate;
        this.groups = groups;
        this.users = users;
        this.enabledState = enabledState;
        this.groupMode = groupMode;
        this.title = title;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the theme step precedes the base creation.
        applyThemeStyle(true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_post_task_confirmation);
        BookItemViewUtil.fitDialogToActivity(activity, this);

        initViews();

        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title_name);
        enableSwitch = findViewById(R.id.switch_enable_state);
        daysMessage = findViewById(R.id.homework_days_message);
        confirmButton = findViewById(R.id.s_confirm);
        cancelButton = findViewById(R.id.s_cancel);
        classIcon = findViewById(R.id.iv_class);
        studentIcon = findViewById(R.id.iv_stu);
        selectNameView = findChildView(R.id.tv_select_name);
        startText = findViewById(R.id.tv_start_btn_text);
        endText = findViewById(R.id.tv_end_text);

        // Runs only after every view above is found, since it writes into them.
        refreshData();

        enableSwitch.setChecked(enabledState);
        // Disabled so the state cannot be toggled here.
        enableSwitch.setEnabled(false);
        BookItemViewUtil.styleSwitch(enableSwitch, false);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs after the dialog has been asked to close.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    private void refreshData() {
        if (groupMode) {
            classIcon.setVisibility(View.VISIBLE);
            studentIcon.setVisibility(View.INVISIBLE);

            // One group shows its own title. Several show the first title, the description_deng
            // text and a count in parentheses; for example, three groups give the count text
            // formatted with 3. A null or empty list instead goes to i.a with button_xzbj.
            if (groups != null && groups.size() > 0) {
                if (groups.size() == 1) {
                    selectNameView.setText(groups.get(0).title);
                } else {
                    String text = String.format("%s %s", groups.get(0).title, solid.ren.skinlibrary.b.i.c(R.string.description_deng)) + "(" +String.format(solid.ren.skinlibrary.b.i.c(R.string.description_pricing_standard_count), groups.size()) + ")";
                    selectNameView.setText(text);
                }
            } else {
                solid.ren.skinlibrary.b.i.a(selectNameView, R.string.button_xzbj);
            }
        } else {
            studentIcon.setVisibility(View.VISIBLE);
            classIcon.setVisibility(View.INVISIBLE);

            // Same rule as the group branch, but using nicknames, the title_department_group_count
            // text and button_xzxy.
            if (users != null && users.size() > 0) {
                if (users.size() == 1) {
                    selectNameView.setText(users.get(0).nickname);
                } else {
                    String text = String.format("%s %s", users.get(0).nickname, solid.ren.skinlibrary.b.i.c(R.string.description_deng)) + "(" +String.format(solid.ren.skinlibrary.b.i.c(R.string.title_department_group_count), users.size()) + ")";
                    selectNameView.setText(text);
                }
            } else {
                solid.ren.skinlibrary.b.i.a(selectNameView, R.string.button_xzxy);
            }
        }

        titleView.setText(title);

        // Each label is the date formatted as yyyy/MM/dd followed by the start or end label text.
        startText.setText(DateUtils.Companion.formatDate(startDate, "yyyy/MM/dd") + solid.ren.skinlibrary.b.i.c(AssignDateLabels.startLabel));
        endText.setText(DateUtils.Companion.formatDate(endDate, "yyyy/MM/dd") + solid.ren.skinlibrary.b.i.c(AssignDateLabels.endLabel));

        // The day summary is written only when a start date exists.
        if(!TextUtils.isEmpty(startDate)) {
            // This local startText shadows the TextView field of the same name inside this block.
            String startText = DateUtils.Companion.formatDate(startDate, "yyyy/MM/dd");
            // A start date falling on today is shown as the description_j_tian text instead of a
            // date.
            if(DateUtils.Companion.isSameDay(startDate, DateUtils.Companion.today())) {
                startText = solid.ren.skinlibrary.b.i.c(R.string.description_j_tian);
            }
            // Adds one so both end days count; for example, a daysBetween result of 6 gives 7.
            int days = DateUtils.Companion.daysBetween(startDate, endDate) + 1;
            String message = solid.ren.skinlibrary.b.i.c(R.string.description_bczyqsrqwc_enq_s);

            message = "(" + String.format(message, startText, days) + ")";
            // The start text and the day count are highlighted within the message, in the color
            // chosen by PortChooser.
            SpannableString messageSpan = TextHighlighter.highlight(message,
                    solid.ren.skinlibrary.b.i.a(PortChooser.choose(R.color.ls_color_theme, R.color.ls_new_style_left_button_color_portrait)),
                    new String[]{startText, String.valueOf(days)});

            if(daysMessage != null)
            daysMessage.setText(messageSpan);
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
