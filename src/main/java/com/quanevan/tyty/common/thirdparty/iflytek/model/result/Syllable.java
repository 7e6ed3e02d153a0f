/*
 * Public fields for one syllable's span, text, symbol, dpMessage and duration. Word2 keeps a list
 * of these in its sylls field.
 */
package com.quanevan.tyty.common.thirdparty.iflytek.model.result;

/**
 * One syllable (or sentence part) of an evaluation result. Plain data holder.
 */
public class Syllable {
    public int beginPos;
    public int endPos;
    public String content;
    public String symbol;
    public int dpMessage;
    public int duration;
}
