/*
 * A full-screen dialog showing per-assignment detail for one task statistic, which is passed in
 * through the constructor together with the assignment list. onCreate sets the style and dismisses
 * the dialog if no statistic is present. onCreateDialog builds a transparent, undimmed window that
 * fills the screen. onViewCreated then wires the back button, sets the title (dated for serial
 * workcells), fills the list adapter with the statistic and assignments, and sets up the refresh
 * layout.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.Utils.statusbar.StatusBarUtils;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.DataStatisticsTaskDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DataStatisticsTaskDetailDialogFragment extends AppCompatDialogFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private DataStatisticsTaskPresenter.TaskStat taskStat;
    private List<SAssignment> assignments;

    /**
     * The framework uses this constructor when it recreates the fragment. The fields are not
     * saved, so taskStat comes back null and onCreate dismisses the dialog.
     */
    public DataStatisticsTaskDetailDialogFragment() {
    }

    public DataStatisticsTaskDetailDialogFragment(DataStatisticsTaskPresenter.TaskStat taskStat, List<SAssignment> assignments) {
        this.taskStat = taskStat;
        this.assignments = assignments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (taskStat == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.FullScreenDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Clearing the dim flag and setting dimAmount to 0 leaves whatever is behind the dialog
        // undarkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        View decorView = window.getDecorView();
        // Zero decor padding and a transparent window background let the inflated layout reach
        // every screen edge and draw its own background.
        decorView.setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        StatusBarUtils.setTransparentStatusBar(window);
        if (StatusBarUtils.applyStatusBarDarkMode(window) == 0) {
            // 深色状态栏未生效时改设状态栏颜色
            StatusBarUtils.setStatusBarColor(getActivity(), R.color.colorPrimaryDark);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_data_statistics_task_detail_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {
        view.findViewById(R.id.back_btn).setOnClickListener(this::onBackClicked);

        TextView title = view.findViewById(R.id.title);
        String titleStr = solid.ren.skinlibrary.b.i.c(R.string.title_sjtj);
        // taskStat.date is set by the presenter's onTaskSelected just before the dialog is shown;
        // this check reads workcellType from the statistic's element.
        if (taskStat.element.workcellType == eWorkcellType.serial) {
            titleStr = solid.ren.skinlibrary.b.i.c(R.string.title_sjtj) + "（" + DateUtils.INSTANCE.formatDate(taskStat.date, "-", true, true) + "）";
        }
        title.setText(titleStr);

        initRecycler(view);
        initRefresh(view);
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    private void initRecycler(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);

        // A new adapter is made each time the view is created, and the data reaches it only
        // through setData after it is attached.
        DataStatisticsTaskDetailAdapter adapter = new DataStatisticsTaskDetailAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setData(taskStat, assignments);
    }

    private void initRefresh(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.c(false);
        refreshLayout.b(false);
        refreshLayout.a((com.scwang.smartrefresh.layout.b.d) layout -> handleRefresh(layout));
    }

    private static void handleRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
    }
}
