/*
 * Combines the AreasModels of one group of bound area types, such as schoolManagement and
 * mySchool, so they can share one title. Position 1 in the group is the main area. Its model
 * supplies the title when present, and otherwise another position's model is used. The boolean
 * flags are fixed in the constructor from the group's types.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.R;

import java.util.HashMap;
import java.util.Map;

import solid.ren.skinlibrary.b.i;

public class BindingAreasModel {
    private eAreaType[] mAreaTypes;
    /**
     * Position 1 in mAreaTypes is read first for titles. In a one-type group, such as the top
     * group, that position is out of range and gives null.
     */
    private int mMainModelPos = 1;//中间栏是1
    public boolean isOpenCourse = false;
    public boolean isUndoTask = false;
    public boolean isShareStatistics = false;
    public boolean isNotice = false;

    private Map<eAreaType, AreasModel> mAreasModels = new HashMap<>();

    /**
     * The loop stops at the first type that matches any of the four flags, so at most one flag is
     * set. For {notice, openCourse}, only isNotice becomes true.
     */
    public BindingAreasModel(eAreaType[] areaTypes) {
        mAreaTypes = areaTypes;
        for (eAreaType type : areaTypes) {
            if (type == eAreaType.openCourse) {
                isOpenCourse = true;
                break;
            } else if (type == eAreaType.undoTask) {
                isUndoTask = true;
                break;
            } else if (type == eAreaType.shareStatistics) {
                isShareStatistics = true;
                break;
            } else if (type == eAreaType.notice) {
                isNotice = true;
                break;
            }
        }
    }

    public void setAreasModel(eAreaType areaType, AreasModel areaTypes) {
        mAreasModels.put(areaType, areaTypes);
    }

    public eAreaType[] getAreaTypes() {
        return mAreaTypes;
    }

    /**
     * Positions past the end of the group give null, as do positions whose type has had no
     * setAreasModel call. Negative positions are not checked.
     */
    public AreasModel getAreasModel(int position) {
        if (position >= mAreaTypes.length) {
            return null;
        }
        return mAreasModels.get(mAreaTypes[position]);
    }

    public String getItemTitle() {
        AreasModel areasModel = getAreasModel(mMainModelPos);
        // The fallback scans positions 0 to one less than the map size and skips the main
        // position. The last non-null model wins. For {schoolManagement, mySchool} with only
        // schoolManagement set, the map size is 1, so only position 0 is tried, and that model
        // supplies the title.
        if (areasModel == null) {
            //没有的话取其它位置的版块
            for (int i = 0; i < mAreasModels.size(); i++) {
                if (i != mMainModelPos) {
                    AreasModel model = getAreasModel(i);
                    if (model != null) {
                        areasModel = model;
                    }
                }
            }
        }

        return areasModel != null ? areasModel.areaTitle : "";
    }

    /**
     * Picks the model the same way as getItemTitle, then applies the type rules below before
     * falling back to areaTitle.
     */
    public String getItemPortTitle() {
        AreasModel areasModel = getAreasModel(mMainModelPos);
        if (areasModel == null) {
            //没有的话取其它位置的版块
            for (int i = 0; i < mAreasModels.size(); i++) {
                if (i != mMainModelPos) {
                    AreasModel model = getAreasModel(i);
                    if (model != null) {
                        areasModel = model;
                    }
                }
            }
        }
        if (areasModel != null) {
            if(areasModel.areaType == eAreaType.mySchool){
                //我的班级不需要显示标题
                return "";
            }
            // A schoolMaterial area always shows the title_hktj string resource, passed through
            // i.c, instead of its own areaTitle.
            if(areasModel.areaType == eAreaType.schoolMaterial){
                return i.c(R.string.title_hktj);
            }
            return areasModel.areaTitle;
        }
        return "";
    }

}
