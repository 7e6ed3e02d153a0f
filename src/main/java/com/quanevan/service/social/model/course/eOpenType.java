package com.quanevan.service.social.model.course;

/**
 * Ordinals are close=0, open=1; reordering them changes ordinal() and compareTo results.
 */
public enum eOpenType {

    /**
     * 是否禁止免费 （禁止：close  不禁止：open）
     */
    close,
    open,
}
