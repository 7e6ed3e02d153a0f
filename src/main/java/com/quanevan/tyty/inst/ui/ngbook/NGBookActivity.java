/*
 * Opens a screen whose whole content is a RecyclerView, which is handed together with the intent's
 * book type to a level delegate. A tapped paper is turned into a share and opened with the share
 * story opener, both flags false. The delegate is kept only as a local.
 */
package com.quanevan.tyty.inst.ui.ngbook;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.books.ShareStoryOpener;

/**
 * The graded readers of one paid book type (NationalGeographic, Big_Cat_Grading): its levels in
 * the vertical level list; a tapped level opens its book.
 */
public class NGBookActivity extends BaseActivity {

    /**
     * The book type travels as the "bookType" extra; when the extra is missing, the delegate gets
     * null.
     */
    public static void start(BaseActivity activity, String bookType) {
        activity.startActivity(new Intent(activity, NGBookActivity.class).putExtra("bookType", bookType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView levels = new RecyclerView(this);
        setContentView(levels);
        NGLevelDelegateV2 delegate = new NGLevelDelegateV2(this, levels, getIntent().getStringExtra("bookType"),
                paper -> new ShareStoryOpener(this).open(paper.toShare(), false, false));
        // Loads the levels (the delegate's refresh of its binder).
        delegate.pauseBinding();
    }
}
