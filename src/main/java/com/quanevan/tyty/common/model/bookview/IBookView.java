/*
 * A titled view of groups, read by index from 0 to getCount() - 1. It also carries the lock,
 * cover, sharer, book type and voice assessment type used when showing it.
 */
package com.quanevan.tyty.common.model.bookview;

import com.quanevan.service.media.model.eVoiceAssessType;
import com.quanevan.service.social.model.eBookType;

/**
 * A book or a day's tasks shown as groups of items.
 */
public interface IBookView {
    eBookViewType getViewType();

    int getCount();

    IBookViewGroup getItem(int index);

    String getTitle();

    String getSubTitle();

    String getDescription();

    boolean isLocked();

    eVoiceAssessType getVoiceAssessType();

    eBookType getBookType();

    String getCoverUrl();

    String getShareUser();
}
