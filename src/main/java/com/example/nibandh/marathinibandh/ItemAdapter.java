/*
 * Binds a list of FavoriteItem titles into card views for a RecyclerView. Each bind attaches a
 * fresh ItemClickListener holding this adapter and the bound position. That listener and
 * ItemOpenListener later read the package-visible items and context fields directly to open the
 * tapped item, so the list must still hold that position when the click is finally handled after
 * the ad.
 */
package com.example.nibandh.marathinibandh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.data.FavoriteItem;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    List<FavoriteItem> items;
    Context context;


    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemAdapter(Context context, List<FavoriteItem> items) {
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Use the people at the given position to set the view elements
        FavoriteItem item = items.get(position);
        holder.nameView.setText(item.getTitle());


        // A new listener per bind keeps the click tied to the position this holder currently
        // shows, since holders are reused for other positions while scrolling.
        holder.nameView.setOnClickListener(new ItemClickListener(this,position));

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the People item layout for each people item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview, parent, false);
        return new ItemViewHolder(view);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ItemViewHolder(View itemView){
            super(itemView);
            nameView = itemView.findViewById(R.id.Name);
        }

    }
}
