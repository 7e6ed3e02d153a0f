/*
 * Lists up to a hundred workcell templates under a search box and opens a tapped one for
 * publishing. Subclasses supply query. createView builds the search bar and list, onInitView sends
 * the first query, and every search tap sends a fresh one from position 0 with the trimmed
 * keyword. onLoaded rebuilds the workcells list and the adapter titles in step, so a list position
 * is also an index into workcells, which the item click relies on.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.social.model.WorkcellsResponse;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * A page of workcell templates (first 100) in the template library; a tap on a template opens it
 * for publishing through WorkcellLauncher, as the grid fragments do.
 */
public abstract class TemplatePage extends BaseSubview {
    /**
     * Starts as the constructor's keyword, which is also shown in the search box, and is replaced
     * by the trimmed box text on every search tap.
     */
    protected String keyword;
    protected final boolean clockIn;
    private final List<SWorkcell> workcells = new ArrayList<>();
    private ListView listView;

    public TemplatePage(BaseActivity activity, String keyword, boolean clockIn) {
        super(activity);
        this.keyword = keyword;
        this.clockIn = clockIn;
    }

    /** Sends the page's query for templates startPos..endPos. */
    protected abstract void query(int startPos, int endPos, ResponseCallback<WorkcellsResponse> callback);

    /** A search box with its button above the list: the typed words become the query's keyword. */
    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        EditText searchEdit = new EditText(getContext());
        searchEdit.setId(R.id.template_search_edit);
        searchEdit.setSingleLine(true);
        searchEdit.setHint(i.c(R.string.button_s_suo));
        searchEdit.setText(keyword);
        bar.addView(searchEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button searchButton = new Button(getContext());
        searchButton.setText(i.c(R.string.button_s_suo));
        searchButton.setOnClickListener(v -> {
            // Trimming means a box holding only spaces becomes an empty keyword.
            keyword = searchEdit.getText().toString().trim();
            // This is always positions 0 to 99, so a search replaces the list with its first
            // hundred results rather than adding to it.
            query(0, 99, this::onLoaded);
        });
        bar.addView(searchButton);
        root.addView(bar);
        listView = new ListView(getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> open(workcells.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void onInitView() {
        query(0, 99, this::onLoaded);
    }

    private void onLoaded(WorkcellsResponse response, Exception e) {
        // On a failed check the method returns before clearing, so the earlier list and adapter
        // stay on screen.
        if (!ResponseChecker2.check(getActivity(), response, e, i.c(R.string.description_hqsj))) {
            return;
        }
        // This is cleared only after a successful check. It is then filled together with titles
        // below, so the positions of both stay aligned.
        workcells.clear();
        List<String> titles = new ArrayList<>();
        if (response.workcells != null) {
            for (SWorkcell workcell : response.workcells) {
                // Templates without a type cannot be launched, as in the grid fragments.
                if (workcell.workcellType != null) {
                    workcells.add(workcell);
                    titles.add(workcell.title);
                }
            }
        }
        // A new adapter on each load replaces the old rows, and when response.workcells is null
        // the list becomes empty.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }

    private void open(SWorkcell workcell) {
        // "normal".equals tolerates a null workcellModel, which counts as not independent. Each
        // tap gets a new PlanTaskModel, and customTask and finishOnPublished are false. Passing
        // true as fromTemplateLibrary makes the launch a clock-in one whatever clockIn holds.
        WorkcellLauncher.launch(getActivity(), "normal".equals(workcell.workcellModel), PlanTaskModel.create(),
                workcell.workcellId, false, false, clockIn, true);
    }

    public ListView getListView() {
        return listView;
    }
}
