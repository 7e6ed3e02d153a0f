/*
 * Holds the point-read items of one page and derives views of them. Items with needBlur set are
 * filtered into a lazily built validItems cache. The text getters and getValidPointStrings all
 * read that cache. clonePagePointRead copies the page settings into an empty page, which callers
 * then fill through addItems. resetValidItems must be called after items change, or the cache
 * keeps serving the old list.
 */
package com.quanevan.service.media.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 每页点读
 */

public class SPagePointRead implements Serializable {

    public String pageIndex;//页数索引
    public List<SPointReadItem> items;//点读列表
    public boolean showPointReadIndex;
    public boolean showCheckbox;
    /**
     * Cache of items without needBlur, built on the first getValidItems call and kept until
     * resetValidItems.
     */
    private List<SPointReadItem> validItems;


    public SPagePointRead(String index, List<SPointReadItem> items){
        this.pageIndex = index;
        this.items = items;
    }

    /**
     * Returns null instead of throwing when items is null or index is outside 0 to size-1.
     */
    public SPointReadItem getItemAtIndex(int index) {

        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Removes in place every item whose orgText is null or empty and returns how many remain. For
     * example, three items with one empty text leave 2. When none remain, items is set to null so
     * later addItems calls do nothing. The list must support removal through its iterator.
     */
    public int filterDataIsEmpty() {
        if (items != null) {//这里OrgText 有可能是空的，过滤掉空text
            Iterator<SPointReadItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                SPointReadItem item = iterator.next();
                if (TextUtils.isEmpty(item.orgText)) {
                    iterator.remove();
                }
            }

            if (items.size() != 0) {
                return items.size();
            } else {
                items = null;
                return 0;
            }
        }

        return 0;
    }

    /**
     * The copy gets a new empty list, not null, so addItems and addALLItems work on it. The copy
     * also builds its own validItems cache.
     */
    public SPagePointRead clonePagePointRead() {
        SPagePointRead pagePointRead = new SPagePointRead(this.pageIndex, new ArrayList<SPointReadItem>());
        pagePointRead.showPointReadIndex = this.showPointReadIndex;
        pagePointRead.showCheckbox = this.showCheckbox;
        return pagePointRead;
    }

    /**
     * Builds the list once under a lock on this page, keeping items in their original order. Later
     * changes to items are not reflected until resetValidItems clears the cache.
     */
    public List<SPointReadItem> getValidItems() {
        if (validItems == null) {
            synchronized (this) {
                if (validItems == null) {
                    validItems = new ArrayList<>();
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            if (!items.get(i).needBlur) {
                                validItems.add(items.get(i));
                            }
                        }
                    }
                }
            }
        }

        return validItems;
    }

    //原文
    public String getValidPageText() {
        List<SPointReadItem> items = getValidItems();
        if (items != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                String orgText = items.get(i).orgText;
                builder.append(orgText);

                // A line break goes only between texts: not after an empty text, not after one
                // already ending in \r\n, and not after the last. For example, "A", "B\r\n", "C"
                // give "A\r\nB\r\nC".
                if (!TextUtils.isEmpty(orgText) && !orgText.endsWith("\r\n")) {
                    if (i != items.size() - 1) {
                        builder.append("\r\n");
                    }
                }
            }

            return builder.toString();
        }

        return "";
    }

    /**
     * One entry per valid item, in order, with orgText as stored, so nulls and empty strings pass
     * through.
     */
    public List<String> getValidPointStrings() {
        List<SPointReadItem> items = getValidItems();
        List<String> texts = new ArrayList<>();
        if(items != null) {
            for (int i = 0; i < items.size(); i++) {
                texts.add(items.get(i).orgText);
            }
        }

        return texts;
    }

    public String getValidPageTransText() {
        List<SPointReadItem> items = getValidItems();
        if (items != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                String transText = items.get(i).transText;
                // Null translations are skipped entirely. For example, "x", null, "y" give
                // "x\r\ny", because the null adds no separator.
                if (transText != null) {
                    builder.append(transText);
                }

                if (!TextUtils.isEmpty(transText) && !transText.endsWith("\r\n")) {
                    if (i != items.size() - 1) {
                        builder.append("\r\n");
                    }
                }
            }
            return builder.toString();
        }
        return "";
    }

    public SPagePointRead getUnSelectPointReadPage() {
        return clonePagePointRead();
    }

    /**
     * Silently ignored when items is null, for example after filterDataIsEmpty emptied the page.
     */
    public void addItems(SPointReadItem deepCloneItem) {
        if (items != null) {
            items.add(deepCloneItem);
        }
    }

    public void addALLItems(List<SPointReadItem> pointReadItems) {
        if (items != null) {
            items.addAll(pointReadItems);
        }
    }

    //释放ValidItems 内存
    public void resetValidItems() {
        // Clears the cached list before dropping it, so a list returned earlier by getValidItems
        // becomes empty for anyone still holding it.
        if (validItems != null) {
            validItems.clear();
            validItems = null;
        }
    }


}
