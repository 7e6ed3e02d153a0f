/*
 * Bottom sheet that lists ItemData rows and sends the tapped row's eItemActionType to an
 * ItemClickListener, then closes itself; the cancel button only closes it. Rows come from a
 * constructor or from updateItems. They are written to the saved-state bundle under "itemDates" so
 * that an instance recreated through the no-argument constructor can restore them in onCreate
 * before initViews binds the adapter. onStart sizes the sheet's peek height from the row count and
 * opens it fully expanded.
 */
package com.quanevan.tyty.qpinst.ui.group;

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
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.organizationSchema.dialog.BottomDialogAdapter;
import com.quanevan.tyty.qpinst.ui.organizationSchema.dialog.BottomDialogItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <br/>功效描述：底部弹框
 * <br/>
 */
public class CommonBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private BottomDialogAdapter<ItemData> adapter;
    BaseActivity mActivity;
    /**
     * The list shown in the sheet; the constructors store the caller's list reference directly, so
     * updateItems clears and refills that same list object.
     */
    List<ItemData> itemDates;

    /**
     * Optional; when it is null a tap still dismisses the sheet but reports nothing.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(((FrameLayout) getDialog()
                .findViewById(R.id.design_bottom_sheet)));
        //设置高度
        behavior.setPeekHeight(com.zhy.autolayout.c.b_2.d(111 * itemDates.size() + 132));
        //初始为展开状态
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the custom sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Restores only when no list came from a constructor, i.e. after the system recreated the
        // fragment with the no-argument constructor.
        if (itemDates == null && savedInstanceState != null) {
            itemDates = (List<ItemData>) savedInstanceState.getSerializable("itemDates");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (itemDates != null) {
            // Wraps the rows in a new ArrayList so that a Serializable list type is stored,
            // whatever list type the caller supplied.
            outState.putSerializable("itemDates", new ArrayList<>(itemDates));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 解析界面
        View view = inflater.inflate(R.layout.bottom_common_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化界面
        initViews(view);
    }

    public CommonBottomSheetDialogFragment() {
    }

    public CommonBottomSheetDialogFragment(List<ItemData> itemDates) {
        this.itemDates = itemDates;
    }

    public CommonBottomSheetDialogFragment(BaseActivity activity, List<ItemData> itemDates) {
        this.mActivity = activity;
        this.itemDates = itemDates;
    }

    /**
     * 初始化界面
     * @param rootView
     */
    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recy);

        rootView.findViewById(R.id.cancel).setOnClickListener(this);

        // Without rows no adapter is attached here; updateItems creates one later.
        if (itemDates != null) {
            adapter = new BottomDialogAdapter<>(itemDates);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter, view, i) -> {
                onAdapterItemClick(adapter, view, i);

            });
        }
    }

    /**
     * 列表item点击事件处理
     * @param adapter
     * @param view
     * @param i
     */
    private void onAdapterItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The adapter was built on itemDates, so position i indexes the same list; the sheet is
        // dismissed even when the click was throttled or had no listener.
        handleItemClick(itemDates.get(i));

        dismiss();
    }

    /**
     * 处理列表点击事件
     * @param itemData
     */
    private void handleItemClick(ItemData itemData) {
        // ThrottleGuard is keyed by the action's enum name, so each action type is checked under
        // its own key and a throttled tap is dropped.
        if (ThrottleGuard.isThrottled(itemData.actionType.toString())) return;

        if (itemClickListener == null) return;
        itemClickListener.onItemClick(itemData.actionType);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * 更新数据集
     * @param items
     */
    public void updateItems(List<ItemData> items) {
        // Refills in place because the existing adapter holds this same list, so
        // notifyDataSetChanged is enough to show the new rows.
        this.itemDates.clear();
        this.itemDates.addAll(items);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }else {
            // Runs only when no adapter exists yet; recyclerView must already be bound by
            // initViews, and clicks then index into the items argument.
            adapter = new BottomDialogAdapter<>(items);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, i) -> {
                onListItemClick(items, adapter, view, i);
            });
        }
    }

    private void onListItemClick(List<ItemData> items, BaseQuickAdapter adapter, View view, int i) {
        ItemData itemData = items.get(i);
        handleItemClick(itemData);

        dismiss();
    }

    /**
     * Serializable so that a list of these rows can be written to the saved-state bundle;
     * itemColor is set only by the three-argument constructor.
     */
    public static class ItemData extends BottomDialogItemData implements Serializable {

        public ItemData(String itemName, eItemActionType actionType) {
            this.itemName = itemName;
            this.actionType = actionType;
        }

        public ItemData(String itemName, eItemActionType actionType, int itemColor) {
            this.itemName = itemName;
            this.actionType = actionType;
            this.itemColor = itemColor;
        }

        public eItemActionType actionType;


    }


    /**
     * Action codes passed to ItemClickListener to tell the caller which row was chosen.
     */
    public enum eItemActionType {
        GROUP_INVITE_CODE, ADD_USER_FROM_ORGANIZATION, ADD_MEMBER_USER_FROM_ORGANIZATION,
        ADD_MANAGE_USER_FROM_ORGANIZATION, EDIT_GROUP_NAME, EDIT_GROUP_PIC, BATCH_TRANSFER_USER, BATCH_DELETE_USER, DELETE_GROUP,
        TAKE_PHOTO, LOCAL_PHOTO, SET_VALID_DATE, SELECT_CLASS, SELECT_USER, SELECT_DEPARTMENT,
        school, sClass, one2many, teacher, student, book, show_lesson_agc, examinationPaper,


    }

    public interface ItemClickListener {

        void onItemClick(eItemActionType actionType);
    }
}
