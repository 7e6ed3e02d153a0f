/*
 * Describes one configurable module tile and serves as a row entity for a multi-type list adapter,
 * where getItemType turns the shape into one of four layout codes. Titles live in the
 * subassemblyTitle list, of which only the first entry is read or written here; icon data lives in
 * iconUrl and iconDefaultKey. createEmptyBean and isEmptyBean mark placeholder tiles by writing
 * and checking the same -100 ids.
 */
package com.quanevan.service.apppages.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;
import solid.ren.skinlibrary.loader.b_2;

public class SubassemblyBean implements MultiItemEntity {
    /**
     * Layout codes returned by getItemType; TYPE_AREA_TIEL is used when no shape is set.
     */
    public final static int TYPE_SQUARE = 1;//正方形
    public final static int TYPE_V_RECTANGLE = 2;//垂直矩形
    public final static int TYPE_H_RECTANGLE = 3;//水平矩形
    public final static int TYPE_AREA_TIEL = 4;//区域的标题

    public Boolean deleted;
    public String id;
    public String instId;
    public String logoUrl;
    public String moduleId;
    public String moduleLinkUrl;
    public String pageId;
    public String areaId;
    public eModuleType moduleType;//模块类型
    public String sortWeight;
    public eApplyType moduleApplyType;//应用类型：自定义：link＝连接  ，teaching=云课 （选择自定义的时候需要分别选择）
    public String defaultSubassemblyId;
    public Boolean hasChangeIcon;
    public Boolean hasChangeCover;
    public Boolean hasMove;//0是否可以拖动；1可以拖动   0不可以拖动
    public Boolean hasHide;//是否隐藏   0不隐藏；1隐藏 不可以拖动
    public String defaultLogoUrl;
    public List<SubassemblyTitles> subassemblyTitle;
    public String courseType;
    private eModuleShapeType moduleShapeType;
    public Boolean hasHideButton;
    public eSourceType sourceType;
    private eMainItemActionType moduleActionType;
    private String iconUrl;
    private String iconDefaultKey;


    public static class SubassemblyTitles {
        private String subassemblyId;
        public String title;
        public String defaultTitle;
        public String defaultTitleKey;
        private eModuleType moduleType;
    }

    public static SubassemblyBean createEmptyBean(eModuleShapeType shapeType) {
        // Passing null leaves moduleActionType null while the constructor still sets sourceType to
        // system.
        SubassemblyBean bean = new SubassemblyBean(null);
        bean.id = "-100";
        bean.moduleId = "-100";
        bean.instId = "-100";
        bean.moduleShapeType = shapeType;
        return bean;
    }

    public boolean isEmptyBean() {
        // All three ids must equal the values createEmptyBean writes; a bean with only id set to
        // -100 is not empty.
        return "-100".equals(id) && "-100".equals(moduleId) && "-100".equals(instId);
    }

    public SubassemblyBean(eMainItemActionType actionType) {
        this.moduleActionType = actionType;
        this.sourceType = eSourceType.system;

    }

    @Override
    public int getItemType() {
        // Reads the raw field, so a null shape gives TYPE_AREA_TIEL even though getModuleShapeType
        // reports horizontalRectangle for it; a shape not listed falls back to TYPE_SQUARE.
        if (this.moduleShapeType == null) {
            return TYPE_AREA_TIEL;
        }
        if (moduleShapeType == eModuleShapeType.square) {
            return TYPE_SQUARE;
        }
        if (moduleShapeType == eModuleShapeType.horizontalRectangle) {
            return TYPE_H_RECTANGLE;
        }
        if (moduleShapeType == eModuleShapeType.verticalRectangle) {
            return TYPE_V_RECTANGLE;
        }
        return TYPE_SQUARE;
    }

    public eMainModuleRoleType toModuleType() {
        // Maps each eModuleType to the eMainModuleRoleType of the same name; a null or unlisted
        // module type returns null.
        if (moduleType == eModuleType.student) {
            return eMainModuleRoleType.student;
        }
        if (moduleType == eModuleType.teacher) {
            return eMainModuleRoleType.teacher;
        }
        if (moduleType == eModuleType.manage) {
            return eMainModuleRoleType.manage;
        }
        if (moduleType == eModuleType.all) {
            return eMainModuleRoleType.all;
        }
        return null;
    }

    public String getModuleCardPictureUrl() {
        // Falls back to defaultLogoUrl when logoUrl is null or empty.
        return TextUtils.isEmpty(logoUrl) ? defaultLogoUrl : logoUrl;
    }

    public String getModuleIconUrl() {
        return iconUrl;
    }

    public String getItemTitle() {
        if (subassemblyTitle != null && subassemblyTitle.size() != 0) {
            // Only the first title entry is consulted: its title, or defaultTitle when title is
            // empty; a null or empty list gives "".
            return TextUtils.isEmpty(subassemblyTitle.get(0).title) ? subassemblyTitle.get(0).defaultTitle : subassemblyTitle.get(0).title;
        } else {
            return "";
        }
    }

    public void setItemTitle(String title){
        if (subassemblyTitle == null) {
            subassemblyTitle = new ArrayList<>();
        }
        // Reuses the first entry when present, otherwise creates the list and entry, and sets only
        // title, keeping defaultTitle and defaultTitleKey.
        SubassemblyTitles modelTitle = subassemblyTitle.isEmpty() ? null : subassemblyTitle.get(0);
        if (modelTitle == null) {
            modelTitle = new SubassemblyTitles();
            subassemblyTitle.add(modelTitle);
        }
        modelTitle.title = title;
    }

    public String getItemTitle2() {
        String title = "";
        if (subassemblyTitle != null && subassemblyTitle.size() != 0) {
            // Unlike getItemTitle, this fallback ignores defaultTitle and resolves defaultTitleKey
            // through b_2.f().d and i.c; with neither title nor key it returns "".
            if (TextUtils.isEmpty(subassemblyTitle.get(0).title)) {
                if (!TextUtils.isEmpty(subassemblyTitle.get(0).defaultTitleKey)) {
                    title = i.c(b_2.f().d(subassemblyTitle.get(0).defaultTitleKey));
                }
            } else {
                title = subassemblyTitle.get(0).title;
            }
        }
        return title;
    }

    public String getIconUrl(){
        return iconUrl;
    }
    public String getIconDefaultKey() {
        return iconDefaultKey;
    }

    public void setTitleAndIcon(String title, String iconKey) {
        this.iconDefaultKey = iconKey;
        // Replaces the whole title list with one new entry, so earlier default titles and keys are
        // dropped; iconUrl is not changed.
        List<SubassemblyTitles> subassemblyTitle = new ArrayList<>();
        SubassemblyTitles titles = new SubassemblyTitles();
        titles.title = title;
        subassemblyTitle.add(titles);
        this.subassemblyTitle = subassemblyTitle;
    }

    /**
     * Returns the result of getOriginalType for the stored type rather than the raw field, and
     * ManagerModuleSubDataResponse matches on this value.
     */
    public eMainItemActionType getModuleActionType() {
        return eMainItemActionType.getOriginalType(moduleActionType);
    }

    public void setModuleShapeType(eModuleShapeType moduleShapeType) {
        this.moduleShapeType = moduleShapeType;
    }

    public eModuleShapeType getModuleShapeType() {
        return moduleShapeType == null ? eModuleShapeType.horizontalRectangle : moduleShapeType;
    }


}
