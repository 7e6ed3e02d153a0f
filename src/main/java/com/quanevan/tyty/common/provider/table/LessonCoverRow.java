/*
 * Reads one book's lesson_cover rows into plain objects whose public fields are named after the
 * table's columns.
 */
package com.quanevan.tyty.common.provider.table;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * A row of the local lesson_cover table: one lesson of a book, with the category (unit) it is
 * listed under and its cover.
 */
public class LessonCoverRow {
    public String media_id;
    public String lesson_id;
    public int lesson_index;
    public int category_index;
    public String category_title;
    public String cover_url;

    /** The lessons of this book in category, then lesson order; empty when none are stored. */
    public static ArrayList<LessonCoverRow> queryBookById(String mediaId) {
        ArrayList<LessonCoverRow> rows = new ArrayList<>();
        // A null id returns the empty list without opening the database.
        if (mediaId == null) {
            return rows;
        }
        // The id is bound as a query argument, and try-with-resources closes the cursor even if
        // reading throws.
        try (Cursor c = BookDatabase.get().getReadableDatabase().rawQuery(
                "SELECT media_id, lesson_id, lesson_index, category_index, category_title, cover_url FROM "
                        + BookDatabase.LESSON_COVER + " WHERE media_id = ? ORDER BY category_index, lesson_index",
                new String[]{mediaId})) {
            while (c.moveToNext()) {
                LessonCoverRow row = new LessonCoverRow();
                // Column indexes follow the order of the SELECT list, so changing that list means
                // changing these indexes too.
                row.media_id = c.getString(0);
                row.lesson_id = c.getString(1);
                row.lesson_index = c.getInt(2);
                row.category_index = c.getInt(3);
                row.category_title = c.getString(4);
                row.cover_url = c.getString(5);
                rows.add(row);
            }
        }
        return rows;
    }
}
