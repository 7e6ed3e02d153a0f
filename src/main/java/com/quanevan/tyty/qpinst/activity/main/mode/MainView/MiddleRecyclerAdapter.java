/*
 * Builds the home screen's middle list, with one BindingAreasModel per position. getAreaViewType
 * turns a row's flags into types 1 to 4. onCreateViewHolder builds those types as subviews wrapped
 * in MiddleRecyclerCustomItemHolder, and every other row gets the default type 0, a card held by
 * MiddleRecyclerHolder. On bind, custom rows have their data pushed into the subview. Card rows
 * are first filtered in place by restricted-mode rules, then fill a non-scrolling grid from area 0
 * and a two-column staggered grid from area 1. The listener set here is handed to every nested
 * adapter, which calls it while binding, so it must be set before rows bind.
 */
package com.quanevan.tyty.qpinst.activity.main.mode.MainView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.AreasModel;
import com.quanevan.service.apppages.model.BindingAreasModel;
import com.quanevan.service.apppages.model.CustomTodoTaskAreasModel;
import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.apppages.model.eAreaType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.service.community.model.Moment;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.SubassemblyActionListener;
import com.quanevan.tyty.qpinst.activity.main.UndoTaskSubview;
import com.quanevan.tyty.qpinst.activity.main.ShareStatisticsSubview;
import com.quanevan.tyty.qpinst.activity.main.NoticeSubview;
import com.quanevan.tyty.qpinst.ui.books.OpenCourseCategorySubview;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.c.b_2;

import java.util.Iterator;
import java.util.List;

