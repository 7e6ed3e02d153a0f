/*
 * One point-read region: its text, translation, start and end values, an index string and a
 * rectangle. needBlur decides whether SPagePointRead counts the item as valid. Items can be
 * matched by rectangle and text, copied, and ordered by their numeric index.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.model.SFloatRect;

import java.io.Serializable;

/**
 * 单个点读 内容
 */

public class SPointReadItem implements Serializable ,Comparable<SPointReadItem> {

    public boolean showText;// 文字是否显示
    /**
     * Items with this set are left out of SPagePointRead.getValidItems.
     */
    public boolean needBlur;//该模块是否需要虚化
    public String orgText;
    public String transText;
    public float start;
    public float end;
    public String index;

    public SFloatRect rect;

    /**
     * Matches on rect and orgText only and ignores translation, timing, index and flags. It needs
     * this item's rect and orgText to be non-null, and returns false for a null argument.
     */
    public boolean equalsItem(SPointReadItem item){
        if(item == null){
            return false;
        }

        return rect.equalsRect(item.rect) && orgText.equals(item.orgText);
    }

    /**
     * The rectangle is copied through its own cloneItem. needBlur is not copied and starts false,
     * so callers that blur the clone set it afterwards.
     */
    public SPointReadItem cloneItem(){
        SPointReadItem pointReadItem = new SPointReadItem();
        pointReadItem.showText = this.showText;
        pointReadItem.orgText = this.orgText;
        pointReadItem.transText = this.transText;
        pointReadItem.start = this.start;
        pointReadItem.end = this.end;
        pointReadItem.index = this.index;
        pointReadItem.rect = this.rect.cloneItem();
        return pointReadItem;
    }

    /**
     * Parses both index strings as integers, so each must hold a decimal number. For example, "3"
     * against "10" gives -7, so the order is numeric rather than textual.
     */
    @Override
    public int compareTo(SPointReadItem item) {
        return Integer.valueOf(this.index) - Integer.valueOf(item.index);
    }
}
