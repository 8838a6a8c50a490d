/*
 * Event payload telling listeners that a home-grid wallpaper's favorite state changed to the
 * isFavorited value.
 */
package com.sc.app.wallpaper.bean.event;

import com.sc.app.wallpaper.db.TableWallpaper;

public class EventHomeGridFavoriteChanged {
    public TableWallpaper data;
    public boolean isFavorited;

    public EventHomeGridFavoriteChanged(TableWallpaper data, boolean isFavorited) {
        this.data = data;
        this.isFavorited = isFavorited;
    }
}
