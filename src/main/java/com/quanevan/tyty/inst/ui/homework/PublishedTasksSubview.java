/*
 * Lists the assignments the user published, through an InstHomeworkPresenter scoped to the user
 * only and attached to this tab as its view. A status button cycles the presenter's filter and
 * reloads. Each reload replaces the shares list and the rows built from it, and a row tap opens a
 * dialog whose choice goes to the presenter. The presenter answers through the ShareAssignmentView
 * methods here, which open the share, the clock-in rule dialog or the statistics screen; a
 * finished share reloads the list.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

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
 * actions: statistics, share, clock-in rule and editing its title and dates.
 */
public class PublishedTasksSubview extends HomeworkRowsSubview implements ShareAssignmentView {

    /**
     * Scoped to onlyMyself, so only the user's own assignments are requested.
     */
    protected final InstHomeworkPresenter presenter = new InstHomeworkPresenter(eQueryScope.onlyMyself);
    /**
     * The button text is picked by the presenter's status index, so this order must match the
     * presenter's order of filters; the array length sets the wrap-around.
     */
    private final String[] statusLabels = {i.c(R.string.description_q_bu), i.c(R.string.description_wks),
            i.c(R.string.description_jxz), i.c(R.string.description_ywj), i.c(R.string.description_ygq)};
    /**
     * Kept in step with the rows: a row's position is its index in this list.
     */
    private final List<SShareAssignment> shares = new ArrayList<>();

    public PublishedTasksSubview(BaseActivity activity) {
        super(activity, null);
        presenter.attachView(this);
    }

    @Override
    protected void onInitView() {
        // Starts on the first label. Each click advances the index with wrap-around, so from 4 the
        // next index is (4 + 1) % 5 = 0. It then relabels the button and reloads.
        addAction(statusLabels[0], v -> {
            // Each click moves to the next status filter: all, not started, ongoing, done, expired.
            presenter.setStatusIndex((presenter.getStatusIndex() + 1) % statusLabels.length);
            ((android.widget.Button) v).setText(statusLabels[presenter.getStatusIndex()]);
            load();
        });
    }

    /** A row's actions, on that row: statistics, share, clock-in rule, edit title and dates. */
    private void showRowActions(SShareAssignment share) {
        // The dialog's which is the index into this array, so reordering it means changing the
        // branches below; any index past 2 opens the edit form.
        String[] actions = {i.c(R.string.title_sjtj), i.c(R.string.h12_share), i.c(R.string.h12_punch_rule), i.c(R.string.description_xgzy)};
        new AlertDialog.Builder(getActivity()).setTitle(share.title).setItems(actions, (dialog, which) -> {
            if (which == 0) {
                presenter.showAssignmentItem(getActivity(), share);
            } else if (which == 1) {
                presenter.showAssignment(share);
            } else if (which == 2) {
                presenter.loadPunchCardRule(getActivity(), share.id);
            } else {
                showEdit(share);
            }
        }).show();
    }

    private void showEdit(SShareAssignment share) {
        LinearLayout form = new LinearLayout(getActivity());
        form.setOrientation(LinearLayout.VERTICAL);
        // Each field starts with the share's current value, in the order title, start date, end
        // date.
        EditText title = field(form, R.id.card_title_edit, share.title, i.c(R.string.description_xgzy));
        EditText start = field(form, R.id.tv_start_btn_text, share.startDate, i.c(R.string.description_ksrq));
        EditText end = field(form, R.id.tv_end_text, share.endDate, i.c(R.string.description_jsrq));
        // Cancel only closes the dialog. OK sends the three texts as typed, with the share's
        // late-task flag unchanged, and the presenter does the saving.
        new AlertDialog.Builder(getActivity()).setTitle(i.c(R.string.description_xgzy)).setView(form)
                .setNegativeButton(i.c(R.string.button_q_xiao), null)
                .setPositiveButton(i.c(R.string.button_q_ding), (dialog, which) -> presenter.saveAssignmentDates(getActivity(), share,
                        title.getText().toString(), start.getText().toString(), end.getText().toString(), share.hasSupportLateTask))
                .show();
    }

    private EditText field(LinearLayout form, int id, String text, String hint) {
        EditText edit = new EditText(getActivity());
        edit.setId(id);
        edit.setText(text);
        edit.setHint(hint);
        form.addView(edit);
        return edit;
    }

    @Override
    protected void load() {
        // Asks for the range 0 to 20; the presenter applies its current status.
        presenter.loadAssignments(0, 20, (list, error) -> {
            // Cleared on every answer, so after an error the click handler cannot index stale
            // shares.
            shares.clear();
            if (list != null) {
                shares.addAll(list);
            }
            List<String> texts = new ArrayList<>();
            for (SShareAssignment share : shares) {
                // A missing date shows as empty; for example a title with a start date and a null
                // end gives "title  start - ".
                texts.add(share.title + "  " + (share.startDate == null ? "" : share.startDate) + " - " + (share.endDate == null ? "" : share.endDate));
            }
            setRows(texts, position -> showRowActions(shares.get(position)));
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
        // Reloads so the rows reflect the state after the share.
        load();
    }
}
