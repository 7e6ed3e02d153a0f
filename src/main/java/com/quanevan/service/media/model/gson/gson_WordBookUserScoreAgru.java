/*
 * Builds a word-book score argument: the given contentId is stored as lessonId, together with a
 * score and, optionally, a word.
 */
package com.quanevan.service.media.model.gson;

public class gson_WordBookUserScoreAgru {
    public _WordBookUserScoreAgru WordBookUserScoreAgru ;

    /**
     * Leaves word null; only lessonId and score are set.
     */
    public gson_WordBookUserScoreAgru(String contentId,int score){
        this.WordBookUserScoreAgru = new _WordBookUserScoreAgru();
        this.WordBookUserScoreAgru.lessonId = contentId;
        this.WordBookUserScoreAgru.score = score;
    }

    /**
     * Same as the two-argument form, but also fills word.
     */
    public gson_WordBookUserScoreAgru(String contentId, String word,int score){
        this.WordBookUserScoreAgru = new _WordBookUserScoreAgru();
        this.WordBookUserScoreAgru.lessonId = contentId;
        this.WordBookUserScoreAgru.word = word;
        this.WordBookUserScoreAgru.score = score;
    }


    public class _WordBookUserScoreAgru{

        public String lessonId;
        public String word;
        public int score;

    }

}
