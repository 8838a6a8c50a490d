/*
 * Event payload announcing that a favorite record was added or removed, as the isFavorited flag
 * says.
 */
package com.sc.app.wallpaper.bean.event;

import com.sc.app.wallpaper.db.TableFavorite;

public class EventFavoriteGridItemChanged {
    public TableFavorite data;
    public boolean isFavorited;

    public EventFavoriteGridItemChanged(TableFavorite data, boolean isFavorited) {
        this.data = data;
        this.isFavorited = isFavorited;
    }
}
