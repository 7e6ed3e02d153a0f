/*
 * Holds one dialogue scenario, made of its ordered lines. Each line carries the spoken text, its
 * translation, a remote audio address and several values the app fills in after loading: the local
 * copy of the audio, what the user said, the score and the audio length. Both classes are
 * Serializable, so the whole object graph, including the role and type enums, can be written out
 * in one piece.
 */
package com.quanevan.service.ai.model;

import java.io.Serializable;
import java.util.List;

/**
 * A dialogue scenario and its lines.
 */
public class SScenario implements Serializable
{
    public String id;
    public String title;
    public eScenarioType scenarioType;
    /**
     * Order follows the dialogue; an empty or null list means the scenario has no lines to play.
     */
    public List<SContents> contents;

    /**
     * One line of the dialogue. mine marks the user's own lines; len is the audio length in
     * seconds and languageAudiolocalPath the downloaded copy of languageAudio.
     */
    public static class SContents implements Serializable
    {
        /**
         * Fields are private. Only mine, the local audio path, voiceContent, score and len have
         * setters, so code that holds a line can change just those.
         */
        private String id;
        private eScenarioRole role;
        private boolean mine;
        private String language;
        private String translate;
        private String languageAudio;
        private String languageAudiolocalPath;
        private String voiceContent;
        /**
         * Kept as text rather than a number, so callers must parse it before comparing or adding
         * scores.
         */
        private String score;
        /**
         * An int left unset stays 0, which callers see as no known audio length.
         */
        private int len;

        public String getId()
        {
            return id;
        }

        public eScenarioRole getRole()
        {
            return role;
        }

        public boolean isMine()
        {
            return mine;
        }

        public void setMine(boolean mine)
        {
            this.mine = mine;
        }

        public String getLanguage()
        {
            return language;
        }

        public String getTranslate()
        {
            return translate;
        }

        public String getLanguageAudio()
        {
            return languageAudio;
        }

        public String getLanguageAudiolocalPath()
        {
            return languageAudiolocalPath;
        }

        public void setLanguageAudiolocalPath(String languageAudiolocalPath)
        {
            this.languageAudiolocalPath = languageAudiolocalPath;
        }

        public String getVoiceContent()
        {
            return voiceContent;
        }

        public void setVoiceContent(String voiceContent)
        {
            this.voiceContent = voiceContent;
        }

        public String getScore()
        {
            return score;
        }

        public void setScore(String score)
        {
            this.score = score;
        }

        public int getLen()
        {
            return len;
        }

        public void setLen(int len)
        {
            this.len = len;
        }
    }
}
