/*
 * Action handed to the empty state after an empty first page. Running it sends the same first-page
 * request again with its original pull-refresh flag.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

class RetryLoadRunnable implements Runnable{

    final PageLoadSuccess successListener;

    RetryLoadRunnable(PageLoadSuccess successListener) {
        this.successListener = successListener;
    }
    @Override
    public void run() {
        successListener.presenter.loadPage(successListener.isPullRefresh, successListener.page);
    }
}
