/*
 * Holds one speech evaluation result: language, overall and per-aspect scores, duration, grade, a
 * finished flag and a list of per-unit results.
 */
package com.quanevan.tyty.common.thirdparty.iflytek.model;

import android.text.TextUtils;

import com.quanevan.tyty.common.thirdparty.iflytek.model.result.Syllable;

import java.util.ArrayList;

public class EvaluateResult {

    public String language;
    public String langName;
    public int type;
    public int status;
    public String text;
    public float total;
    public float accuracy;// 准确度
    public float fluency;// 流畅度
    public float standard;//标准度
    public float integrity; //完整度
    public int duration;// 时长
    public String grade;
    /**
     * 测评是否结束
     */
    public boolean finished;
    public ArrayList<Syllable> sentences;

    public boolean isEnglish(){
        // A null or empty language counts as not English; otherwise only an exact "en" matches.
        if(!TextUtils.isEmpty(language)){
            return language.equals("en");
        }
        return false;
    }

}
