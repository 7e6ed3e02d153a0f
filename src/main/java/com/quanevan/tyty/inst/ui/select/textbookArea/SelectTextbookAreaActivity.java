/*
 * Companion.start puts the items into HashUtil through the intent, and onCreate reads them back.
 * onCreate then builds a title and a list and makes one category request. A tap on a row passes
 * the category at that position to shareTo. shareTo sends every item at once and counts the
 * replies, so the result is only reported after the last one arrives.
 */
package com.quanevan.tyty.inst.ui.select.textbookArea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.media.model.ShareOption;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.inst.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Textbook area picker: lists the textbook areas (categories) and shares the given items into
 * the one tapped (share type product_category), then closes with RESULT_OK when all succeeded.
 * Started through Companion.start, as the Kotlin callers expect.
 */
public class SelectTextbookAreaActivity extends BaseActivity {

    /** The items to share, kept in HashUtil's store under this holder's class. */
    public static class Items implements Serializable {
        /**
         * Can be null; onCreate then falls back to an empty list.
         */
        public final List<ShareParamter> list;

        public Items(List<ShareParamter> list) {
            this.list = list;
        }
    }

    public static final class StartCompanion {
        public void start(Context context, List<ShareParamter> list) {
            Intent intent = new Intent(context, SelectTextbookAreaActivity.class);
            HashUtil.putParament(intent, new Items(list));
            context.startActivity(intent);
        }
    }

    public static final StartCompanion Companion = new StartCompanion();

    /**
     * Kept index-aligned with the adapter rows: row n shows categories.get(n).title, and the click
     * listener relies on that.
     */
    private final List<LSCategory> categories = new ArrayList<>();
    private List<ShareParamter> items;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Items holder = HashUtil.get(getIntent(), Items.class);
        // With no holder or no list the items are empty, so tapping a category later does nothing,
        // because shareTo returns early.
        items = holder != null && holder.list != null ? holder.list : new ArrayList<>();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.main_select_textbook_title);
        root.addView(title);
        listView = new ListView(this);
        // Rows only exist once the categories have arrived, so a tapped position is always a valid
        // index into categories.
        listView.setOnItemClickListener((parent, view, position, id) -> shareTo(categories.get(position)));
        root.addView(listView);
        setContentView(root);

        // This is the only request made. A null or failed reply, no categories, or a reply after
        // the activity stopped being active leaves the list empty with no message.
        CourseService.social.getCategories(0, 200, null, (response, e) -> {
            if (!isActive() || response == null || !response.isSuccess() || response.categories == null) {
                return;
            }
            // Cleared before filling so positions match the new adapter built from the same list.
            categories.clear();
            categories.addAll(response.categories);
            List<String> titles = new ArrayList<>();
            for (LSCategory c : categories) {
                titles.add(c.title);
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        });
    }

    /**
     * No item, no request: nothing is shown, and the screen stays open.
     */
    private void shareTo(LSCategory category) {
        if (items.isEmpty()) {
            return;
        }
        // Kept in an array so the callbacks can update it. done[0] counts replies and done[1]
        // counts successes. Example: three items with one failure end at {3, 2}, which shows the
        // failure message and keeps the screen open for another try.
        final int[] done = {0, 0};
        ShareService service = new ShareService(null);
        for (ShareParamter param : items) {
            ShareOption so = new ShareOption();
            so.mediaId = param.mContentId;
            so.contentType = param.mContentType;
            so.shareType = ShareOption.eShareType.product_category;
            so.categoryId = category.id;
            so.index = ShareOption.ALL_BOOKS_AREA;
            service.shareMedia(so, (BaseResponse response, Exception e) -> {
                done[0]++;
                if (response != null && response.isSuccess()) {
                    done[1]++;
                }
                // Checked on every reply but true only for the last one. If the activity is no
                // longer active, it gets neither the toast nor the result.
                if (done[0] == items.size() && isActive()) {
                    boolean ok = done[1] == items.size();
                    ToastUtils.makeText(this, getString(ok ? R.string.main_share_done : R.string.main_share_failed), Toast.LENGTH_SHORT).show();
                    if (ok) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        }
    }
}
