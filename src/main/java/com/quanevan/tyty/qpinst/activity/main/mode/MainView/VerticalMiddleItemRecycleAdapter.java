/*
 * Lays out one area's modules as cells with an icon and a title; MiddleRecyclerAdapter uses it for
 * area 0. Each bind loads the module's icon URL with a fallback icon chosen by action type. Both
 * the icon and the whole cell are wired to the same listener call. The listener also draws a red
 * dot on bigItemView and decides whether the cell can be clicked. The listener is called during
 * binding, so setListener must run before any cell binds.
 */
package com.quanevan.tyty.qpinst.activity.main.mode.MainView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.SubassemblyActionListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class VerticalMiddleItemRecycleAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in, so filtering done on it beforehand shows here;
     * null means no cells.
     */
    private final List<SubassemblyBean> subassemblys;
    private final Context context;
    private SubassemblyActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((VerticalItemHolder)holder, position);
    }

    public VerticalMiddleItemRecycleAdapter(List<SubassemblyBean> subassemblys, Context context) {
        this.context = context;
        this.subassemblys = subassemblys;
    }

    public VerticalItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_main_middle_vertical3_port, parent, false);
        VerticalItemHolder holder = new VerticalItemHolder(view);

        return holder;
    }

    public void bindItemHolder(VerticalItemHolder holder, int position) {
        // Keeps the RecyclerView from reusing this holder for other positions, so each cell keeps
        // the bean its click lambdas captured.
        holder.setIsRecyclable(false);
        SubassemblyBean subassemblyBean = subassemblys.get(position);

        //图标
        AppConfig.imageLoader.displayImage(subassemblyBean.getModuleIconUrl(), holder.itemPic, solid.ren.skinlibrary.b.i.b(getDefaultIcon(subassemblyBean.getModuleActionType())));
        //标题文本
        holder.itemName.setText(subassemblyBean.getItemTitle());

        // Tapping the icon and tapping the cell end in the same listener.onItemClick call with the
        // name and icon views, so both behave alike.
        holder.itemPic.setOnClickListener(v -> onTitleClick(subassemblyBean, holder, v));
        holder.itemView.setOnClickListener(v -> onItemClick(subassemblyBean, holder, v));


        // The red dot is bound to bigItemView, not to the cell root.
        listener.bindRedDot(subassemblyBean,holder.bigItemView);
        // Must come after the click listeners, because setOnClickListener makes a view clickable
        // and this call then applies the listener's decision.
        setClickableForType(holder.itemView, holder.itemPic, subassemblyBean.getModuleActionType());
    }

    private void onTitleClick(SubassemblyBean subassemblyBean, VerticalItemHolder holder, View v) {
        listener.onItemClick(subassemblyBean,holder.itemName,holder.itemPic);
    }
    private void onItemClick(SubassemblyBean subassemblyBean, VerticalItemHolder holder, View v) {
        listener.onItemClick(subassemblyBean,holder.itemName,holder.itemPic);
    }

    @Override
    public int getItemCount() {
        return subassemblys == null ? 0 : subassemblys.size();
    }


    //获取默认图标，网络图标加载不到时使用
    public int getDefaultIcon(eMainItemActionType type) {
        // Stays the generic icon for a null type or for any type the switch does not name.
        int defaultIcon = R.drawable.ls_homepage_default;

        if (type != null) {
            switch (type) {
                case educationalCentre:
                    defaultIcon = R.drawable.ls_main_educational_centre_default_icon;
                    break;
                case marketCentre:
                    defaultIcon = R.drawable.ls_main_market_centre_default_icon;
                    break;
                case dataStatistics:
                    defaultIcon = R.drawable.ls_main_data_statistic_default_icon;
                    break;
                case personalized:
                    defaultIcon = R.drawable.ls_main_perssonalized_default_icon;
                    break;
                // This empty case falls through, so creationCourseware and mineCommonMaterail
                // share one icon; backgroundMakeCourse and mineCommonCourse below share another
                // the same way.
                case creationCourseware:

                case mineCommonMaterail:
                    defaultIcon = R.drawable.ls_main_creation_courseware_default_icon_portrait;
                    break;


                case backgroundMakeCourse:

                case mineCommonCourse:
                    defaultIcon = R.drawable.ls_main_background_make_course_default_icon_portrait;
                    break;

                case teacherShareContent:
                    defaultIcon = R.drawable.ls_main_teacher_share_content_default_icon_portrait;
                    break;


                default:
                    break;
            }
        }
        return defaultIcon;
    }

    public void setClickableForType(View view, View imageView, eMainItemActionType modelType) {
        // The listener decides per action type, and the same answer is applied to icon and cell,
        // so both are clickable or neither is.
        imageView.setClickable(listener.isClickable(modelType));
        view.setClickable(listener.isClickable(modelType));
    }

    public void setListener(SubassemblyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Views are looked up once per inflated activity_main_middle_vertical3_port cell.
     */
    class VerticalItemHolder extends RecyclerView.ViewHolder {
        private final TextView bigItemView;
        private final RoundImageView itemPic;
        private final TextView itemName;

        public VerticalItemHolder(View itemView) {
            super(itemView);
            AutoRelativeLayout content = itemView.findViewById(R.id.allCardViewContent);
            bigItemView=itemView.findViewById(R.id.big_item_rdt);
            itemPic = itemView.findViewById(R.id.iv_itemPic);
            itemName = itemView.findViewById(R.id.tv_itemName);
        }
    }

}
