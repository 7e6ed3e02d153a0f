/*
 * A filter popup for clock-in activities that keeps a state index and a start date, shows them in
 * its two text fields, and passes both to a FilterListener when the filter button is pressed.
 * Tapping the state row opens a StatePickerPopup, and the chosen label is mapped to an index from
 * 1 to 5. Tapping the date row opens a date picker that starts from the current date text, or from
 * today when there is none. Reset only clears the local values. Only the filter button reports the
 * values and dismisses the popup.
 */
package com.quanevan.tyty.inst.ui.homework.c;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFilterTextView;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.pickerView.DatePickerHelper;
import com.quanevan.tyty.inst.customView.pickerView.DatePickerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import solid.ren.skinlibrary.b.i;

/**
 * 打卡活动筛选弹窗
 */
public class ClockInFilterPopup extends PopupWindow {
    private ColorFilterTextView resetButton;            ///重置按钮
    private ColorFilterTextView filterButton;           ///筛选按钮
    private AutoLinearLayout stateLayout;               ///状态选择布局
    private AutoLinearLayout startTimeLayout;           ///开始时间选择布局
    private TextView stateText;                         ///状态选择显示文本
    private TextView startTimeText;                     ///开始时间选择显示文本

    /**
     * 0 means no state is chosen. 1 to 5 follow the order of the five entries in StatePickerPopup,
     * and bindViews and onStateSelected must keep that same mapping.
     */
    private int stateIndex = 0;                         ///状态编号
    /**
     * Null until a date is picked, and null again after reset. A date passed to the constructor is
     * reported unchanged unless the picker replaces it.
     */
    private Date selectedDate = null;                   ///选择的日期
    /**
     * Also sets where the date picker starts: when empty it opens on today, otherwise on this text
     * parsed by DateUtils.
     */
    private String selectedDateText = "";               ///日期文本
    /**
     * Only the first constructor sets this. When it is null, the state picker is built but never
     * shown.
     */
    private View anchorView;                            ///锚点视图
    private BaseActivity activity;                      ///所在的 Activity
    /**
     * May stay null, in which case onFilterClick only dismisses the popup.
     */
    private FilterListener listener;                    ///筛选监听器

    /**
     * 构造函数
     * @param baseActivity Activity 实例
     * @param anchorView 弹窗的锚点视图
     * @param state 当前筛选状态码
     * @param selectedDate 当前日期（可null）
     * @param selectedDateStr 日期文本（可null）
     */
    public ClockInFilterPopup(BaseActivity baseActivity, View anchorView, int state, Date selectedDate, String selectedDateStr) {
        // Inflates the popup layout and delegates, so views and click handlers are bound before
        // activity and anchorView are assigned. The handlers read those fields only later, when a
        // row is clicked.
        this(baseActivity.getLayoutInflater().inflate(R.layout.pop_filter_clock_in_acivities, null),
                AutoLinearLayout.LayoutParams.WRAP_CONTENT,
                AutoLinearLayout.LayoutParams.MATCH_PARENT, true,
                state, selectedDate, selectedDateStr);

        this.activity = baseActivity;
        this.anchorView = anchorView;
    }

    /**
     * 基础构造函数
     * @param contentView 弹窗内容视图
     * @param width 宽度
     * @param height 高度
     * @param focus 是否聚焦
     * @param stateIndex 状态编号
     * @param selectedDate 日期
     * @param selectedDateText 日期文本
     */
    public ClockInFilterPopup(View contentView, int width, int height, boolean focus, int stateIndex, Date selectedDate, String selectedDateText) {
        // The values are stored before bindViews runs because bindViews reads stateIndex and
        // selectedDateText to fill the text fields.
        super(contentView, width, height, focus);
        this.stateIndex = stateIndex;
        this.selectedDate = selectedDate;
        this.selectedDateText = selectedDateText;

        // bindClickListeners must follow bindViews, since it sets listeners on the views that
        // bindViews looks up.
        bindViews(contentView);
        bindClickListeners();
    }

