/*
 * Plain holder whose public fields start null or 0 until whoever builds the grid fills them in.
 */
package com.quanevan.tyty.inst.ui.books;

import android.view.View;

/**
 * One entry of a books / learning grid: title, icon (url, with a drawable placeholder) and what a
 * tap does.
 */
public class BookItemData {
    public String title;
    public String iconUrl;
    public int iconResKey;
    public View.OnClickListener onClickListener;
}
