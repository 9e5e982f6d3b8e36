/*
 * The adapter sets checked before binding; subclasses read it in bindView to draw the row, while
 * createView only builds an empty row.
 */
package com.example.nibandh.marathinibandh.drawer;

import android.view.View;
import android.view.ViewGroup;

/**
 * One row of the menu: DrawerAdapter asks it to make its row and to show its state on it.
 */
public abstract class DrawerItem {
    protected boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public abstract View createView(ViewGroup parent);

    public abstract void bindView(View view);
}
