/*
 * Fills a subview layout's header slot and content stub. attachHeader swaps in a BaseHeader, and
 * getViewStub points the stub at a layout for inflating. contentView must contain header_container
 * and content_stub.
 */
package com.quanevan.tyty.inst.ui.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.quanevan.tyty.common.ui.base.BaseHeader;
import com.quanevan.tyty.inst.R;

/**
 * Fills the header slot (header_container) and the content stub (content_stub) of a subview
 * layout such as main_subview_base_layout.
 */
public class SubviewLayoutHelper {
    private final Activity activity;
    private final View contentView;
    private BaseHeader header;

    public SubviewLayoutHelper(Activity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    /** Replaces the header shown in the header slot. */
    public void attachHeader(BaseHeader header) {
        ViewGroup container = (ViewGroup) contentView.findViewById(R.id.header_container);
        // Cleared before the null check, so passing null empties the slot and getHeader then
        // returns null.
        container.removeAllViews();
        this.header = header;
        if (header != null) {
            header.attach(activity, container);
        }
    }

    public BaseHeader getHeader() {
        return header;
    }

    /**
     * The content stub set to the given layout, ready to inflate; null once it has been inflated.
     */
    public ViewStub getViewStub(int layoutId) {
        ViewStub stub = (ViewStub) contentView.findViewById(R.id.content_stub);
        if (stub != null) {
            // setLayoutResource only takes effect if it runs before inflate is called on the stub.
            stub.setLayoutResource(layoutId);
        }
        return stub;
    }
}