    /**
     * 初始化视图组件
     * @param contentView 弹窗内容视图
     */
    private void bindViews(View contentView) {
        resetButton = (ColorFilterTextView) contentView.findViewById(R.id.tv_reset);
        filterButton = (ColorFilterTextView) contentView.findViewById(R.id.tv_filter);
        stateLayout = (AutoLinearLayout) contentView.findViewById(R.id.all_state);
        startTimeLayout = (AutoLinearLayout) contentView.findViewById(R.id.all_start_time);
        stateText = (TextView) contentView.findViewById(R.id.tv_state);
        startTimeText = (TextView) contentView.findViewById(R.id.tv_start_time);

        // 初始化显示状态
        if (!TextUtils.isEmpty(selectedDateText)) startTimeText.setText(selectedDateText);
        // Maps the index to a label; for example, an index of 3 shows i.c of
        // R.string.description_jxz. An index of 0, or any value outside 1 to 5, leaves the
        // layout's own text in place.
        if (stateIndex == 1) {
            stateText.setText(i.c(R.string.button_course_q_bu));
        } else if (stateIndex == 2) {
            stateText.setText(i.c(R.string.description_wks));
        } else if (stateIndex == 3) {
            stateText.setText(i.c(R.string.description_jxz));
        } else if (stateIndex == 4) {
            stateText.setText(i.c(R.string.description_ywj));
        } else if (stateIndex == 5) {
            stateText.setText(i.c(R.string.description_ygq));
        }
    }

    /**
     * 筛选监听器接口
     */
    public interface FilterListener {
        /**
         * 当筛选确认时回调
         * @param stateIndex 状态编号
         * @param date 选择的日期
         * @param dateStr 日期文本
         */
        void onFilter(int stateIndex, Date date, String dateStr);
    }

    /**
     * 设置筛选监听器
     * @param listener 监听器
     */
    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickSound.play();

                showStatePicker();
            }
        });

        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickSound.play();

                showDatePicker();
            }
        });

        this.resetButton.setOnClickListener((v) -> {
            onResetClick(v);
        });

        this.filterButton.setOnClickListener((v) -> {
            onFilterClick(v);
        });
    }

    // ========== 点击事件处理 ==========

    /**
     * 重置按钮点击
     */
    private void onResetClick(View v) {
        // 清空所有筛选条件
        stateText.setText("");
        startTimeText.setText("");

        // Only the local values are cleared. The listener learns of the reset only if the filter
        // button is pressed afterwards, which then reports 0, null and an empty string.
        stateIndex = 0;
        selectedDate = null;
        selectedDateText = "";
    }

    /**
     * 筛选按钮点击
     */
    private void onFilterClick(View v) {
        // 回调通知外部筛选条件
        if (listener != null) {
            listener.onFilter(stateIndex, selectedDate, selectedDateText);
        }
        // Dismisses the popup whether or not a listener is set.
        dismiss();
    }

    // ========== 状态选择 ==========

    /**
     * 弹出状态选择弹窗
     */
    private void showStatePicker() {
        // The picker builds its views inside setOnSelectListener, so the listener must be set
        // before the popup is shown.
        StatePickerPopup popup = new StatePickerPopup(activity);

        popup.setOnSelectListener((state) -> {
            onStateSelected(state);
        });

        // Without an anchor the picker is created but never displayed.
        if (anchorView != null) {
            popup.showAtLocation(anchorView, Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * 处理状态选择回调
     */
    private void onStateSelected(String state) {
        // Reverses the mapping in bindViews by comparing the text with each label: the first entry
        // gives 1 and the fifth gives 5.
        if (TextUtils.equals(state, i.c(R.string.button_course_q_bu))) {
            stateIndex = 1;
        } else if (TextUtils.equals(state, i.c(R.string.description_wks))) {
            stateIndex = 2;
        } else if (TextUtils.equals(state, i.c(R.string.description_jxz))) {
            stateIndex = 3;
        } else if (TextUtils.equals(state, i.c(R.string.description_ywj))) {
            stateIndex = 4;
        } else if (TextUtils.equals(state, i.c(R.string.description_ygq))) {
            stateIndex = 5;
        }

        // The text is shown even when it matches no label, in which case stateIndex keeps its
        // previous value.
        stateText.setText(state);
    }

    // ========== 日期选择 ==========

    /**
     * 弹出日期选择器
     */
    private void showDatePicker() {
        // If parsing throws, the catch leaves this at the current date and time from
        // Calendar.getInstance, so the picker still opens.
        Calendar calendar = Calendar.getInstance();
        try {
            if (TextUtils.isEmpty(selectedDateText)) {
                calendar = DateUtils.Companion.parseCalendar(DateUtils.Companion.todayString());
            } else {
                calendar = DateUtils.Companion.parseCalendar(selectedDateText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The month read from calendar is zero-based, as Calendar.MONTH always is, so the month
        // values passed here count from 0.
        DatePickerHelper.show(activity,
                "",
                1900, 0, 1,
                2099, 11, 31,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePickerView.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Date and formatted text are updated together, so the next time the
                        // picker opens it starts on this date.
                        selectedDate = date;
                        selectedDateText = DateUtils.Companion.formatDate(date);

                        // 显示确认后的日期文本
                        startTimeText.setText(selectedDateText);
                    }
                });
    }
}
