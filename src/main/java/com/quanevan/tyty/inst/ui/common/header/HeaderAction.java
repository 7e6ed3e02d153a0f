/*
 * Thin PageHeader subclass whose constructors set a title from text or a resource and, when given,
 * PageHeader's titleCentered and transparent flags.
 */
package com.quanevan.tyty.inst.ui.common.header;

/**
 * The usual page header: back button, title and right-hand buttons. The flags centre the title
 * and make the bar transparent.
 */
public class HeaderAction extends PageHeader {

    public HeaderAction(String title) {
        super(title);
    }

    public HeaderAction(int titleRes) {
        super(titleRes);
    }

    public HeaderAction(String title, boolean titleCentered) {
        super(title);
        // The flag is a field of PageHeader, assigned here after its constructor has run.
        this.titleCentered = titleCentered;
    }

    public HeaderAction(int titleRes, boolean titleCentered) {
        super(titleRes);
        this.titleCentered = titleCentered;
    }

    public HeaderAction(String title, boolean titleCentered, boolean transparent) {
        this(title, titleCentered);
        this.transparent = transparent;
    }
}
