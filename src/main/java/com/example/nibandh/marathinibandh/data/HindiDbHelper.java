package com.example.nibandh.marathinibandh.data;

import android.content.Context;

/**
 * Opens hindi.db at version 1 through its superclass.
 */
public class HindiDbHelper extends b.c.a.a_2 {
    public HindiDbHelper(Context context) {
        super(context, "hindi.db", null, 1);
    }
}
