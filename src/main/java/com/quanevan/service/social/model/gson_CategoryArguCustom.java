/*
 * CategoryArgu is created together with the wrapper. Because it is a non-static inner class, it
 * can only be built through an outer instance.
 */
package com.quanevan.service.social.model;

/**
 * Body of addCategories: like gson_CategoryArgu, but the category carries a moduleId.
 */
public class gson_CategoryArguCustom {

    public CategoryArgu CategoryArgu = new CategoryArgu();

    public class CategoryArgu {

        public String title;

        public String desc;

        public int index;

        public boolean isDubbing;

        public String moduleId;
    }
}
