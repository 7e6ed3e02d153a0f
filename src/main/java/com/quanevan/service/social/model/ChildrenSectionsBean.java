/*
 * Holds a single sectionName, set through the only constructor. There is no no-arg constructor.
 */
package com.quanevan.service.social.model;

/**
 * focusEventById 返回数据的 child sectionName
 */
public class ChildrenSectionsBean {

        public String sectionName;

        public ChildrenSectionsBean(String sectionName) {
            this.sectionName = sectionName;
        }
    }
