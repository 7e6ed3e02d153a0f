/*
 * Background-music entry holding a track URL, an optional PCM URL, Chinese and English song names,
 * a style type and a selection flag. Both constructors set url and songName. The two-argument form
 * leaves songNameEn and bgmType null. pcmUrl is set only through its setter, and isSelect starts
 * false. getBgmCover turns a style into a drawable resource id.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.R;
import com.quanevan.service.common.model.eBgmType;

public class BgmModel {
    private String url;
    private String pcmUrl;
    private String songName;
    private boolean isSelect;
    private eBgmType bgmType;
    private String songNameEn;

    public BgmModel(String url, String songName) {
        this.url = url;
        this.songName = songName;
    }

    /**
     * The only constructor that sets songNameEn and bgmType.
     */
    public BgmModel(String url, String songName, String songNameEn, eBgmType bgmType) {
        this.url = url;
        this.songName = songName;
        this.songNameEn = songNameEn;
        this.bgmType = bgmType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPcmUrl() {
        return pcmUrl;
    }

    public void setPcmUrl(String pcmUrl) {
        this.pcmUrl = pcmUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public eBgmType getBgmType() {
        return bgmType;
    }

    public void setBgmType(eBgmType bgmType) {
        this.bgmType = bgmType;
    }

    public String getSongNameEn() {
        return songNameEn;
    }

    public void setSongNameEn(String songNameEn) {
        this.songNameEn = songNameEn;
    }

    /**
     * Works on its argument, not on the bgmType field, so pass getBgmCover(getBgmType()) to use
     * the entry's own style. The argument must be non-null, because a switch on null throws
     * NullPointerException.
     */
    public int getBgmCover(eBgmType bgmType) {
        int background = R.drawable.img_bgm_none;
        // For example, WenXin gives img_bgm_warm. Any value not listed keeps the img_bgm_none
        // default.
        switch (bgmType) {
            case JiAng:
                background = R.drawable.img_bgm_impassioned;
                break;
            case WenXin:
                background = R.drawable.img_bgm_warm;
                break;
            case YouMei:
                background = R.drawable.img_bgm_graceful;
                break;
            case QingXin:
                background = R.drawable.img_bgm_light;
                break;
            case ShuHuan:
                background = R.drawable.img_bgm_soft;
                break;
            case ZhongGuoFeng:
                background = R.drawable.img_bgm_china;
                break;
        }
        return background;
    }
}
