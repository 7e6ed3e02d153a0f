package com.quanevan.tyty.qpinst.ui.adapter.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.service.community.model.Moment;
import com.quanevan.service.community.model.eMomentType;

/**
 * One notice row (portrait): a title line and the notice text. The cell is kept in the row's tag.
 */
public class NoticeCell {
    public final TextView titleView;
    public final TextView contentView;

    private NoticeCell(TextView titleView, TextView contentView) {
        this.titleView = titleView;
        this.contentView = contentView;
    }

    public static View create(Context context, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextSize(16);
        TextView content = new TextView(context);
        content.setTextSize(14);
        content.setMaxLines(3);
        row.addView(title);
        row.addView(content);
        row.setTag(new NoticeCell(title, content));
        return row;
    }

    public void bind(Moment moment, eMomentType momentType) {
        contentView.setText(moment.content);
    }
}
