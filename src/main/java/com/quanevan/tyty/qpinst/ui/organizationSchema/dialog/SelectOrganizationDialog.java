/*
 * Full-screen dialog that lists the selected departments and users together in one recycler view,
 * with a footer totalling members and departments. setData rebuilds the shared items list,
 * departments first and then users, and refreshes the adapter and footer. Tapping a row's
 * cell_action child removes that entry and reports the remaining list and the removed entry to the
 * listener. Close and back dismiss the dialog, while confirm only calls the listener's onDismiss.
 * Because items exists from construction, setData works before or after onCreate.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.statusbar.StatusBarUtils;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.customView.BaseDialog;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.organizationSchema.model.OrganizationSchemaEntry;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class SelectOrganizationDialog extends BaseDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private SelectOrganizationAdapter adapter;
    private RecyclerView recyclerView;
    private TextView countView;

    /**
     * The adapter's backing list; it is cleared and refilled in place, never replaced, so the
     * adapter always sees the current entries.
     */
    List<OrganizationSchemaEntry> items = new ArrayList<>();

    SchemaSelectionListener listener;

    public SelectOrganizationDialog(BaseActivity activity, SchemaSelectionListener listener) {
        super(activity, R.style.FullScreenDialogTheme);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_selected_dialog);
        Window dialogWindow = this.getWindow();
        //set full screen
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        BookItemViewUtil.applyTo(this);

        StatusBarUtils.setTransparentStatusBar(getWindow());
        int rc = StatusBarUtils.applyStatusBarDarkMode(getWindow());
        if (rc == 0) {
            StatusBarUtils.setStatusBarColor(getActivity(), R.color.colorPrimaryDark);
        }

        initViews();
        setOnDismissListener(this);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.listview_fbr);
        findViewById(R.id.common_dialog_close).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(i.c(R.string.title_yxz));

        // The adapter wraps items directly, so later changes need only notifyDataSetChanged.
        adapter = new SelectOrganizationAdapter(getContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added, so the adapter position equals the entry's index in items.
                if(view.getId() == R.id.cell_action) {
                    removeItem(position);
                }
            }
        });

        // updateCount runs here so the footer shows totals for data set before onCreate.
        View footerView = getLayoutInflater().inflate(R.layout.listview_footer_organization_schema, null);
        countView = footerView.findViewById(R.id.department_count);

        updateCount();

        adapter.addFooterView(footerView);
    }

    /**
     * Null lists are skipped, and departments are added before users so they list first. Before
     * onCreate there is no adapter yet, and initViews picks the data up later.
     */
    public void setData(List<SUser> users, List<Department> departments) {
        items.clear();
        if (departments != null) {
            for (Department department : departments) {
                items.add(new OrganizationSchemaEntry(department));
            }
        }
        if (users != null) {
            for (SUser user : users) {
                items.add(new OrganizationSchemaEntry(user));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateCount();
    }

    /**
     * If the entries' getMemberCount values are 5, 3 and 1 and two of them are departments, the
     * format receives 9 and 2. It also makes the count visible each time it runs.
     */
    private void updateCount() {
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
            int userCount = 0;
            int departmentCount = 0;
            for (OrganizationSchemaEntry item : items) {
                userCount += item.getMemberCount();
                if (item.isDepartment()) {
                    departmentCount++;
                }
            }
            countView.setText(String.format(i.c(R.string.description_bottom_select_all_organization_schema_count), userCount, departmentCount));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_dialog_close || view.getId() == R.id.back_btn) {
            dismiss();
        } else if (view.getId() == R.id.confirm_btn) {
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
    /**
     * Removes by index and refreshes the adapter and footer before notifying. The listener
     * therefore gets the list without the entry, plus the removed entry itself.
     */
    private void removeItem(int position){
        OrganizationSchemaEntry item = items.remove(position);
        refreshAdapter();
        updateCount();
        if (listener != null) {
            listener.onSelectionChanged(items, item);
        }
    }
    private void refreshAdapter(){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
