/*
 * Hosts a HandWritingBoard in an activity. onCreate sets the layout and then builds the board from
 * Intent extras, and onDestroy releases it. The board attaches to the root_handwrite container, so
 * the layout must be set before initBoard runs.
 */
package com.quanevan.tyty.inst.ui.brushes;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;

@Deprecated
public class HandWritingBoardActivity extends SubviewSplitActivity {

    private HandWritingBoard writingBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_handwrite_root);
        initBoard();
    }

    public void initBoard() {
        // Extras may be absent, in which case both strings given to the board are null. The
        // ".complex" and "HasWorks" flags default to false when missing from the Intent.
        BoardExtras extras = HashUtil.getParameter(getIntent(), BoardExtras.class);
        boolean complex = getIntent().getBooleanExtra(".complex", false);
        boolean hasWorks = getIntent().getBooleanExtra("HasWorks",false);
        writingBoard = new HandWritingBoard(activity, extras != null ? extras.primary : null, extras != null ? extras.secondary : null);
        writingBoard.setComplex(complex);
        writingBoard.setHasWorks(hasWorks);
        writingBoard.attachTo((LinearLayout) findViewById(R.id.root_handwrite));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The board is released once and then nulled, so a later call skips the release.
        if (writingBoard != null) {
            writingBoard.release();
            writingBoard = null;
        }
    }

    /**
     * Carried through the Intent by HashUtil; initBoard reads only primary and secondary.
     */
    public static class BoardExtras {
        public String primary;
        public String secondary;
        public String tertiary;

        public BoardExtras(String primary, String secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public BoardExtras(String primary, String secondary, String tertiary) {
            // Delegates to the two-argument form, then sets tertiary.
            this(primary,secondary);
            this.tertiary = tertiary;
        }
    }

}
