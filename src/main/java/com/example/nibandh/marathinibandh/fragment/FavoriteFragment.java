/*
 * Shows the rows of people_table in a RecyclerView and opens an entry on tap through
 * RecyclerTouchListener. That listener reads items and selectedPosition and writes rootView
 * directly. dbHelper and the RecyclerView are set up before setupRecyclerView, because
 * loadFavorites needs both. The list is read during onCreateView and again on every onResume.
 */
package com.example.nibandh.marathinibandh.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.AdPrefs;
import com.example.nibandh.marathinibandh.ItemAdapter;
import com.example.nibandh.marathinibandh.data.FavoriteItem;
import com.example.nibandh.marathinibandh.data.PeopleDbHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved favourites from people_table above a banner ad; the list is rebuilt from the
 * database each time onResume() runs.
 */
public class FavoriteFragment extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    PeopleDbHelper dbHelper;
    RecyclerView.LayoutManager layoutManager;
    ItemAdapter adapter;
    /**
     * Replaced wholesale by loadFavorites. Its order matches the adapter positions, which
     * RecyclerTouchListener relies on to map a tapped row back to an item.
     */
    List<FavoriteItem> items;
    int   selectedPosition;
    AdPrefs prefs;

    private void setupRecyclerView() {
        this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this));
        loadFavorites();
    }


    @Override
    public void onStart() {
        // By now onCreateView has filled items through loadFavorites, so it is not null here.
        items.clear();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        dbHelper = new PeopleDbHelper(getContext());
        recyclerView = rootView.findViewById(R.id.recycleview1);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        setupRecyclerView();
        prefs = new AdPrefs(getContext());
        loadBannerAd(rootView);

        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Cursor columns 1 and 2, name and url, become title and description, skipping the ID in
     * column 0. A fresh ItemAdapter is set each time, so rows added or deleted elsewhere appear on
     * the next resume. An empty table yields an empty list.
     */
    public void loadFavorites(){
        Cursor cursor = dbHelper.getAllPeople();
        items = new ArrayList<>();
        while (cursor.moveToNext()) {
            FavoriteItem item = new FavoriteItem(cursor.getString(1),cursor.getString(2));
            items.add(item);
        }
        cursor.close();
        adapter = new ItemAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same banner setup as DashboardFragment: adMobView must be a RelativeLayout, and prefs must
     * be set before this runs.
     */
    public void loadBannerAd(View view) {
        View adMobView = view.findViewById(R.id.adMobView);
        AdView mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(prefs.getAdUnitId(AdPrefs.ADMOB_BANNER_KEY));
        ((RelativeLayout) adMobView).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


}
