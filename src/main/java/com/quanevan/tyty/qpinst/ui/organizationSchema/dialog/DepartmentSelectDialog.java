/*
 * Shows a full-screen dialog of already selected departments, with a footer that counts them and a
 * per-row action that removes one. The caller passes the selection in through setDepartmentItems,
 * which may run before or after onCreate; because both setDepartmentItems and initViews push the
 * list into the loader, whichever runs last fills it. Removing a row edits the shared
 * departmentList in place, refreshes the loader and count, then hands the selection and the
 * removed department to the listener. Close and back dismiss the dialog, while confirm only calls
 * the listener's onDismiss.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.statusbar.StatusBarUtils;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.tyty.common.customView.BaseDialog;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.manage.validily.AddToQPInst;
import com.quanevan.tyty.qpinst.ui.adapter.cell.DepartmentCell;
import com.zhy.autolayout.c.b_2;

import solid.ren.skinlibrary.b.i;

public class DepartmentSelectDialog extends BaseDialog implements DialogInterface.OnDismissListener, View.OnClickListener, DataRequester2<Department>, CellProvider<Department> {

    /**
     * Feeds department rows to the list; it is created in initViews, so it stays null until
     * onCreate has run.
     */
    private ListLoader<Department, ListView> listHelper;
    /**
     * The same instance is handed back to the listener after each removal, with its departmentList
     * already changed.
     */
    private AddToQPInst.DepartmentItems departmentItems;
    private TextView countView;

    /**
     * May be null; onClick and removeDepartment both check it before calling.
     */
    DepartmentActionListener listener;

    public DepartmentSelectDialog(BaseActivity activity, DepartmentActionListener listener) {
        super(activity, R.style.FullScreenDialogTheme);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_selected_users_dialog);
        Window dialogWindow = this.getWindow();
        //set full screen
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // A transparent background plus zero decor padding lets the layout reach the window's
        // edges.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        BookItemViewUtil.applyTo(this);

        StatusBarUtils.setTransparentStatusBar(getWindow());
        // The status bar is given the primary dark colour only when applyStatusBarDarkMode returns
        // 0.
        int rc = StatusBarUtils.applyStatusBarDarkMode(getWindow());
        if (rc == 0) {
            StatusBarUtils.setStatusBarColor(getActivity(), R.color.colorPrimaryDark);
        }

        initViews();
        // The dialog listens to its own dismissal; onDismiss has an empty body.
        setOnDismissListener(this);
    }

    private void initViews() {
        findViewById(R.id.common_dialog_close).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(i.c(R.string.title_yxz));

        // getListView has already set a divider and an empty footer view before this returns.
        PullToRefreshListView listView = getListView();
        // Replaces the divider height that getListView just set.
        listView.setDividerHeight(b_2.d(1));

        // The dialog passes itself as both data requester and cell provider, so rows are built by
        // createCell and bindCell.
        listHelper = new ListLoader<Department, ListView>(getActivity(), this, this, listView, -1);
        listHelper.initialize();

        // Covers setDepartmentItems having run before onCreate, when listHelper was still null and
        // could not take the data.
        if (departmentItems != null) {
            listHelper.setData(departmentItems.departmentList);
        }

        // This footer is added after the empty footer from getListView, so it sits below that one.
        View footerView = getLayoutInflater().inflate(R.layout.listview_footer_organization_schema, null);
        countView = footerView.findViewById(R.id.department_count);
        countView.setVisibility(View.VISIBLE);

        // updateCount leaves the count empty until departmentItems is set; setDepartmentItems
        // fills it in if it runs after the dialog is created.
        updateCount();

        listView.getRefreshableView().addFooterView(footerView);
    }

    /**
     * Styles the list with a line-coloured divider and a transparent selector so tapped rows leave
     * no highlight. It also appends an empty footer View.
     */
    public PullToRefreshListView getListView() {
        PullToRefreshListView lv = (PullToRefreshListView) findView(R.id.listview_fbr);

        // 分割线
        ColorDrawable divider = new ColorDrawable(i.a(R.color.ls_new_color_line));
        lv.getRefreshableView().setDivider(divider);
        lv.setDividerHeight(b_2.d(getActivity().getResources().getDimensionPixelOffset(R.dimen.list_cell_divider_height_port)));

        lv.getRefreshableView().addFooterView(new View(this.getContext()));
        lv.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        return lv;
    }

    /**
     * departmentItems must not be null, because its list is read at once when the list already
     * exists. When called before onCreate, the list and count are filled in later by initViews.
     */
    public void setDepartmentItems(AddToQPInst.DepartmentItems departmentItems) {
        this.departmentItems = departmentItems;
        if (listHelper != null) {
            listHelper.setData(departmentItems.departmentList);
        }
        updateCount();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_dialog_close || view.getId() == R.id.back_btn) {
            dismiss();
        } else if (view.getId() == R.id.confirm_btn) {
            // Confirm does not close the dialog; the listener decides what follows.
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Page requests are ignored; rows come only from the setData calls in this class.
     */
    @Override
    public void onRequesterData(int nextPageIndex, int launchCount, ArrayReceiver<Department> receiver) {

    }

    @Override
    public View createCell(ViewGroup parent) {
        return DepartmentCell.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void setCellVisible(View convertView, boolean visible) {

    }

    @Override
    public Class<?> getCellClass() {
        return DepartmentCell.class;
    }

    /**
     * Views whose tag is not a DepartmentCell are left unbound. The remove action shows only for
     * departments with canCancelSelect, and INVISIBLE keeps its space when hidden. A fresh click
     * listener is attached on every bind because reused cells move to other departments.
     */
    @Override
    public void bindCell(int position, View convertView, Department bean) {
        Object tag = convertView.getTag();
        if (tag instanceof DepartmentCell) {
            DepartmentCell cell = (DepartmentCell) tag;
            cell.bind(position, bean, false);
            cell.actionView.setVisibility(bean.canCancelSelect ? View.VISIBLE : View.INVISIBLE);
            cell.actionView.setOnClickListener(view -> onCellClick(bean, view));
        }

    }

    private void onCellClick(Department department, View view) {
        removeDepartment(department);
    }

    /**
     * List.remove(Object) drops only the first equal element, so with a duplicate one copy stays.
     * The list and count are refreshed before the listener hears of the change.
     */
    private void removeDepartment(Department department) {
        departmentItems.departmentList.remove(department);
        listHelper.setData(departmentItems.departmentList);
        updateCount();
        if (listener != null) {
            listener.onDepartmentChosen(departmentItems, department);
        }
    }

    /**
     * With three departments the text reads 共3部门. Nothing is shown until both the footer view and
     * the selection exist, which is why initViews and setDepartmentItems both call this.
     */
    private void updateCount() {
        if (countView != null && departmentItems != null) {
            countView.setText(String.format("共%d部门", departmentItems.departmentList.size()));
        }
    }
}
