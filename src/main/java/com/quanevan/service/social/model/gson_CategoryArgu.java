/*
 * Category data lives in an eagerly created inner CategoryArgu; its int and boolean fields start
 * at 0 and false.
 */
package com.quanevan.service.social.model;

public class gson_CategoryArgu {


    public CategoryArgu CategoryArgu = new CategoryArgu();


    public class CategoryArgu {

        public String id;

        public String title;

        public String desc;

        public String pictureUrl;

        public int index;

        public boolean isDubbing;
    }
}
