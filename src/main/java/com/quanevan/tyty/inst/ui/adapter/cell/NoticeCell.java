package com.quanevan.tyty.inst.ui.adapter.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.service.message.model.SMessage;
import com.quanevan.tyty.common.ui.adapter.cell.CellFactory;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;

/**
 * One message row of the message centre: title (the homework title for workcell notices, else
 * the message's share title), its text and date.
 */
public class NoticeCell implements CellVisibilityAware {
    private final String noticeType;
    TextView titleView;
    TextView contentView;
    TextView dateView;

    public NoticeCell(String noticeType) {
        this.noticeType = noticeType;
    }

    public static CellFactory<NoticeCell> create(String noticeType) {
        return new CellFactory<NoticeCell>() {
            @Override
            public Class<?> getCellClass() {
                return NoticeCell.class;
            }

            @Override
            public View createView(LayoutInflater inflater, ViewGroup parent) {
                NoticeCell cell = new NoticeCell(noticeType);
                View view = cell.createView(inflater, parent);
                view.setTag(cell);
                return view;
            }

            @Override
            public void bindView(int position, Object data, NoticeCell cell, boolean selected) {
                cell.bindData(position, data, selected);
            }
        };
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        titleView = new TextView(inflater.getContext());
        titleView.setTextSize(16);
        contentView = new TextView(inflater.getContext());
        dateView = new TextView(inflater.getContext());
        dateView.setTextSize(12);
        row.addView(titleView);
        row.addView(contentView);
        row.addView(dateView);
        return row;
    }

    @Override
    public void bindData(int position, Object data, boolean selected) {
        SMessage message = (SMessage) data;
        String title = "workcellNotice".equals(noticeType) && !TextUtils.isEmpty(message.workcellTitle) ? message.workcellTitle : message.shareMsg;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(message.content);
        dateView.setText(message.date);
    }
}
