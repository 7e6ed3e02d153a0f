/*
 * A popup that lists the five clock-in states as text rows and reports the tapped row through
 * SelectListener before dismissing itself. The popup serves as both data source and cell provider
 * for a ListLoader over a PullToRefreshListView: onRequesterData supplies the fixed labels, and
 * bindCell fills each row and wires its tap. Nothing is looked up or loaded until
 * setOnSelectListener runs, so callers must set the listener before showing the popup.
 */
package com.quanevan.tyty.inst.ui.homework.c;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.list.cell.SimpleTextCell;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * 状态选择弹窗
 */
public class StatePickerPopup extends PopupWindow implements DataRequester2<String>, CellProvider<String> {
    private AutoLinearLayout backLayout;                ///返回布局
    private PullToRefreshListView listView;             ///刷新列表视图
    private ListLoader<String, ListView> pullList;      ///数据加载器

    private final BaseActivity activity;
    /**
     * Holds the inflated content view, not an outside anchor; initViews searches it for the list
     * and the back row.
     */
    private final View anchorView;
    private SelectListener selectListener;              ///选择监听器

    /**
     * 构造函数
     * @param activity Activity 实例
     */
    public StatePickerPopup(BaseActivity activity) {
        // Inflates the picker layout with wrapped width, full height and focus.
        this(activity, activity.getLayoutInflater().inflate(R.layout.pop_select_statet, null),
                AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * 基础构造函数
     * @param activity Activity 实例
     * @param contentView 内容视图
     * @param width 宽度
     * @param height 高度
     * @param focus 是否聚焦
     */
    public StatePickerPopup(BaseActivity activity, View contentView, int width, int height, boolean focus) {
        super(contentView, width, height, focus);
        this.activity = activity;
        this.anchorView = contentView;
    }

    /**
     * 选择监听器接口
     */
    public interface SelectListener {
        /**
         * 选择回调
         * @param state 状态文本
         */
        void onSelected(String state);
    }

    /**
     * 设置选择监听器并初始化视图
     * @param selectListener 监听器
     */
    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;

        // View setup runs here rather than in the constructor, so every call repeats it and builds
        // a new loader.
        initViews(anchorView);
        bindListeners();
    }

    /**
     * 初始化视图组件
     */
    private void initViews(View root) {
        this.listView = (PullToRefreshListView) root.findViewById(R.id.listview_fbr);
        this.backLayout = (AutoLinearLayout) root.findViewById(R.id.llBack);

        // 初始化数据加载器
        this.pullList = new ListLoader<>(this.activity, this, this, this.listView, -1);
        this.pullList.init();
        // The list is fixed, so pulling is turned off and refresh is called right away to fill it.
        this.pullList.setPullEnabled(false);
        this.pullList.refresh();
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        this.backLayout.setOnClickListener((v) -> {
            onBackClick(v);
        });
    }

    // ========== 点击事件处理 ==========

    /**
     * 返回按钮点击
     */
    private void onBackClick(View v) {
        dismiss();
    }

    // ========== 数据供给 ==========

    /**
     * 请求状态数据（DataRequester2 接口实现）
     * @param start 起始位置（未使用）
     * @param count 数量（未使用）
     * @param receiver 数据接收器
     */
    @Override
    public void onRequesterData(int start, int count, ArrayReceiver<String> receiver) {
        // start and count are ignored, and every request yields the same five labels, in the order
        // ClockInFilterPopup maps to indexes 1 to 5.
        List<String> dataList = new ArrayList<>();
        dataList.add(i.c(R.string.button_course_q_bu));
        dataList.add(i.c(R.string.description_wks));
        dataList.add(i.c(R.string.description_jxz));
        dataList.add(i.c(R.string.description_ywj));
        dataList.add(i.c(R.string.description_ygq));
        receiver.receiveArray(dataList, null);
    }

    // ========== 单元格供应 ==========

    /**
     * 获取 Cell 类（CellProvider 接口实现）
     * @return SimpleTextCell.class
     */
    @Override
    public Class<?> getCellClass() {
        return SimpleTextCell.class;
    }

    /**
     * 创建 Cell 视图（CellProvider<String> 接口实现）
     * @param parent 父视图
     * @return Cell 视图
     */
    @Override
    public View createCell(ViewGroup parent) {
        return SimpleTextCell.create(this.activity.getLayoutInflater(), parent);
    }

    /**
     * 绑定数据到 Cell（CellProvider<String> 接口实现）
     * @param position 位置
     * @param view 视图
     * @param item 数据项
     */
    @Override
    public void bindCell(int position, View view, final String item) {
        // The cast requires the view's tag to hold a SimpleTextCell.
        SimpleTextCell cell = (SimpleTextCell) view.getTag();
        cell.textView.setText(item);

        // 点击选项时回调并关闭弹窗
        cell.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelected(item);
                }
                dismiss();
            }
        });
    }

    /**
     * Visibility requests are ignored, so every row stays as bound.
     */
    @Override
    public void setCellVisible(View cellView, boolean visible) {
    }
}
