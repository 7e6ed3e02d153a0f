/*
 * Displays BookItemData entries held by the base adapter as cells with an icon and a title, all
 * using one layout. onCreateViewHolder and onBindViewHolder only delegate to inflateViewHolder and
 * bindViewHolder, and bindViewHolder hands the item to ViewHolder.bind.
 */
package com.quanevan.tyty.inst.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.base.BaseRecyclerAdapter;
import com.quanevan.tyty.inst.ui.books.BookItemData;
import com.zhy.autolayout.AutoRelativeLayout;

public class MainAutoLearnAdapter extends BaseRecyclerAdapter{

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


    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_main_autolearn, viewGroup, false);

        return new ViewHolder(view);
    }


    public void bindViewHolder(ViewHolder holder, int i){

       // The cast requires every item in the base adapter to be a BookItemData; any other type
       // throws ClassCastException.
       holder.bind((BookItemData) getItem(i));

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private TextView redDotView;
        private ImageView iconView;
        private AutoRelativeLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.content_manager_item_imgv);
            titleView = itemView.findViewById(R.id.content_manager_item_title_tv);
            redDotView = itemView.findViewById(R.id.content_manager_item_redot_tv);
            itemLayout = itemView.findViewById(R.id.content_manager_item_parent);

        }

        void bind(BookItemData itemData){
            // Loads the remote icon with a placeholder derived from iconResKey.
            AppConfig.ImageLoader.displayWithPlaceholder(itemData.iconUrl, this.iconView, solid.ren.skinlibrary.b.i.b(itemData.iconResKey));
            titleView.setText(itemData.title);
            // The same listener goes on the icon and on the whole row, so tapping either one runs
            // the item's action. A null listener replaces any listener set by an earlier bind of
            // this recycled holder.
            iconView.setOnClickListener(itemData.onClickListener);
            itemLayout.setOnClickListener(itemData.onClickListener);

        }
    }
}
