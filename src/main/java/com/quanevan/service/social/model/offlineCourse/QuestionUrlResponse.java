/*
 * Response describing progress through a sequence of word gates: overall counts of words and
 * crowns, the current gate, and a per-gate list with crowns, pass state and question URL. Every
 * value, counts included, is held as a String, so callers must parse numbers themselves and handle
 * null or non-numeric text. The classes are plain beans with getters and setters and no derived
 * values.
 */
package com.quanevan.service.social.model.offlineCourse;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class QuestionUrlResponse extends BaseResponse{

    /**
     * id : 2
     * completeWords : 1
     * totalWords : 6
     * crowns : 2
     * totalCrowns : 12
     * curGate : 2
     * gates : [{"id":"1","gateIndex":"1","crowns":"1","pass":"pass","wordQuestionUrl":"1"},{"id":"3","gateIndex":"2","crowns":"1","pass":"nopass","wordQuestionUrl":"3"}]
     */

    private String id;
    /**
     * Counts arrive as text, for instance completeWords "1" of totalWords "6" in the sample above,
     * so any ratio needs both parsed first.
     */
    private String completeWords;
    private String totalWords;
    /**
     * Same text form as the counts above: crowns "2" of totalCrowns "12" in the sample.
     */
    private String crowns;
    private String totalCrowns;
    /**
     * In the sample curGate "2" equals the second gate's gateIndex, while that gate's id is "3",
     * so the two keys differ.
     */
    private String curGate;
    /**
     * Null when the response omits it; no empty-list default is set.
     */
    private List<Gate> gates;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompleteWords() {
        return completeWords;
    }

    public void setCompleteWords(String completeWords) {
        this.completeWords = completeWords;
    }

    public String getTotalWords() {
        return totalWords;
    }

    public void setTotalWords(String totalWords) {
        this.totalWords = totalWords;
    }

    public String getCrowns() {
        return crowns;
    }

    public void setCrowns(String crowns) {
        this.crowns = crowns;
    }

    public String getTotalCrowns() {
        return totalCrowns;
    }

    public void setTotalCrowns(String totalCrowns) {
        this.totalCrowns = totalCrowns;
    }

    public String getCurGate() {
        return curGate;
    }

    public void setCurGate(String curGate) {
        this.curGate = curGate;
    }

    public List<Gate> getGates() {
        return gates;
    }

    public void setGates(List<Gate> gates) {
        this.gates = gates;
    }

    /**
     * One gate entry; wordBookId does not appear in the sample above, so it may be absent and
     * null.
     */
    public static class Gate {
        /**
         * id : 1
         * gateIndex : 1
         * crowns : 1
         * pass : pass
         * wordQuestionUrl : 1
         */

        private String id;
        /**
         * Position text, distinct from id: the sample pairs gateIndex "2" with id "3".
         */
        private String gateIndex;
        private String crowns;
        /**
         * Pass state as text, "pass" or "nopass" in the sample, so checks compare strings rather
         * than a boolean.
         */
        private String pass;
        /**
         * Held as a String; the sample value "1" is not a full URL, so callers should not assume
         * one.
         */
        private String wordQuestionUrl;
        private String wordBookId;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGateIndex() {
            return gateIndex;
        }

        public void setGateIndex(String gateIndex) {
            this.gateIndex = gateIndex;
        }

        public String getCrowns() {
            return crowns;
        }

        public void setCrowns(String crowns) {
            this.crowns = crowns;
        }

        public String getPass() {
            return pass;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public String getWordQuestionUrl() {
            return wordQuestionUrl;
        }

        public void setWordQuestionUrl(String wordQuestionUrl) {
            this.wordQuestionUrl = wordQuestionUrl;
        }

        public String getWordBookId() {
            return wordBookId;
        }

        public void setWordBookId(String wordBookId) {
            this.wordBookId = wordBookId;
        }
    }
}
