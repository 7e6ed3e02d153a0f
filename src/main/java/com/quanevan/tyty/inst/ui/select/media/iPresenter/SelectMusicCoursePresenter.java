/*
 * Holds the Serializable start parameter of the music-course picker, which
 * SelectMusicCourseActivity_H puts into its intent.
 */
package com.quanevan.tyty.inst.ui.select.media.iPresenter;

import java.io.Serializable;

/**
 * Presenter of the music-course picker; only its start parameter is in this build.
 */
public class SelectMusicCoursePresenter {

    /**
     * Picker options. The meaning of the two trailing flags is guessed from the only caller
     * (which passes false for both).
     */
    public static class Parameter implements Serializable {
        /**
         * The four constructor values are fixed at creation, and categoryId is set separately.
         */
        public boolean showMaterialLibrary;
        public String fromArea;
        public boolean showFolders;
        public boolean onlyMine;
        /**
         * Null unless setCategoryId() is called, since the constructor does not take it.
         */
        public String categoryId;

        public Parameter(boolean showMaterialLibrary, String fromArea, boolean showFolders, boolean onlyMine) {
            this.showMaterialLibrary = showMaterialLibrary;
            this.fromArea = fromArea;
            this.showFolders = showFolders;
            this.onlyMine = onlyMine;
        }

        /**
         * Call it before the Parameter is put into the intent, since the extra is written when
         * start() runs.
         */
        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }
    }
}
