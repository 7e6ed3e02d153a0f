/*
 * Holds one scored sentence with its span, phonetic, score, duration and words.
 */
package com.quanevan.tyty.common.thirdparty.iflytek.model.result;

import java.util.ArrayList;

public class Sentence {
    public int beginPos;
    public int endPos;
    public String text;
    public String phonetic;
    public int score;
    public int duration;
    public ArrayList<Word2> words;

    public String getText() {
        // Splits on single spaces, passes each piece through Word2.clean and joins the pieces with
        // no separator.
        String[] texts = text.split(" ");
        String temp = "";
        for (int i = 0; i < texts.length; i++) {
            temp += Word2.clean(texts[i]);
        }
        return temp;
    }
}
