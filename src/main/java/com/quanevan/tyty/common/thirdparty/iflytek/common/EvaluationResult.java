/*
 * Computes the score once in the constructor and keeps only that number.
 */
package com.quanevan.tyty.common.thirdparty.iflytek.common;

/**
 * The score of one spoken attempt, 0 to 100: how close the recognised text is to the expected
 * text. Case, spaces and punctuation are ignored; hearing the expected text anywhere in what was
 * said gives 100, otherwise the score falls with the letters that differ (edit distance).
 */
public class EvaluationResult {

    private final int score;

    public EvaluationResult(String expected, String recognized) {
        this.score = score(letters(expected), letters(recognized));
    }

    public int getScore() {
        return score;
    }

    private static String letters(String text) {
        // Lowercases the text and drops every character that is not a letter or digit, so "Hello,
        // World!" becomes helloworld; null becomes empty.
        return text == null ? "" : text.toLowerCase().replaceAll("[^\\p{L}\\p{N}]", "");
    }

    private static int score(String expected, String heard) {
        // Nothing expected or nothing heard scores 0.
        if (expected.isEmpty() || heard.isEmpty()) {
            return 0;
        }
        if (heard.contains(expected)) {
            return 100;
        }
        // Only one row of the edit distance table is kept. row[j] is the distance between the
        // first k expected letters and the first j heard letters, and diagonal holds the previous
        // row's value at j-1 before it is overwritten.
        int[] row = new int[heard.length() + 1];
        for (int j = 0; j <= heard.length(); j++) {
            row[j] = j;
        }
        for (int k = 1; k <= expected.length(); k++) {
            int diagonal = row[0];
            row[0] = k;
            for (int j = 1; j <= heard.length(); j++) {
                int above = row[j];
                int cost = expected.charAt(k - 1) == heard.charAt(j - 1) ? 0 : 1;
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + cost);
                diagonal = above;
            }
        }
        int distance = row[heard.length()];
        // Integer division scales the distance by the longer length: expected cat and heard cut
        // have distance 1, and 100 - 100/3 gives 67.
        return Math.max(0, 100 - distance * 100 / Math.max(expected.length(), heard.length()));
    }
}
