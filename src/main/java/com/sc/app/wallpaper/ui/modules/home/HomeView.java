/*
 * Callbacks the presenter uses to drive the home screen: loading, refresh and footer indicators,
 * page results, per-item favorite state and errors with a retry. Through ContextProvider it also
 * supplies the host context.
 */
package com.sc.app.wallpaper.ui.modules.home;

import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.ContextProvider;

import java.util.List;

public interface HomeView extends ContextProvider {
    void showLoading();
    void hideRefreshing();

    void showWallpapers(final boolean newPage,
                      List<TableWallpaper> data);

    void setFavoriteState(int pos, final Boolean isFavorite);

    void showError(final boolean inView, final String error, final Runnable retry);

    void startLoadMore();
    void stopLoadMore();
}
