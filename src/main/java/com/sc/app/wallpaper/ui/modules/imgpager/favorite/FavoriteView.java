/*
 * Callbacks that a favorites presenter drives: show the loaded list, show an error message, and
 * report one item's new favorite state at its position.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.favorite;

import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.ContextProvider;

import java.util.List;

public interface FavoriteView extends ContextProvider {
    void showWallpapers(List<TableWallpaper> data);
    void showMessage(String message);
    void onFavoriteChanged(TableWallpaper tableWallpaper, int pos, Boolean isFavorite);
}
