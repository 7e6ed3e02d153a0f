/*
 * Declares a holder with no views of its own, passing 0 and null to the base constructor.
 */
package com.quanevan.tyty.inst.ui.Oxford.items;

import com.quanevan.tyty.common.ui.base.ViewHolderBase;

public class OxfordSeriesViewHolder extends ViewHolderBase {

    protected OxfordSeriesViewHolder() {
        super(0, null);
    }
}
