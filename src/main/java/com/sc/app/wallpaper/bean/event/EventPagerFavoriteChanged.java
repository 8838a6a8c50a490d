/*
 * Event payload sent to update a pager when a wallpaper's favorite state changes to the
 * isFavorited value.
 */
package com.sc.app.wallpaper.bean.event;

import com.sc.app.wallpaper.db.TableWallpaper;

/**
 *  收藏状态改变 更新Pager
 */
public class EventPagerFavoriteChanged {
    public TableWallpaper data;
    public boolean isFavorited;
    public EventPagerFavoriteChanged(TableWallpaper data, boolean isFavorited) {
        this.data = data;
        this.isFavorited = isFavorited;
    }
}
