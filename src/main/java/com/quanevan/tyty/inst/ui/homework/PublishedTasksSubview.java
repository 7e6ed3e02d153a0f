package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.service.social.model.eQueryScope;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.PunchCardruleDialog;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.inst.ui.homework.b.ShareAssignmentView;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Published homework tab: the assignments I published, filtered by status; a row opens its
 * statistics, the share and rule buttons act on the first one.
 */
public class PublishedTasksSubview extends HomeworkRowsSubview implements ShareAssignmentView {

    protected final InstHomeworkPresenter presenter = new InstHomeworkPresenter(eQueryScope.onlyMyself);
    private final String[] statusLabels = {i.c(R.string.description_q_bu), i.c(R.string.description_wks),
            i.c(R.string.description_jxz), i.c(R.string.description_ywj), i.c(R.string.description_ygq)};
    private final List<SShareAssignment> shares = new ArrayList<>();

    public PublishedTasksSubview(BaseActivity activity) {
        super(activity, null);
        presenter.attachView(this);
    }

    @Override
    protected void onInitView() {
        addAction(statusLabels[0], v -> {
            // Each click moves to the next status filter: all, not started, ongoing, done, expired.
            presenter.setStatusIndex((presenter.getStatusIndex() + 1) % statusLabels.length);
            ((android.widget.Button) v).setText(statusLabels[presenter.getStatusIndex()]);
            load();
        });
        addAction(i.c(R.string.h12_share), v -> {
            if (!shares.isEmpty()) {
                presenter.showAssignment(shares.get(0));
            }
        });
        addAction(i.c(R.string.h12_punch_rule), v -> {
            if (!shares.isEmpty()) {
                presenter.loadPunchCardRule(getActivity(), shares.get(0).id);
            }
        });
    }

    @Override
    protected void load() {
        presenter.loadAssignments(0, 20, (list, error) -> {
            shares.clear();
            if (list != null) {
                shares.addAll(list);
            }
            List<String> texts = new ArrayList<>();
            for (SShareAssignment share : shares) {
                texts.add(share.title + "  " + (share.startDate == null ? "" : share.startDate) + " - " + (share.endDate == null ? "" : share.endDate));
            }
            setRows(texts, position -> presenter.showAssignmentItem(getActivity(), shares.get(position)));
        });
    }

    @Override
    public void showShareAssignment(SShareAssignment shareAssignment) {
        presenter.shareAssignment(getActivity(), shareAssignment);
    }

    @Override
    public void hideShareAssignment(SShareAssignment shareAssignment) {
        // Serial clock-ins are not shared; their day count is shown instead.
        presenter.loadSerialDays(getActivity(), shareAssignment.id, days -> showMessage(shareAssignment.title + ": " + days));
    }

    @Override
    public void showPunchRule(PunchCardruleDialog.RuleInfo ruleInfo, PunchCardruleDialog.Type type) {
        new PunchCardruleDialog(getActivity(), ruleInfo, type).show();
    }

    @Override
    public void showDataItem(DataItem dataItem) {
        DataStatisticsActivity_V.start(getActivity(), dataItem);
    }

    @Override
    public void onShareComplete() {
        load();
    }
}
