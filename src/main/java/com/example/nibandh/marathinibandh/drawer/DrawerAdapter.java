/*
 * Each DrawerItem makes and binds its own row; a click on a row calls setSelected with the
 * holder's position, which updates every item's checked flag, redraws all rows and then reports
 * the position to the listener.
 */
package com.example.nibandh.marathinibandh.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The menu's list: one row per DrawerItem; selecting a row checks it alone and tells the listener.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    public interface DrawerItemListener {
        void onItemSelected(int position);
    }

    private final List<DrawerItem> items;
    private DrawerItemListener listener;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    public void setListener(DrawerItemListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is called without a null check, so setListener must come before any selection,
     * including one made in code.
     */
    public void setSelected(int position) {
        // For example with three items and position 1, the flags become false, true, false.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
        listener.onItemSelected(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Each position is its own view type, so the item at that position makes the row. */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the view type equals the position, viewType indexes the item list directly and
        // no row view is reused at another position.
        return new ViewHolder(items.get(viewType).createView(parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        items.get(position).bindView(holder.itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While the adapter is changing this can be NO_POSITION (-1), which unchecks every
            // item and reports -1.
            setSelected(getAdapterPosition());
        }
    }
}
