/*
 * Bottom sheet that lists organization actions and, when one is tapped, routes it to
 * OnActionListener by its action type and closes the sheet. The items list given to the
 * constructor drives both the rows and the sheet's peek height, and setItems can later supply or
 * refill it. Each dispatch first triggers click feedback. It is then dropped if ThrottleGuard
 * reports the action type's key as throttled or if no listener is set. The cancel view only
 * dismisses.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.utils.ThrottleGuard;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.c.b_2;

import java.util.List;

public class OrganizationSchemaBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Raw-typed adapter over the items list, built either in initViews or in setItems.
     */
    private BottomDialogAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * When null, taps still close the sheet but no action is sent.
     */
    private OnActionListener listener;

    public interface OnActionListener {
        //添加用户-- 按输入手机号
        void onAddUserForMobile();

        //部门码
        void onDepartmentCode();

        //新建部门
        void onAddDepartment();

        //添加用户-- 从列表添加
        void onAddUserForList();

        //编辑部门
        void onEditDepartment();

        //批量调动
        void onBatchTransfer();

        //批量删除用户
        void onBatchDelUser();

        //批量移除部门
        void onBatchRemoveUser();

        //设为部门负责人
        void onSetPrincipal();

        //删除部门
        void onDeleteDepartment();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    BaseActivity activity;
    List<OrganizationSchemaItem> items;

    /**
     * The list may be null; onStart and initViews both allow for that, and setItems can supply it
     * later.
     */
    public OrganizationSchemaBottomDialogFragment(BaseActivity activity, List<OrganizationSchemaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Runs once the dialog exists, so the sheet container can be found by the material
     * design_bottom_sheet id. The value passed to b_2.d grows with the item count: 4 items give
     * 111 × 4 + 132 = 576, and none give 132. The sheet then opens fully expanded.
     */
    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet));
        mBehavior.setPeekHeight(b_2.d(111 * (items == null ? 0 : items.size()) + 132));
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is built, hence its place in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_common_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.recy);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        // With no items yet, no adapter is created here; setItems can create one later.
        if (items != null) {
            adapter = new BottomDialogAdapter(items);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Indexes the fragment's list by adapter position, so the list and adapter
                    // must stay in step.
                    dispatchAction(items.get(position));
                    dismiss();
                }
            });
        }

    }

    /**
     * Feedback fires before the throttle and listener checks, so a blocked tap still gives
     * feedback. The throttle key is the action type's string form. Action types with no matching
     * case are ignored.
     */
    private void dispatchAction(OrganizationSchemaItem item) {
        AppConfig.clickFeedback.trigger();
        if (ThrottleGuard.isThrottled(item.actionType.toString())) {
            return;
        }
        if (listener == null) {
            return;
        }
        switch (item.actionType) {
            case addUserForMobile:
                listener.onAddUserForMobile();
                break;
            case departmentCode:
                listener.onDepartmentCode();
                break;
            case addDepartment:
                listener.onAddDepartment();
                break;
            case addUserForList:
                listener.onAddUserForList();
                break;
            case editDepartment:
                listener.onEditDepartment();
                break;
            case batchTransfer:
                listener.onBatchTransfer();
                break;
            case batchDelUser:
                listener.onBatchDelUser();
                break;
            case batchRemoveUserInDepartment:
                listener.onBatchRemoveUser();
                break;
            case setPrincipal:
                listener.onSetPrincipal();
                break;
            case delDepartment:
                listener.onDeleteDepartment();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * A null current list adopts the given one. A different list is copied into the existing one
     * with clear and addAll, so the adapter keeps the same backing list, and passing the same list
     * skips copying. The adapter is then refreshed, or created if none exists yet, which needs
     * recyclerView from onViewCreated.
     */
    public void setItems(List<OrganizationSchemaItem> items) {
        if (this.items == null) {
            this.items = items;
        } else if (this.items != items) {
            this.items.clear();
            this.items.addAll(items);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new BottomDialogAdapter<>(items);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                dispatchAction(items.get(position));
                dismiss();
            });
        }
    }
}
