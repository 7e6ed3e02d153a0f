/*
 * Plain data holder for a scored word: span, status, type, score, phonetic, duration, confidence
 * and its sentences.
 */
package com.quanevan.tyty.common.thirdparty.iflytek.model.result;

import java.util.ArrayList;

public class WordResult {
    public int beginPos;
    public int endPos;
    public String word;
    public int status;
    public int type;
    public int score;
    public String phonetic;
    public int duration;
    public float confidence;
    public ArrayList<Sentence> sentences;
}
