/*
 * Holds only the callback interface through which the picked eSearchType is reported.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.service.social.model.eSearchType;

/**
 * Search bar with a type selector (book or lesson) beside the edit box. The bar itself is built
 * by SearchBarHelper.setupSearchWithType; this class holds the listener told of the picked type.
 */
public class SearchTypeBar {

    public interface TypeChangeListener {
        void bookTypeExChange(eSearchType type);
    }
}
