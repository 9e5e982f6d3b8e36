/*
 * Opens the prepackaged database hindi.db through SQLiteAssetHelper, which supplies it from the
 * app's assets, at version 1.
 */
package com.example.nibandh.marathinibandh.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class HindiDbHelper extends SQLiteAssetHelper {
    public HindiDbHelper(Context context) {
        super(context, "hindi.db", null, 1);
    }
}
