/*
 * Opens the on-device books.db through one shared SQLiteOpenHelper and creates its lesson_cover
 * table.
 */
package com.quanevan.tyty.common.provider.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanevan.common.app.AppContext;

/**
 * The local book database: the lesson covers of the books kept on the device.
 */
public class BookDatabase extends SQLiteOpenHelper {

    public static final String LESSON_COVER = "lesson_cover";

    private static BookDatabase instance;

    private BookDatabase(Context context) {
        super(context, "books.db", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls still build only one helper, using the context
     * from AppContext.
     */
    public static synchronized BookDatabase get() {
        if (instance == null) {
            instance = new BookDatabase(AppContext.shared.contextProvider.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file is first created; the composite
        // key allows one row per lesson of each book.
        db.execSQL("CREATE TABLE " + LESSON_COVER + " (media_id TEXT NOT NULL, lesson_id TEXT NOT NULL,"
                + " lesson_index INTEGER, category_index INTEGER, category_title TEXT, cover_url TEXT,"
                + " PRIMARY KEY (media_id, lesson_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
