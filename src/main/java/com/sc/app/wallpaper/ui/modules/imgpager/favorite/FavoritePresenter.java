/*
 * Presenter contract for a favorites pager: load the saved favorites, and set one item's favorite
 * state.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.favorite;

import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.ui.base.Refreshable;

public interface FavoritePresenter extends Refreshable {
    void toggleFavorite(TableFavorite data, int pos, boolean isFav);
    void loadFavorites();
}
