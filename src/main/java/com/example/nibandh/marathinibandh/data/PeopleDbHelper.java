/*
 * Stores favourites in people_table, which has an autoincrement ID, a name and a url, inside a
 * database file also named people_table. Each method fetches the database itself with
 * getWritableDatabase, so no open step is needed first. The column order is ID, name, url, so
 * readers use indices 1 and 2 for name and url.
 */
package com.example.nibandh.marathinibandh.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PeopleDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHelper";

    public PeopleDbHelper(Context context) {
        super(context, "people_table", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE people_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,url TEXT)";
        db.execSQL(createTable);
    }

    /**
     * Returns an open cursor over every row; the caller must close it, as
     * FavoriteFragment.loadFavorites does.
     */
    public Cursor getAllPeople() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM people_table";
        return sqLiteDatabase.rawQuery(query,null);
    }

    public boolean addPerson(String name, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        cValues.put("name", name);
        cValues.put("url",url);
        Log.d(TAG, "addData: Adding " + name + " to people_table");
        // insert returns -1 when the row could not be written, which becomes false.
        long result = db.insert("people_table", null, cValues);
        return result != -1;
    }
    /**
     * name is not unique, so every row holding that name is removed. The name is passed as a bound
     * argument rather than joined into the SQL.
     */
    public void deletePerson(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query2 = "DELETE FROM " + "people_table" +
                " WHERE " + "name" + " = ?";
        Log.d(TAG, "deleteName: query: " + query2);
        Log.d(TAG, "deleteName: Deleting " + name + " from database.");
        db.execSQL(query2, new Object[]{name});
    }

    public boolean hasPerson(String name) {

        boolean found = true;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM people_table WHERE name =?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{name});
        // The count only feeds the log message; the result depends only on whether at least one
        // row matches.
        if (cursor.moveToFirst()) {
            // moveToFirst already took the first row, so counting starts at 1.
            int count = 1;
            while (cursor.moveToNext()) {
                count++;
            }
            Log.d(TAG, String.format("%d records found", count));
        } else {
            found = false;
        }
        cursor.close();
        sqLiteDatabase.close();
        return found;
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version drops the table and recreates it empty, so all saved favourites are
        // lost.
        String deleteTable = "DROP TABLE IF EXISTS people_table";
        db.execSQL(deleteTable);
        onCreate(db);
    }

}
