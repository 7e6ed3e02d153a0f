/*
 * Two-value enum that picks which clue list to use: all clues, or the public pond.
 */
package com.quanevan.service.user;

/**
 * 所有线索/线索池
 */
public enum eCluesType {

    allTheClues,
    publicPond;

}
