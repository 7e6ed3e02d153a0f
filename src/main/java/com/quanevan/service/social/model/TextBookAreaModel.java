/*
 * Plain model that groups LSCategory entries under a module id and name, with a pull-down flag.
 */
package com.quanevan.service.social.model;

import java.util.ArrayList;

public class TextBookAreaModel {
    public String moduleId;
    public String moduleName;
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public ArrayList<LSCategory> categories = new ArrayList<>();
    public boolean isPullDown;
}
