/*
 * A plain holder for one picture-book page. index places it in order, and imageUrl and text are
 * shown as given.
 */
package com.quanevan.tyty.common.model.bookview;

/**
 * One page of a picture book shown in a book task: its index, picture and text.
 */
public class BookPage {
    public int index;
    public String imageUrl;
    public String text;

    public BookPage(int index, String imageUrl, String text) {
        this.index = index;
        this.imageUrl = imageUrl;
        this.text = text;
    }
}
