/*
 * Callbacks the presenter uses to drive the favorites screen: loading state, page delivery,
 * messages with retry, row removal and deferred work.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.ui.base.ContextProvider;

import java.util.List;

public interface FavoritesView extends ContextProvider {

    void runWhenReady(Runnable runnable);

    void showLoading();

    void showFavorites(boolean reset, List<TableFavorite> playlists);

    void hideLoading();

    void showMessage(boolean isShowError, String msg, Runnable retry);

    void removeItemAt(int pos);
}
