/*
 * Builds the app menu as one vertical list. Position 0 is a draggable five-column grid of common
 * apps, position 1 is a title row, and each later position is a five-column grid for one area of
 * areaBeans. The constructor derives the common list from the response, and onBindViewHolder gives
 * it to a single, lazily created MainCommonItemAppAdapter, which the area grids also read to
 * decide which apps can still be added. editMode, toggled by enableEditMode and disableEditMode,
 * decides both the operate icons and where taps go: to commonActionListener while editing,
 * otherwise through AppConfig.accessChecker to itemClickListener. addCommonItem and
 * removeCommonItem change the list in place and rebind everything with notifyDataSetChanged.
 */
package com.quanevan.tyty.inst.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.Utils.VibrateUtil;
import com.quanevan.service.apppages.model.MainAreasBean;
import com.quanevan.service.apppages.model.MainDataBean;
import com.quanevan.service.apppages.model.MainWorkTableResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HorizontalSideslipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read when rows are bound and again inside the click handlers. Toggling it needs a rebind to
     * update the icons, but taps follow the new value at once.
     */
    private boolean editMode;

    public void enableEditMode() {
        editMode = true;
    }

    public void disableEditMode() {
        editMode = false;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * The common apps shown at position 0. They are replaced with the adapter's order after a
     * reorder and edited in place by addCommonItem and removeCommonItem.
     */
    private List<MainDataBean> commonItems;

    private List<MainAreasBean> areaBeans;

    private solid.ren.skinlibrary.base.a_2 skinHelper;

    private ItemClickListener itemClickListener;

    private MainCommonItemAppAdapter.ActionListener commonActionListener;

    /**
     * Position stored when a common-grid item is enlarged. It is compared later so that nothing is
     * saved when the item ends where it started.
     */
    private int draggedPosition;
    /**
     * Created on the first bind of position 0 and reused after that. It stays null until then, a
     * case the area grids check for.
     */
    private MainCommonItemAppAdapter commonAdapter;
    private BaseActivity activity;

    public interface ItemClickListener {
        void onItemClick2(MainDataBean bean);
    }

    public HorizontalSideslipAdapter(BaseActivity activity, solid.ren.skinlibrary.base.a_2 skinHelper,
                                     ItemClickListener itemClickListener,
                                     MainWorkTableResponse dataResponse,
                                     MainCommonItemAppAdapter.ActionListener commonActionListener) {
        this.skinHelper = skinHelper;
        this.itemClickListener = itemClickListener;
        this.activity = activity;
        this.areaBeans = dataResponse.areasBeanList;
        this.commonActionListener = commonActionListener;

        //刷新常用model
        List<MainDataBean> commonModuleBeans = new ArrayList<>();
        // Walks every item of every area and keeps those that
        // MainDataHelper.isDefaultCommonVisible accepts. The result is stored on the response
        // before the response is passed to MainDataHelper.getMainDataBeans to produce commonItems.
        if (areaBeans != null && areaBeans.size() > 0) {
            for (MainAreasBean areaBean : areaBeans) {
                for (MainDataBean item : areaBean.items) {
                    if (MainDataHelper.isDefaultCommonVisible(item)) {
                        commonModuleBeans.add(item);
                    }
                }
            }
        }

        dataResponse.setCommonModuleBeans(commonModuleBeans);

        commonItems = MainDataHelper.getMainDataBeans(activity.getApplicationContext(), dataResponse);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get their own types. Every other position gets type 3, which
        // onCreateViewHolder treats as an area grid.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Each type has its own layout: 0 the common-app block with an empty-state tip, 1 the
        // title row, and anything else an area cell.
        if (i == 0) {
            view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.layout_horizontal_common_applications, viewGroup, false);
            return new NoDataViewHolder(view);
        } else if (i == 1) {
            view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.layout_horizontal_description_item, viewGroup, false);
            return new TitleViewHolder(view);
        } else {
            view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.common_table_cell, viewGroup, false);
            return new AllModulViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are dispatched by class rather than by position, which matches the types chosen
        // in getItemViewType.
        if (holder instanceof HorizontalSideslipAdapter.NoDataViewHolder) {
            final NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            // A null or empty common list hides the grid and shows the no-data tip instead.
            if (commonItems != null && commonItems.size() > 0) {

                if(commonAdapter == null){
                    commonAdapter = new MainCommonItemAppAdapter(skinHelper, commonItems);

                    // The common grid passes false, so in edit mode every app there gets the
                    // delete icon. The area grids pass true and get add icons.
                    if (editMode) {
                        commonAdapter.setOperateMode(false);
                    } else {
                        commonAdapter.resetOperateMode();
                    }

                    noDataViewHolder.recyclerView.setAdapter(commonAdapter);
                    // Five columns, the same as the area grids.
                    noDataViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(noDataViewHolder.recyclerView.getContext(), 5));
                    commonAdapter.setOnItemClickListener((adapter, view, position1) -> onCommonItemClick(adapter, view, position1));

                    // Drag support is attached to the common grid only; the area grids have none.
                    ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(commonAdapter);
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);

                    itemTouchHelper.attachToRecyclerView(noDataViewHolder.recyclerView);

                    commonAdapter.a(itemTouchHelper);
                    commonAdapter.a(new com.chad.library.adapter.base.listener.a_2() {

                        @Override
                        public void a(RecyclerView.ViewHolder viewHolder, int pos) {
                            // First callback: enlarges the touched item to 1.2 times, stores its
                            // position and vibrates the device.
                            viewHolder.itemView.setScaleX(1.2f);
                            viewHolder.itemView.setScaleY(1.2f);
                            draggedPosition = pos;
                            VibrateUtil.vibrate(noDataViewHolder.recyclerView.getContext()); // 震动

                        }

                        @Override
                        public void b(RecyclerView.ViewHolder viewHolder, int pos) {
                            // Second callback: restores the scale. If the position differs from
                            // the stored one, it copies the adapter's current order into
                            // commonItems and saves it with MainDataHelper.setMainDataList, so
                            // dropping an item back on its start position saves nothing.
                            viewHolder.itemView.setScaleX(1.0f);
                            viewHolder.itemView.setScaleY(1.0f);
                            if (draggedPosition == pos){
                                return;
                            }
                            commonItems  = commonAdapter.getData();
                            MainDataHelper.setMainDataList(activity, commonItems);
                        }

                        @Override
                        public void a(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
                        }
                    });
                }else {
                    // A later bind reuses the existing adapter; it only reapplies the mode and
                    // hands over the current commonItems.
                    if (editMode) {
                        commonAdapter.setOperateMode(false);
                    } else {
                        commonAdapter.resetOperateMode();
                    }
                    commonAdapter.setNewData(commonItems);
                }
                noDataViewHolder.noDataTip.setVisibility(View.GONE);
                noDataViewHolder.recyclerView.setVisibility(View.VISIBLE);

            } else {
                noDataViewHolder.noDataTip.setVisibility(View.VISIBLE);
                noDataViewHolder.recyclerView.setVisibility(View.GONE);
            }
        } else if (holder instanceof HorizontalSideslipAdapter.AllModulViewHolder) {
            AllModulViewHolder modulViewHolder = (AllModulViewHolder) holder;
            // Area positions are offset by the two fixed rows, so position 2 shows areaBeans[0]
            // and position 5 shows areaBeans[3].
            MainAreasBean areasBean = areaBeans.get(position - 2);

            skinHelper.a(modulViewHolder.titleText, solid.ren.skinlibrary.loader.b_2.f().d(areasBean.areasTitleKey));
            // A new nested adapter is built on every bind of an area row and replaces whatever the
            // recycled holder had.
            MainCommonItemAppAdapter recyclerAdapter = new MainCommonItemAppAdapter(skinHelper, areasBean.getItems());
            // The area grid checks this list to hide the add icon on apps that are already common.
            // Before position 0 has been bound the list is empty, so every app shows the add icon.
            recyclerAdapter.setCommonItems(commonAdapter == null ? new ArrayList<>() : commonAdapter.getData());

            if (editMode) {
                recyclerAdapter.setOperateMode(true);
            } else {
                recyclerAdapter.resetOperateMode();
            }

            recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.c_2() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {

                    // editMode is read when the tap happens, not when the row was bound.
                    if (editMode) {
                        if (AppConfig.clickGuard != null) {
                            AppConfig.clickGuard.reset();
                        }
                        if (commonActionListener != null) {
                            commonActionListener.onItemAction((MainDataBean) recyclerAdapter.getData().get(position1));
                        }
                    } else {
                        // Outside edit mode a tap goes nowhere unless the access check passes, and
                        // clickGuard is reset only after it passes.
                        if (!AppConfig.accessChecker.check())
                            return;

                        if (AppConfig.clickGuard != null) {
                            AppConfig.clickGuard.reset();
                        }

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick2((MainDataBean) recyclerAdapter.getData().get(position1));
                        }
                    }

                }
            });

            // The activity serves as the context for the layout manager.
            modulViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            modulViewHolder.recyclerView.setAdapter(recyclerAdapter);

        } else if (holder instanceof HorizontalSideslipAdapter.TitleViewHolder) {
            TitleViewHolder mTitleViewHoder = (TitleViewHolder) holder;
            // The title row always shows the same string resource.
            skinHelper.a(mTitleViewHoder.titleText, R.string.title_qbyy);
        }
    }

    /**
     * Routes taps the same way as the area grids, except that edit-mode taps go to onItemActionAt
     * together with the tapped position.
     */
    private void onCommonItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (editMode) {
            if (AppConfig.clickGuard != null) {
                AppConfig.clickGuard.reset();
            }
            if (commonActionListener != null) {
                commonActionListener.onItemActionAt((MainDataBean) commonAdapter.getData().get(position), position);
            }
        } else {
            if (!AppConfig.accessChecker.check())
                return;

            if (AppConfig.clickGuard != null) {
                AppConfig.clickGuard.reset();
            }

            if (itemClickListener != null) {
                itemClickListener.onItemClick2((MainDataBean) commonAdapter.getData().get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (areaBeans != null) {
            size = areaBeans.size();
        }
        // Two fixed rows plus one per area. With null areas only the common block and the title
        // remain.
        return size + 2;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the adapter is notified.
     */
    public void setCommonItems(List<MainDataBean> commonItems) {
        this.commonItems = commonItems;
    }

    public List<MainDataBean> getCommonItems() {
        return commonItems;
    }

    /**
     * 添加到常用应用
     */
    public void addCommonItem(MainDataBean mainDataBean) {

        //先判断是否存在
        boolean alreadyExist = false;
        // Duplicates are found by moduleActionType, so two beans with the same action count as one
        // app even when they are different objects.
        for (MainDataBean commonItem : commonItems) {
            if (commonItem.moduleActionType == mainDataBean.moduleActionType) {
                alreadyExist = true;
                break;
            }
        }
        if (alreadyExist)
            return;

        // Stops at MainDataHelper.maxCommonModules, shows a toast and leaves the list unchanged.
        if (commonItems.size() >= MainDataHelper.maxCommonModules) {
            //已加入最大限制个数
            ToastUtils.showToast((Context) activity, R.string.message_alert_maxcount_commonuse);
            return;
        }

        commonItems.add(mainDataBean);

        // Rebinds every row, so both the common grid and the add icons in the area grids reflect
        // the new list.
        notifyDataSetChanged();

    }

    public void removeCommonItem(MainDataBean mainDataBean, int position) {

        // At least one common app always remains; trying to remove the last one only shows a
        // toast.
        if (commonItems.size() <= 1) {
            ToastUtils.showToast((Context) activity, R.string.message_alert_mincount);
            return;
        }
        // Removes by index, so position must match commonItems' current order; the bean argument
        // is not used.
        commonItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Cell for one area: its title and a nested grid of its apps.
     */
    public class AllModulViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private RecyclerView recyclerView;

        public AllModulViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycleView);
        }
    }

    /**
     * Holds both the common-app grid and the tip shown in its place when there are no common apps.
     */
    class NoDataViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout noDataTip;
        RecyclerView recyclerView;

        public NoDataViewHolder(View noDataView) {
            super(noDataView);
            recyclerView = noDataView.findViewById(R.id.recycleView);
            noDataTip = noDataView.findViewById(R.id.all_no_data_tip);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public TitleViewHolder(View itmeView) {
            super(itmeView);
            titleText = itmeView.findViewById(R.id.all_menu_title);
        }
    }


}
