/*
 * A full-screen dialog for one student's homework status. The header shows the student's name,
 * finished and unfinished task counts, a completion bar with its percentage, and an optional
 * title. The list below shows the student's assignment. It uses the same window setup and
 * missing-data dismissal as the task detail dialog. initViews fills the header first, then builds
 * the recycler, and only then calls refreshAdapter, which reads the adapter back from the
 * recycler, so that order must stay.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.Utils.statusbar.StatusBarUtils;
import com.quanevan.tyty.common.customView.CircleImageView;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.DataStatisticsTaskStudentAdapter;
import com.quanevan.tyty.inst.ui.group.homework.status.HomeworkStatus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataStatisticsTaskDetailStudentDialogFragment extends AppCompatDialogFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private HomeworkStatus status;
    private String title;

    // header
    public CircleImageView avatar;
    public TextView nameText;
    public TextView finishedText;
    public TextView unfinishedText;
    public ProgressBar progressBar;
    public TextView percentageText;
    public TextView titleText;

    /**
     * Used when the framework recreates the fragment. status is then null and onCreate dismisses
     * the dialog.
     */
    public DataStatisticsTaskDetailStudentDialogFragment() {
    }

    public DataStatisticsTaskDetailStudentDialogFragment(HomeworkStatus status, String title) {
        this.status = status;
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (status == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.FullScreenDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        View decorView = window.getDecorView();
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
        return inflater.inflate(R.layout.frag_data_student_statistics_task_detail_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {
        // header start
        nameText = view.findViewById(R.id.tv_name);
        avatar = view.findViewById(R.id.cell_photo);
        finishedText = view.findViewById(R.id.tv_finished);
        unfinishedText = view.findViewById(R.id.tv_unfinish);
        percentageText = view.findViewById(R.id.tv_percentage);
        progressBar = view.findViewById(R.id.complete_progress);
        titleText = view.findViewById(R.id.tv_title);

        // A missing recipient shows "-" instead of a display name.
        if (status.assignment.toUser == null) {
            nameText.setText("-");
        } else {
            nameText.setText(UserNameUtils.getDisplayName(status.assignment.toUser));
        }

        finishedText.setText(String.format(solid.ren.skinlibrary.b.i.c(R.string.description_task_finished_num), status.finishedCount));
        // Unfinished is derived rather than stored: a total of 5 with 3 finished shows 2.
        unfinishedText.setText(String.format(solid.ren.skinlibrary.b.i.c(R.string.description_task_unfinish_num), status.totalCount - status.finishedCount));

        updateProgress(status);
        // header end

        view.findViewById(R.id.back_btn).setOnClickListener(view1 -> onBackClicked(view1));
        // A null title keeps whatever text the layout defines for tv_title.
        if (title != null){
            titleText.setText(title);
        }
        initRecycler(view);
        initRefresh(view);
        refreshAdapter();
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    /**
     * Public, but it reads recyclerView, which is set only in initRecycler, so calling it before
     * the view is created throws. Each call passes the same status assignment to the adapter
     * again.
     */
    public void refreshAdapter(){
        DataStatisticsTaskStudentAdapter adapter = (DataStatisticsTaskStudentAdapter) recyclerView.getAdapter();
        adapter.setData(status.assignment);
    }

    private void updateProgress(HomeworkStatus status) {
        int percentage = 0;
        int total = status.totalCount;
        int finish = status.finishedCount;

        // Equal counts always show the green bar at 100, including a total of 0 with 0 finished.
        if (total == finish) {
            progressBar.setProgressDrawable(solid.ren.skinlibrary.b.i.b(R.drawable.student_level_progressbar_green_port));
            percentage = 100;
            progressBar.setProgress(percentage);
            percentageText.setText(String.format(solid.ren.skinlibrary.b.i.c(R.string.description_task_finished_per), percentage));
        } else {
            // The total > 0 guard prevents division by zero; a non-positive total that differs
            // from finish leaves the bar at 0.
            if (total > 0) {
                try {
                    // Integer division truncates: 2 of 3 finished gives 200 / 3 = 66.
                    percentage = (finish * 100) / total;

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            progressBar.setProgressDrawable(solid.ren.skinlibrary.b.i.b(R.drawable.student_level_progressbar_white_port));
            progressBar.setProgress(percentage);
            percentageText.setText(String.format(solid.ren.skinlibrary.b.i.c(R.string.description_task_finished_per), percentage));
        }
    }

    private void initRecycler(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);

        // Created with null; the rows arrive later through setData in refreshAdapter.
        DataStatisticsTaskStudentAdapter adapter = new DataStatisticsTaskStudentAdapter(null);

        // A span count of 1 gives a single-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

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