public class MiddleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be a BaseActivity whenever a row of types 1 to 4 is created, because onCreateViewHolder
     * casts it for each subview.
     */
    private final Context context;

    /**
     * One entry per row, and null counts as zero rows; bindItem may remove entries from the
     * subassembly lists inside these models.
     */
    private List<BindingAreasModel> models;
    /**
     * Passed to each nested adapter created in bindItem, so a later setListener reaches only rows
     * bound after it.
     */
    private SubassemblyActionListener listener;

    /**
     * Only swaps the reference and sends no change notification to the RecyclerView.
     */
    public void setModels(List<BindingAreasModel> models) {
        this.models = models;
    }

    public MiddleRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return getAreaViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each custom type builds its subview against the parent before wrapping it, so the
        // holder's itemView is the subview's root view.
        if (viewType == 1) {
            OpenCourseCategorySubview openCourseCategorySubview = new OpenCourseCategorySubview((BaseActivity) context);
            openCourseCategorySubview.createView(parent);
            return new MiddleRecyclerCustomItemHolder(openCourseCategorySubview, viewType);
        }
        if (viewType == 2) {
            UndoTaskSubview undoTaskSubview = new UndoTaskSubview((BaseActivity) context);
            undoTaskSubview.createView(parent);
            return new MiddleRecyclerCustomItemHolder(undoTaskSubview, viewType);
        }
        if (viewType == 3) {
            ShareStatisticsSubview shareStatisticsSubview = new ShareStatisticsSubview((BaseActivity) context);
            shareStatisticsSubview.createView(parent);
            return new MiddleRecyclerCustomItemHolder(shareStatisticsSubview, viewType);
        }
        if (viewType == 4) {
            NoticeSubview noticeSubview = new NoticeSubview((BaseActivity) context);
            noticeSubview.createView(parent);
            return new MiddleRecyclerCustomItemHolder(noticeSubview, viewType);
        }
        // Type 0, the fallback from getAreaViewType, and any other value get the standard card
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_main_middle_type_item_port, parent, false);
        return new MiddleRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MiddleRecyclerHolder) {
            bindItem((MiddleRecyclerHolder) holder, position);
        }
        if (holder instanceof MiddleRecyclerCustomItemHolder) {
            bindCustomItem((MiddleRecyclerCustomItemHolder) holder, position);
        }
    }

    /**
     * Rows of types 1 and 3 receive no per-position data here; type 3 only counts again.
     */
    private void bindCustomItem(MiddleRecyclerCustomItemHolder holder, int position) {
        BindingAreasModel bindingAreasModel = models.get(position);
        if (holder.viewType == 2) {
            UndoTaskSubview undoTaskSubview = (UndoTaskSubview) holder.subview;
            // For type 2, area 0 must be a CustomTodoTaskAreasModel; for type 4, area 0's
            // localData must be a Moment, or the casts throw.
            CustomTodoTaskAreasModel customTodoTaskAreasModel = (CustomTodoTaskAreasModel) bindingAreasModel.getAreasModel(0);
            undoTaskSubview.setShares(customTodoTaskAreasModel.shares);
        } else if (holder.viewType == 4) {
            NoticeSubview noticeSubview = (NoticeSubview) holder.subview;
            AreasModel areasModel = bindingAreasModel.getAreasModel(0);
            noticeSubview.setMoment((Moment) areasModel.localData);
        } else if (holder.viewType == 3) {
            ((ShareStatisticsSubview) holder.subview).refresh();
        }
    }

    private void bindItem(MiddleRecyclerHolder holder, int position) {
        BindingAreasModel bindingAreasModel = models.get(position);
        // Runs before anything is read and edits the model's lists in place, so removed modules
        // stay gone on later binds; a second pass over an already filtered list removes nothing
        // more.
        filterModel(bindingAreasModel);
        String itemPortTitle = bindingAreasModel.getItemPortTitle();
        // The else branch restores visibility because a recycled holder may still carry GONE from
        // an earlier row.
        if (TextUtils.isEmpty(itemPortTitle)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(itemPortTitle);
            holder.titleView.setVisibility(View.VISIBLE);
        }

        AreasModel portraitModel = bindingAreasModel.getAreasModel(0);
        // Area 0 is shown only if modules remain after filtering. In restricted mode a
        // schoolManagement area is hidden too, and filterSubassemblys has already emptied it,
        // because that method clears every area that is neither mySchool nor schoolMaterial.
        if (portraitModel == null || portraitModel.subassemblys == null || portraitModel.subassemblys.size() == 0) {
            holder.verticalRecycler.setVisibility(View.GONE);
        }else if (AppConfig.isRestrictedMode()&&portraitModel.areaType== eAreaType.schoolManagement){// 学校管理区域隐藏
            holder.verticalRecycler.setVisibility(View.GONE);
        } else {
            holder.verticalRecycler.setVisibility(View.VISIBLE);
            // A fresh adapter and layout manager are made on every bind, and both work on the
            // model's own filtered list.
            VerticalMiddleItemRecycleAdapter verticalAdapter = new VerticalMiddleItemRecycleAdapter(portraitModel.subassemblys, context);
            verticalAdapter.setListener(listener);
            holder.verticalRecycler.setAdapter(verticalAdapter);

            // Column count follows the item count, capped at three: 2 modules give 2 columns in
            // one row, and 5 modules give 3 columns over two rows. It is at least one here because
            // the empty case was handled above.
            int size = Math.min(portraitModel.subassemblys.size(), 3);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, size, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.verticalRecycler.setLayoutManager(gridLayoutManager);
        }

        AreasModel landscapeModel = bindingAreasModel.getAreasModel(1);
        // Unlike area 0, area 1 is shown whenever it exists, even if filtering left its list
        // empty.
        if(landscapeModel==null){
            holder.horizontalRecycler.setVisibility(View.GONE);
        }else {
            holder.horizontalRecycler.setVisibility(View.VISIBLE);
            MiddleItemRecyclerAdapter adapter = new MiddleItemRecyclerAdapter(landscapeModel, context);
            adapter.setListener(listener);
            holder.horizontalRecycler.setAdapter(adapter);
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            holder.horizontalRecycler.setLayoutManager(gridLayoutManager);
        }

        //----------------最后一个item右边距设为40------------
        if (position == getItemCount() - 1) {
            // The cast requires the container's layout params to be the AutoRelativeLayout kind;
            // only the row at the final position gets the margin computed by b_2.a from 40.
            AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) holder.container.getLayoutParams();
            params.rightMargin = b_2.a(40);
            holder.container.setLayoutParams(params);
        }
    }

    /**
     * 按配置过滤两个区域中的子模块
     *
     * @param bindingAreasModel 待过滤的区域数据
     */
    private void filterModel(BindingAreasModel bindingAreasModel) {
        // Outside restricted mode, no module is removed.
        if (!AppConfig.isRestrictedMode()) {
            return;
        }

        // Index 0 is the portrait area and index 1 the landscape area, matching how bindItem reads
        // them.
        AreasModel portraitModels = bindingAreasModel.getAreasModel(0);
        AreasModel landscapeModels = bindingAreasModel.getAreasModel(1);

        if (portraitModels != null) {
            filterSubassemblys(portraitModels.areaType, portraitModels.subassemblys);
        }
        if (landscapeModels != null) {
            filterSubassemblys(landscapeModels.areaType, landscapeModels.subassemblys);
        }
    }

    /**
     * 过滤不展示的模块
     *
     * @param areaType    区域的类型
     * @param subassemblys 待过滤的集合
     */
    private void filterSubassemblys(eAreaType areaType, List<SubassemblyBean> subassemblys) {
        if (subassemblys == null || subassemblys.size() == 0) {
            return;//这个区域本来就没有子模块
        }

        // Removal goes through the iterator so the list can shrink while it is walked; the list
        // must support remove, or Java throws UnsupportedOperationException.
        Iterator<SubassemblyBean> iterator = subassemblys.iterator();
        // Example: [course, X, homework] keeps course and homework and drops X.
        if (areaType == eAreaType.mySchool) {//我的机构 —— 仅保留以下四个模块
            while (iterator.hasNext()) {
                SubassemblyBean next = iterator.next();
                if (next.getModuleActionType() == eMainItemActionType.instMoment ||
                        next.getModuleActionType() == eMainItemActionType.course ||
                        next.getModuleActionType() == eMainItemActionType.classes ||
                        next.getModuleActionType() == eMainItemActionType.homework
                ) {
                    //不用过滤,保留
                } else {
                    iterator.remove();
                }
            }
        } else if (areaType == eAreaType.schoolMaterial) {//学校物料
            while (iterator.hasNext()) {
                SubassemblyBean next = iterator.next();
                // A module stays if its action type is one of the ten listed, or if its source is
                // custom whatever its action type.
                if (
                        next.getModuleActionType() == eMainItemActionType.actionFamousTeacherCourses ||//名师说课
                                next.getModuleActionType() == eMainItemActionType.actionSellingSkills ||//销售技巧
                                next.getModuleActionType() == eMainItemActionType.actionSalesStrategy ||//销售策略
                                next.getModuleActionType() == eMainItemActionType.actionTelemarketingSkills ||//电销技巧
                                next.getModuleActionType() == eMainItemActionType.actionThinkingManagement ||//思路与管理
                                next.getModuleActionType() == eMainItemActionType.actionTargetManagement ||//目标与管理
                                next.getModuleActionType() == eMainItemActionType.actionCommunicationTechniques ||//沟通技巧
                                next.getModuleActionType() == eMainItemActionType.actionStressAndNegative ||//压力与负能量
                                next.getModuleActionType() == eMainItemActionType.actionCommunityMarking ||//社区营销
                                next.getModuleActionType() == eMainItemActionType.actionMarketingSkills ||//营销技巧
                                next.sourceType == eSourceType.custom//自定义来源
                ) {
                    //不用过滤,保留
                } else {
                    iterator.remove();
                }
            }
        } else {//其他区域不展示子模块
            // Every other area, schoolManagement included, loses all its modules, so bindItem
            // hides it as area 0 or shows it empty as area 1.
            subassemblys.clear();
        }
    }

    @Override
    public int getItemCount() {
        // The null check lets the RecyclerView query this adapter before setModels has run.
        return models == null ? 0 : models.size();
    }

    public void setListener(SubassemblyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Flags are checked in a fixed order, so a model with several set gets the first; isOpenCourse
     * wins over isUndoTask, and so on. With no flag set, the base adapter returns 0, which
     * onCreateViewHolder builds as a card row.
     */
    public int getAreaViewType(int position) {
        if (models.get(position).isOpenCourse) {
            return 1;
        }
        if (models.get(position).isUndoTask) {
            return 2;
        }
        if (models.get(position).isShareStatistics) {
            return 3;
        }
        if(models.get(position).isNotice) {
            return 4;
        }
        return super.getItemViewType(position);
    }
}
