/*
 * Holds the target id and the picked shares list exactly as given; the list is raw-typed and not
 * copied.
 */
package com.quanevan.tyty.inst.ui.books.add;

import java.util.List;

/**
 * Event payload of EventIds.ADD_PAPERS: the shares of the picked papers to add to targetId.
 */
public class AddPapersRequest {
    public final String targetId;
    public final List shares;

    public AddPapersRequest(String targetId, List shares) {
        this.targetId = targetId;
        this.shares = shares;
    }
}
