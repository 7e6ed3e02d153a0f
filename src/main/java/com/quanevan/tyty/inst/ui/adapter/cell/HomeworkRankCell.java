package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.adapter.cell.CellFactory;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.DisguiseImageView;
import com.quanevan.tyty.inst.ui.group.homework.HomeworkRankItem;

/**
 * One row of a class's homework-completion rank: rank number, student photo and name, and
 * done/total.
 */
public class HomeworkRankCell implements CellVisibilityAware {
    public View columnView;
    public TextView order;
    public DisguiseImageView userPhoto;
    public TextView username;
    public TextView progress;
    public TextView showDetail;
    public View detailContainer;

    public static CellFactory<HomeworkRankCell> createCell() {
        return new CellFactory<HomeworkRankCell>() {
            @Override
            public Class<?> getCellClass() {
                return HomeworkRankCell.class;
            }

            @Override
            public View createView(LayoutInflater inflater, ViewGroup parent) {
                HomeworkRankCell cell = new HomeworkRankCell();
                View view = cell.createView(inflater, parent);
                view.setTag(cell);
                return view;
            }

            @Override
            public void bindView(int position, Object data, HomeworkRankCell cell, boolean selected) {
                cell.bindData(position, data, selected);
            }
        };
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        columnView = inflater.inflate(R.layout.list_cell_homework_rank, parent, false);
        order = columnView.findViewById(R.id.ls_myserial_status_order);
        userPhoto = columnView.findViewById(R.id.ls_myserial_status_user_photo);
        username = columnView.findViewById(R.id.ls_myserial_status_username);
        progress = columnView.findViewById(R.id.ls_myserial_status_progress);
        showDetail = columnView.findViewById(R.id.ls_myserial_show_detail);
        detailContainer = columnView.findViewById(R.id.ls_myserial_show_detail_container);
        return columnView;
    }

    @Override
    public void bindData(int position, Object data, boolean selected) {
        HomeworkRankItem item = (HomeworkRankItem) data;
        order.setText(String.valueOf(item.rank));
        userPhoto.setSourceUrl(item.photoUrl, item.userName, R.drawable.bg_circle_white);
        username.setText(item.userName);
        progress.setText(item.done + "/" + item.total);
    }
}
