/*
 * Holds one title and description pair; rows from either database are turned into these for
 * listing and for passing along when an entry is opened.
 */
package com.example.nibandh.marathinibandh.data;

public class FavoriteItem {
    private String title;
    private String description;

    public FavoriteItem() {
    }
    public FavoriteItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
    public String getDescription() {
        return description;
    }
    public String getTitle() {
        return title;
    }
}
