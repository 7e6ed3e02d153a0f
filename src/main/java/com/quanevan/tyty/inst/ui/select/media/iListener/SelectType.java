/*
 * Kinds of item a media pick can yield: a book or an exam.
 */
package com.quanevan.tyty.inst.ui.select.media.iListener;

/**
 * What a media pick selected: a book (its pictures go on), or an exam paper.
 */
public enum SelectType {
    Book,
    Exam
}
