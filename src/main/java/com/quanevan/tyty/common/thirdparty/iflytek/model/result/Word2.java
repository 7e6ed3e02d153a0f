/*
 * Public fields for one word's span, text, symbol, dpMessage, score and its Syllable list, plus a
 * static helper that strips marks from the text of a result piece.
 */
package com.quanevan.tyty.common.thirdparty.iflytek.model.result;

import java.util.ArrayList;

/**
 * One word of an evaluation result with its syllables. Plain data holder.
 */
public class Word2 {
    public int beginPos;
    public int endPos;
    public String content;
    public String symbol;
    public int dpMessage;
    public float totalScore;
    public ArrayList<Syllable> sylls;

    /**
     * The text of one result piece without the engine's marks: silence ("sil") and noise ("fil")
     * give "", other pieces keep only letters, digits and apostrophes.
     */
    public static String clean(String text) {
        // Null is checked first, so replaceAll never runs on a null string.
        if (text == null || "sil".equals(text) || "fil".equals(text)) {
            return "";
        }
        // The character classes cover any Unicode letter or digit, so non-Latin text survives; for
        // example "don't," becomes "don't".
        return text.replaceAll("[^\\p{L}\\p{N}']", "");
    }
}
