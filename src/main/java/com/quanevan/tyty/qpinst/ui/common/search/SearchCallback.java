/*
 * Listener for submitted search text and for clearing of the search box.
 */
package com.quanevan.tyty.qpinst.ui.common.search;

public interface SearchCallback
{
    void onSearchText(String charSequence);
    void onSearchClear();
}
