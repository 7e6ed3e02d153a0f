/*
 * Holds the chosen template id in one static field, so it is shared by every screen in the process
 * until init clears it.
 */
package com.quanevan.tyty.inst.ui.course.remark;

/**
 * State shared by the remark screens while one remark is written: the chosen template. init()
 * starts a new remark with none chosen.
 */
public class RemarkSetup {

    private static String templateId;

    public static void init() {
        templateId = null;
    }

    public static String getTemplateId() {
        return templateId;
    }

    public static void setTemplateId(String id) {
        templateId = id;
    }
}
