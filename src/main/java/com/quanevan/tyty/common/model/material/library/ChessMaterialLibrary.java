/*
 * Material library for chess, offering the game_record and puzzle categories in that order.
 */
package com.quanevan.tyty.common.model.material.library;

public class ChessMaterialLibrary extends MaterialLibrary {
    public ChessMaterialLibrary() {
        for (String key : new String[]{"game_record", "puzzle"}) {
            addCategory(key);
        }
    }
}
