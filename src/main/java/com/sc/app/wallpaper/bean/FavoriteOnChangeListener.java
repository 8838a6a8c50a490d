/*
 * Callback reporting a favorite state change by item id and list position.
 */
package com.sc.app.wallpaper.bean;

/**
 * 收藏状态改变回调
 */
public interface FavoriteOnChangeListener {
    void onFavoriteChanged(String id, int position, boolean isFavorite);
}
