/*
 * Lists app areas, one MainAreasBean per row. Each row shows the area's title and a five-column
 * grid of its apps in a nested MainCommonItemAppAdapter. The nested adapter is created the first
 * time a holder is bound and is kept on that holder's RecyclerView afterwards. editMode turns on
 * add-mode icons in the grids and sends taps to actionListener; otherwise a tap must pass
 * AppConfig.accessChecker before it reaches itemClickListener. commonItems is handed to each new
 * grid so it can hide the add icon for apps that are already common.
 */
package com.quanevan.tyty.inst.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevan.service.apppages.model.MainAreasBean;
import com.quanevan.service.apppages.model.MainDataBean;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.base.BaseRecyclerAdapter;

import java.util.List;

public class MainCommonAppAdapter extends BaseRecyclerAdapter {

    /**
     * Shared by reference with every nested grid created after it is set.
     */
    private List<MainDataBean> commonItems;
    private solid.ren.skinlibrary.base.a_2 skinHelper;
    private boolean editMode;
    private MainCommonItemAppAdapter.ActionListener actionListener;
    private HorizontalSideslipAdapter.ItemClickListener itemClickListener;
    /**
     * Used for the grids' layout managers and for looking up title strings by name.
     */
    private Context context;

    public MainCommonAppAdapter(Context context, solid.ren.skinlibrary.base.a_2 skinHelper) {
        this.context = context;
        this.skinHelper = skinHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        bindViewHolder(holder, i);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * Finds a string resource by name in the app's package; Resources.getIdentifier returns 0 when
     * no string has that name.
     */
    private int getStringResId(String resName){
        return context.getResources().getIdentifier(resName, "string", context.getPackageName());
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.common_table_cell, viewGroup, false);

        return new ViewHolder(view);
    }


    public void bindViewHolder(ViewHolder holder, int position) {

        // Each item must be a MainAreasBean, and its areasTitleKey is treated as a string resource
        // name.
        MainAreasBean areasBean = (MainAreasBean) getItem(position);
        skinHelper.a(holder.titleText, getStringResId(areasBean.areasTitleKey));


        // A recycled holder keeps its nested adapter, so this branch only reapplies the mode and
        // redraws. The nested adapter's item list and common list are not replaced here.
        if (holder.recyclerView.getAdapter() != null) {
            MainCommonItemAppAdapter recyclerAdapter = (MainCommonItemAppAdapter) holder.recyclerView.getAdapter();

            if (editMode) {
                recyclerAdapter.setOperateMode(true);
            } else {
                recyclerAdapter.resetOperateMode();
            }
            recyclerAdapter.notifyDataSetChanged();

        } else {
            final MainCommonItemAppAdapter recyclerAdapter = new MainCommonItemAppAdapter(skinHelper, areasBean.getItems());
            recyclerAdapter.setCommonItems(commonItems);

            // true means add mode: each app not already in commonItems gets the add icon.
            if (editMode) {
                recyclerAdapter.setOperateMode(true);
            } else {
                recyclerAdapter.resetOperateMode();
            }
            recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.c_2() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                    // editMode is read when the tap happens, so a mode change affects taps even
                    // before the grid is redrawn.
                    if (editMode) {
                        if (AppConfig.clickGuard != null) {
                            AppConfig.clickGuard.reset();
                        }
                        if (actionListener != null) {
                            actionListener.onItemAction((MainDataBean) recyclerAdapter.getData().get(position1));
                        }
                    } else {
                        // Outside edit mode the tap is dropped unless the access check passes, and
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

            // The layout manager is set before the adapter on the first bind and left alone on
            // later binds.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            holder.recyclerView.setAdapter(recyclerAdapter);
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycleView);
        }
    }
}
