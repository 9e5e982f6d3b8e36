/*
 * Gives shared access to the bundled hindi database. getInstance wraps one HindiDbHelper, open()
 * obtains the database, getAllItems reads it and close() releases it. The database field stays
 * null until open() runs, so open() must come before getAllItems.
 */
package com.example.nibandh.marathinibandh.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    private static DatabaseManager instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        this.helper = new HindiDbHelper(context);
    }

    /**
     * Only the first call's context builds the helper; later calls return the same manager and
     * ignore their argument.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    public List<FavoriteItem> getAllItems() {
        List<FavoriteItem> list = new ArrayList<>();
        // Column 0 becomes the title and column 1 the description. On an empty table, moveToFirst
        // leaves the cursor after the last row, so the loop adds nothing and an empty list is
        // returned.
        Cursor cursor = database.rawQuery("SELECT * FROM hindi", null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            list.add(new FavoriteItem(
                    cursor.getString(0),
                    cursor.getString(1)
            ));
            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }
}
