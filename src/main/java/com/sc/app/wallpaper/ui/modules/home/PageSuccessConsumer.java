/*
 * Handles a finished page fetch for HomePresenterImpl, using the page number and the flags
 * captured when requestPage started.
 */
package com.sc.app.wallpaper.ui.modules.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.db.TableWallpaper;

import app.ui.ids.core.util.Logger;

import io.reactivex.functions.Consumer;

import java.util.List;

class PageSuccessConsumer implements Consumer<TResultData<List<TableWallpaper>>> {

    final boolean isEmpty;
    final boolean clearCancheAndStorePage;
    final int page;

    final HomePresenterImpl presenter;

    PageSuccessConsumer(HomePresenterImpl presenter,
                        final int page, final boolean isEmpty, final boolean clearCancheAndStorePage) {
        this.presenter = presenter;

        this.page = page;
        this.isEmpty = isEmpty;
        this.clearCancheAndStorePage = clearCancheAndStorePage;
    }

    @Override public void accept(TResultData<List<TableWallpaper>> tResultData) {
        Logger.debug("1111");
        if (!tResultData.isDataValid()) {
            Logger.error("data.error=" + tResultData.error);
        }
        if (tResultData.isDataValid()) {
            Logger.debug("data.results.size()=" + tResultData.data.size());

            // A valid but empty result changes nothing: the current page stays, no items are added
            // and no error appears.
            if (tResultData.data.size() > 0) {
                // update page info
                presenter.paginator.setCurrentPage(page);

                // isEmpty true replaces the grid with this page; false appends the items to it.
                presenter.view.showWallpapers(isEmpty, tResultData.data);
            }
        } else {
            // A result-level error, such as a non-2xx response, gets the same choice between
            // in-view error and toast, with a retry of the same page.
            presenter.view.showError(isEmpty, tResultData.error, new RetryLoadRunnable(this));
        }
    }
}
