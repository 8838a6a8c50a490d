/*
 * Error consumer for one page load; it keeps that load's parameters so the same request can be
 * retried.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

import io.reactivex.functions.Consumer;

class PageLoadError implements Consumer<Throwable>{

    final FavoritesPresenterImpl presenter;
    final boolean firstPage;
    final boolean isPullRefresh;
    final int page;

    PageLoadError(FavoritesPresenterImpl presenter, boolean firstPage, boolean isPullRefresh, int page) {
        this.presenter = presenter;
        this.firstPage = firstPage;
        this.isPullRefresh = isPullRefresh;
        this.page = page;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
        // The message blocks the screen only for a first page, and its retry reloads the same
        // page.
        presenter.view.showMessage(firstPage, error.getMessage(), new RetryErrorRunnable(this));
    }
}
