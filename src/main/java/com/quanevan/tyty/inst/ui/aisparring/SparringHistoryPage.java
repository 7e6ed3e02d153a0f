/*
 * Shows one record type's past chats as text rows in a scrolling list. The record type, fixed at
 * construction, selects which records AiService.getMatchRecords returns. Rows are appended when
 * the reply comes, after createView has already returned the empty scroll view.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.ai.AiService;
import com.quanevan.service.ai.model.MatchRecordListResponse;
import com.quanevan.service.ai.model.eMatchRecordType;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * One tab of the dialogue history: the finished chats of one record type with their scores; a
 * record opens its scenario's introduction again.
 */
public class SparringHistoryPage extends BaseSubview {
    /**
     * Final and set once, so a page never switches to another record type.
     */
    private final eMatchRecordType recordType;
    private LinearLayout recordList;

    public SparringHistoryPage(BaseActivity activity, eMatchRecordType recordType) {
        super(activity);
        this.recordType = recordType;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        ScrollView scroll = new ScrollView(getActivity());
        recordList = new LinearLayout(getActivity());
        recordList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(recordList);
        // A failure, a null response or a null record list leaves the page empty, with no message.
        AiService.instance.getMatchRecords(recordType, (response, e) -> {
            if (response != null && response.isSuccess() && response.records != null) {
                for (MatchRecordListResponse.MatchRecord record : response.records) {
                    addRecord(record);
                }
            }
        });
        return scroll;
    }

    private void addRecord(MatchRecordListResponse.MatchRecord record) {
        TextView row = new TextView(getActivity());
        // Row text is the title, two spaces, then the score put into the l14_ai_score format
        // string. That format needs a placeholder that accepts the score's type, or String.format
        // throws.
        row.setText(record.title + "  " + String.format(i.c(R.string.l14_ai_score), record.score));
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(v -> BriefIntroductionActivity.start(getActivity(), record.scenarioId, record.brief, record.title));
        recordList.addView(row);
    }
}
