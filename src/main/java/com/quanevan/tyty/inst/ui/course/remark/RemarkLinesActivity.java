/*
 * Lets a subclass supply just a title, a request and a tap handler: onCreate builds the header and
 * an inner list page, the page forwards its load and tap calls back to the activity, and the
 * subclass's response handler feeds rows through showLines.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;

import java.util.List;

/**
 * Base of the remark template and recommended-remark screens: a header and one list, loaded
 * when the screen is created and again when the user comes back to it.
 */
public abstract class RemarkLinesActivity extends ViewBaseActivity {

    protected HeaderAction headerAction;
    /**
     * Created in onCreate; showLines must not run before it exists.
     */
    private Lines page;

    protected abstract String getTitleText();

    /** Sends the request; the answer goes to showLines. */
    protected abstract void load();

    protected void onItemClick(int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTitleText runs here, before the page is attached, so a subclass may read its intent
        // extras in it, as GroupRemarkListActivity does.
        setHeader(headerAction = new HeaderAction(getTitleText()));
        page = new Lines(this);
        page.attachTo(getBodyLayout());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, so rows added or changed in a screen opened from here show up without
        // extra wiring.
        load();
    }

    protected void showLines(List<String> items, String emptyText) {
        page.show(items, emptyText);
    }

    private class Lines extends CourseListPage {
        Lines(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected void load() {
            RemarkLinesActivity.this.load();
        }

        @Override
        protected void onItemClick(int position) {
            RemarkLinesActivity.this.onItemClick(position);
        }

        void show(List<String> items, String emptyText) {
            showLines(items, emptyText);
        }
    }
}
