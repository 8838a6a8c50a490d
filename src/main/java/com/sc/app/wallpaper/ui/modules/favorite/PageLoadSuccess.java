/*
 * Success consumer for one page load. It holds the page, the first-page flag and the pull-refresh
 * flag of the request so a retry can repeat it.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

import app.ui.ids.core.util.Logger;
import com.sc.app.wallpaper.db.TableFavorite;

import java.util.List;

import io.reactivex.functions.Consumer;

class PageLoadSuccess implements Consumer<List<TableFavorite>> {

    final FavoritesPresenterImpl presenter;
    final boolean firstPage;
    final boolean isPullRefresh;
    final int page;

    PageLoadSuccess(FavoritesPresenterImpl presenter, boolean firstPage, boolean isPullRefresh, int page) {
        this.presenter = presenter;
        this.firstPage = firstPage;
        this.isPullRefresh = isPullRefresh;
        this.page = page;
    }

    @Override
    public void accept(List<TableFavorite> data) {
        Logger.d("1111");
        Logger.d("data.results.size()=" + data.size());
        // An empty first page means there are no favorites, so the view gets its empty state with
        // a retry of the same load. An empty later page is dropped, and the current page is left
        // unchanged.
        if (data == null || data.size() == 0) {
            if (firstPage) {
                presenter.view.runWhenReady(new RetryLoadRunnable(this));
            }
        }
        else {
            // Only real data advances the page and reaches the view. firstPage makes showFavorites
            // replace the list rather than append to it.
            presenter.pageHelper.setCurrentPage(page);
            presenter.view.showFavorites(firstPage, data);
        }
    }


}
