/*
 * Wraps a caller-supplied SElmAnswer in a field named AnswerArgu; the constructor stores that
 * reference as given.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.media.model.SElmAnswer;

public class gson_AnswerArgu {

    public SElmAnswer AnswerArgu;

    public gson_AnswerArgu(SElmAnswer AnswerArgu) {
        this.AnswerArgu = AnswerArgu;
    }
}
