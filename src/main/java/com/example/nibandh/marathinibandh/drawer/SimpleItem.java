/*
 * Holds an icon, a title and two pairs of colors; bindView fills the row made by createView and
 * uses the selected pair when checked is set. Colors that are never set stay 0.
 */
package com.example.nibandh.marathinibandh.drawer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluestonehub.hindinibandh.R;

/**
 * A menu row with an icon and a title, tinted by its checked state.
 */
public class SimpleItem extends DrawerItem {
    private final Drawable icon;
    private final String title;
    private int iconTint;
    private int textTint;
    private int selectedIconTint;
    private int selectedTextTint;

    public SimpleItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public void setIconTint(int color) {
        iconTint = color;
    }

    public void setTextTint(int color) {
        textTint = color;
    }

    public void setSelectedIconTint(int color) {
        selectedIconTint = color;
    }

    public void setSelectedTextTint(int color) {
        selectedTextTint = color;
    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout parameters.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
    }

    @Override
    public void bindView(View view) {
        ImageView iconView = view.findViewById(R.id.icon);
        TextView titleView = view.findViewById(R.id.title);
        iconView.setImageDrawable(icon);
        // Both views are set on every bind, so a reused row never keeps the colors of its previous
        // state.
        iconView.setColorFilter(checked ? selectedIconTint : iconTint);
        titleView.setText(title);
        titleView.setTextColor(checked ? selectedTextTint : textTint);
    }
}
