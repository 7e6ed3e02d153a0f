/*
 * Time-signature choice with top and bottom numbers and a selection flag. All three start at zero
 * or false until set.
 */
package com.quanevan.service.user.model;

public class MetronnomePaihaoModel {

    private int paihaoTop;
    private int paihaoBottom;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPaihaoTop() {
        return paihaoTop;
    }

    public void setPaihaoTop(int paihaoTop) {
        this.paihaoTop = paihaoTop;
    }

    public int getPaihaoBottom() {
        return paihaoBottom;
    }

    public void setPaihaoBottom(int paihaoBottom) {
        this.paihaoBottom = paihaoBottom;
    }

    /**
     * Joins the two numbers with a slash, so top 3 and bottom 4 give "3/4".
     */
    public String getPaiHao() {
        return paihaoTop + "/" + paihaoBottom;
    }
}
