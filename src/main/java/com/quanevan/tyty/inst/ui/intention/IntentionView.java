/*
 * Holds only the nested IntentionItem, whose name, value and highlight flag are set once in the
 * constructor and read through getters.
 */
package com.quanevan.tyty.inst.ui.intention;

/**
 * Rows of a student's learning intention (name and value), shown by UserInfoItemCell.
 */
public class IntentionView {

    public static class IntentionItem {
        private final String name;
        private final String value;
        /**
         * Final like the other fields, so an item never changes after it is built, and changing
         * the highlight needs a new item.
         */
        private final boolean highlighted;

        public IntentionItem(String name, String value, boolean highlighted) {
            this.name = name;
            this.value = value;
            this.highlighted = highlighted;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isHighlighted() {
            return highlighted;
        }
    }
}
