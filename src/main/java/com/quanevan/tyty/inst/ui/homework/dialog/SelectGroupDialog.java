/*
 * Lists the chosen classes so the user can review them, remove some and confirm. The dialog is
 * both the data source and the row builder for a RecyclerViewBinder created in initViews.
 * onRequesterData hands over the whole groups list at once and also rewrites the header with the
 * count and the comma-joined titles, while bindViewHolder fills each row. Remove and confirm
 * clicks only call GroupListener; the caller then updates the list through removeGroup or
 * setGroups, and each of these reloads the binder.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.CustomDialog;
import com.quanevan.tyty.common.customView.RelatedCoursesViewHolder;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.base.DefDividerItemDecoration;
import com.quanevan.tyty.common.ui.base.RecyclerViewBinder;
import com.quanevan.tyty.common.ui.base.ListItemProvider;

import java.util.List;

/**
 * @Description 选择班级弹窗
 */
public class SelectGroupDialog extends CustomDialog implements DataRequester2<SGroupInfo>,
        ListItemProvider<SGroupInfo, RelatedCoursesViewHolder> {

    private BaseActivity activity;
    private TextView titleNumView;
    private TextView titleView;
    private ImageView closeButton;
    private ColorFiltButton associationButton;
    private RecyclerView recyclerView;

    /**
     * Holds the very list object passed to the constructor or setGroups, so a removal here also
     * changes the caller's list.
     */
    private List<SGroupInfo> groups;
    private boolean selectable;
    private GroupListener listener;

    /**
     * Created in initViews, so removeGroup and setGroups must only be called after onCreate has
     * run.
     */
    private RecyclerViewBinder binder;

    public SelectGroupDialog(BaseActivity activity, List<SGroupInfo> groups) {
        super(activity);
        setOwnerActivity(activity);
        this.activity = activity;
        this.groups = groups;
        this.selectable = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyDialogStyle(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_group);
        BookItemViewUtil.fitDialog(this);
        // Must run before bindListeners, since it assigns the buttons that get listeners.
        initViews();
        bindListeners();
    }

    /**
     * 事件绑定
     */
    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        associationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; nothing in the list changes here.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    private void initViews() {
        titleView = findViewById(R.id.mdialog_title_tv);
        closeButton = findViewById(R.id.dialog_class_sn_close_btn);
        titleNumView = findView(R.id.mdialog_title_num);
        recyclerView = findViewById(R.id.recycleView);
        associationButton = findViewById(R.id.dialog_association_btn);

        binder = new RecyclerViewBinder<>(
                getActivity(),
                recyclerView,
                new DefDividerItemDecoration(
                        getActivity(),
                        LinearLayoutManager.VERTICAL,
                        solid.ren.skinlibrary.b.i.a(R.color.ls_table_divider_color),
                        1,
                        true
                ),
                0,
                1
        );

        // Loading more is off, matching onRequesterData, which returns the full list in one call.
        binder.setLoadEnabled(false);
        binder.bindRequester(this, this, -1);
        binder.refresh();

        solid.ren.skinlibrary.b.i.a(associationButton, R.string.button_x_gai);
    }

    /**
     * 删除某一个班级
     *
     * @param group SGroupInfo 需要删除的班级
     */
    public void removeGroup(SGroupInfo group) {
        // Per List.remove(Object), this deletes the first element equal to group; the binder
        // reloads even when nothing was removed.
        if (groups != null && groups.size() > 0) {
            groups.remove(group);
        }
        binder.reload();
    }

    /**
     * 设置班级
     *
     * @param groups List<SGroupInfo> 班级列表
     */
    public void setGroups(List<SGroupInfo> groups) {
        // A null argument keeps the current list, but the view is still reloaded.
        if (groups != null)
            this.groups = groups;

        binder.reload();
    }

    public void setListener(GroupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequesterData(int index, int count, ArrayReceiver<SGroupInfo> receiver) {

        // index and count are ignored because the whole list is delivered at once. Example: groups
        // titled A, B and C give the header A,B,C and the count text formatted with 3, in
        // full-width parentheses.
        if (groups != null) {
            String titleNum = "（" + String.format(solid.ren.skinlibrary.b.i.c(R.string.description_pricing_standard_count), groups.size()) + "）";
            titleNumView.setText(titleNum);

            StringBuilder titleName = new StringBuilder();
            for (int i = 0; i < groups.size(); i++) {
                titleName.append(groups.get(i).title);
                // Adds a comma after every title except the last.
                if(i != groups.size() - 1) {
                    titleName.append(",");
                }
            }
            titleView.setText(titleName.toString());

            receiver.receiveArray(groups, null);
        }
    }

    @Override
    public RelatedCoursesViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new RelatedCoursesViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RelatedCoursesViewHolder holder, int position, SGroupInfo group) {
        String name = group.title;
        // Titles longer than 10 characters are cut to their first 10 plus two dots; a 12-character
        // title, for example, shows 10 characters then "..".
        if (name.length() > 10) {
            name = name.substring(0, 10) + "..";
        }

        // In this mode the count comes from countStudent; otherwise it comes from studentCount.
        if (AppConfig.isCountStudentMode()) {
            holder.titleView.setText("【" + name + "】"
                    + "（" + String.format(solid.ren.skinlibrary.b.i.c(R.string.title_department_user_count), group.countStudent) + "）");
        } else {
            holder.titleView.setText("【" + name + "】"
                    + "（" + String.format(solid.ren.skinlibrary.b.i.c(R.string.title_department_user_count), group.studentCount) + "）");
        }

        holder.actionButton.setText(solid.ren.skinlibrary.b.i.c(R.string.button_y_chu));
        // Passes the row's group to onGroupRemove; the list itself is left unchanged here.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onGroupRemove(group);
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SGroupInfo> getGroups() {
        return groups;
    }

    public interface GroupListener {
        void onConfirm();

        void onGroupRemove(SGroupInfo group);
    }
}
