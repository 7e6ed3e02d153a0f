package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.community.model.Moment;
import com.quanevan.tyty.qpinst.ui.msgcenter.MessageCenterActivityPort;

/**
 * Notice cell of the home middle area: the title and text of the latest moment; a tap opens the
 * message center.
 */
public class NoticeSubview extends BaseSubview {
    private TextView titleText;
    private TextView contentText;
    private Moment moment;

    public NoticeSubview(BaseActivity activity) {
        super(activity);
    }

    /** Builds the view (the parent only gives the layout params' owner). */
    public View createView(ViewGroup parent) {
        return getContentView();
    }

    @Override
    protected View createView(android.view.LayoutInflater inflater) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText = new TextView(getActivity());
        titleText.setTextSize(16);
        contentText = new TextView(getActivity());
        contentText.setMaxLines(2);
        layout.addView(titleText);
        layout.addView(contentText);
        layout.setOnClickListener(v -> MessageCenterActivityPort.open(getActivity()));
        return layout;
    }

    public void setMoment(Moment moment) {
        this.moment = moment;
        getContentView();
        titleText.setText(moment != null ? moment.title : "");
        contentText.setText(moment != null ? moment.content : "");
        getContentView().setVisibility(moment != null ? View.VISIBLE : View.GONE);
    }

    public Moment getMoment() {
        return moment;
    }
}
