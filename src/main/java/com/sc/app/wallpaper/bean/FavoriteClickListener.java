/*
 * Tap callback for a wallpaper's favorite control, carrying a listener that reports the new state.
 */
package com.sc.app.wallpaper.bean;

import com.sc.app.wallpaper.db.TableWallpaper;

/**
 * 收藏点击回调
 */
public interface FavoriteClickListener {
    void onFavoriteClicked(TableWallpaper homeGridItem, int position, boolean isFavorite, FavoriteOnChangeListener stateChangeListener);
}
