package com.quanevan.tyty.inst.ui.user;

import java.util.List;

/**
 * Teacher settings list: rows (InfoItem) in groups (InfoGroup), drawn by UserInfoGroupCell and
 * TeacherInfoItemCell. A row keyed "Registry_settings" is drawn as the registration switches.
 */
public class TeacherInfoSubview {

    public static class InfoItem {
        private final String key;
        private final String title;
        private final String value;
        private final boolean clickable;
        private final boolean image;
        private final boolean highlighted;
        private final int badgeCount;

        public InfoItem(String key, String title, String value, boolean clickable, boolean image, boolean highlighted, int badgeCount) {
            this.key = key;
            this.title = title;
            this.value = value;
            this.clickable = clickable;
            this.image = image;
            this.highlighted = highlighted;
            this.badgeCount = badgeCount;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public boolean isClickable() {
            return clickable;
        }

        /** The value is a picture address. */
        public boolean isImage() {
            return image;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public int getBadgeCount() {
            return badgeCount;
        }
    }

    /** One row on its own (item) or several (items). */
    public static class InfoGroup {
        public InfoItem item;
        public List<InfoItem> items;

        public boolean isSingle() {
            return item != null;
        }
    }
}
