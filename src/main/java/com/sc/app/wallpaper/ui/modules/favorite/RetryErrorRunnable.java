/*
 * Retry action for a failed load. It repeats loadPage with the page and pull-refresh flag of the
 * failed request.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

class RetryErrorRunnable implements Runnable{

    final PageLoadError errorListener;

    RetryErrorRunnable(PageLoadError errorListener) {
        this.errorListener = errorListener;
    }
    @Override
    public void run() {
        errorListener.presenter.loadPage(errorListener.isPullRefresh, errorListener.page);
    }
}
