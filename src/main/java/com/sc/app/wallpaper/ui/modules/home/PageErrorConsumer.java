/*
 * Handles an exception thrown in the page stream by showing an error: in view for the first page,
 * as a toast otherwise. The error comes with a retry that repeats the same request.
 */
package com.sc.app.wallpaper.ui.modules.home;

import io.reactivex.functions.Consumer;

class PageErrorConsumer implements Consumer<Throwable> {

    final boolean isEmpty;
    final boolean clearCancheAndStorePage;
    final int page;

    final HomePresenterImpl presenter;

    PageErrorConsumer(HomePresenterImpl presenter,
                      final boolean isEmpty, final boolean clearCancheAndStorePage, final int page) {
        this.presenter = presenter;

        this.isEmpty = isEmpty;
        this.clearCancheAndStorePage = clearCancheAndStorePage;
        this.page = page;
    }

    @Override public void accept(Throwable error) {
        // Only the message text reaches the view, and it may be null.
        error.printStackTrace();

        presenter.view.showError(isEmpty, error.getMessage(), new RetryErrorRunnable(this));
    }
}
