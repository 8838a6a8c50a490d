/*
 * Actions the favorites grid asks of its presenter: loading the first or next page, refreshing,
 * and toggling a favorite.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.ui.base.Refreshable;

public interface FavoritesPresenter extends Refreshable {

    void refreshList();

    void loadFirstPage();

    boolean isLoading();

    void loadNextPage();

    void toggleFavorite(int ps, TableFavorite item, boolean isFavorited);
}
