/*
 * Describes one area of a page template: its type, its titles and background, its anchor
 * (location) button, and the subassemblys list of modules it holds. The display getters prefer a
 * default key when one is set and fall back to the plain title or URL otherwise. showAreas and
 * isShowLocationBtn decide visibility from the area type and whether any modules are present. The
 * layout values proportion, left and right and localData are set by callers after parsing and are
 * not part of that data.
 */
package com.quanevan.service.apppages.model;

import android.text.TextUtils;

import com.quanevan.service.user.model.eSubjectType;

import java.util.List;

import solid.ren.skinlibrary.b.i;
import solid.ren.skinlibrary.loader.b_2;

public class AreasModel implements Cloneable{

    public String areaId;
    public String instId;
    public String moduleType;
    public String areaTitle;//测试组显示，title显示默认Key的文字，没有则显示原来的文字
    public String areaTitleDefaultKey;
    public String areaTitleBgDefaultKey;
    public String areaTitleBgDefaultUrl;
    public String defaultAreaId;
    public eAreaType areaType;
    public boolean displayAnchorPoint;

    public String getLocationBtnIconDefaultKey() {
        return locationBtnIconDefaultKey;
    }

    public String locationBtnBgDefaultKey;
    public String locationBtnBgDefaultUrl;
    public String locationBtnIconUrl;
    public String locationBtnIconDefaultKey;
    public Boolean hasHideButton;//是否显示 版块 的 隐藏按钮
    public String templateId;
    public eSubjectType courseType;
    public String maxModuleNum;
    public List<SubassemblyBean> subassemblys;
    public boolean showLocationBtn;//控制定位按钮的显示
    /**
     * Holds -1 until setAnchorPointIndex is called.
     */
    private int anchorPointIndex = -1;//定位按钮的Index
    public String anchorPointLogoUrl;//定位按钮的图片
    public Boolean hasHide;//是否隐藏当前模版


    /**
     * True for exactly four types: schoolManagement, mySchool, MyMaterial and schoolMaterial.
     * These are the same types BindingAreasHelper groups into its school and material bindings.
     */
    public boolean isMiddleArea(){
        return
            areaType == eAreaType.schoolManagement || areaType == eAreaType.mySchool ||
            areaType == eAreaType.MyMaterial || areaType == eAreaType.schoolMaterial;
    }

    /**
     * True for every type except topFunction, and also when areaType is null.
     */
    public boolean isMiddleArea4(){
        return
           areaType != eAreaType.topFunction;
    }

    /**
     * A null list and an empty list both count as empty.
     */
    public boolean isEmpty()
    {
        return subassemblys == null || subassemblys.size() == 0;
    }

    public void setAnchorPointIndex(int anchorPointIndex)
    {
        this.anchorPointIndex = anchorPointIndex;
    }

    public int getAnchorPointIndex()
    {
        return anchorPointIndex;
    }

    /*默认词条优先级 */
    public String getName()
    {
        // When areaTitleDefaultKey is empty, the plain areaTitle is returned, or "" when that is
        // empty too. Otherwise the key is passed through b_2.f().d and then i.c, and areaTitle is
        // ignored.
        if (TextUtils.isEmpty(areaTitleDefaultKey))
        {
            return TextUtils.isEmpty(areaTitle)?"":areaTitle;
        }
        else
        {
            return i.c(b_2.f().d(areaTitleDefaultKey));
        }
    }

    /*默认词条优先级 */
    public String getBgImage()
    {
        // Returns the default key itself, not a URL, whenever areaTitleBgDefaultKey is set. Only
        // when the key is empty does it fall back to areaTitleBgDefaultUrl, or "" when that is
        // empty.
        if (TextUtils.isEmpty(areaTitleBgDefaultKey))
        {
            return TextUtils.isEmpty(areaTitleBgDefaultUrl)?"":areaTitleBgDefaultUrl;
        }
        else
        {
            return areaTitleBgDefaultKey;
        }
    }

    /*默认词条优先级 */
    public String getIconImage()
    {
        // Same choice as getBgImage: locationBtnIconDefaultKey wins when set, and otherwise
        // anchorPointLogoUrl is used, or "".
        if (TextUtils.isEmpty(locationBtnIconDefaultKey))
        {
            return TextUtils.isEmpty(anchorPointLogoUrl)?"":anchorPointLogoUrl;
        }
        else
        {
            return locationBtnIconDefaultKey;
        }
    }

    public String getAnchorPointLogoUrl() {
        return anchorPointLogoUrl;
    }

    public String getAreaTitleBgDefaultKey() {
        return areaTitleBgDefaultKey;
    }

    public String getAreaTitleBgDefaultUrl() {
        return areaTitleBgDefaultUrl;
    }

    /**
     * Layout values set by callers through the setters below. They default to 0.
     */
    private float proportion;
    private float left;
    private float right;
    public Object localData;

    public float getLeft()
    {
        return left;
    }

    public void setLeft(float left)
    {
        this.left = left;
    }

    public float getRight()
    {
        return right;
    }

    public void setRight(float right)
    {
        this.right = right;
    }
    public void setProportion(float proportion) {
        this.proportion = proportion;
    }
    public float getProportion() {
        return proportion;
    }

    /**
     * super.clone gives a shallow copy, so the clone shares the same subassemblys list and
     * localData object with the original.
     */
    @Override
    public AreasModel clone() throws CloneNotSupportedException
    {
        AreasModel areasModel = (AreasModel) super.clone();
        return areasModel;
    }

    /**
     * A personShow area is always shown, even with no modules. Every other type is shown only when
     * subassemblys holds at least one entry.
     */
    public boolean showAreas(){
        boolean has = (subassemblys!=null&&subassemblys.size()>0);
        if (areaType == eAreaType.personShow) {
            return true;
        }
        return has;
    }

    /**
     * Both conditions must hold: for example, an empty non-personShow area hides the button even
     * when displayAnchorPoint is true.
     */
    public boolean isShowLocationBtn()
    {
        return showAreas() && displayAnchorPoint;
    }
}
