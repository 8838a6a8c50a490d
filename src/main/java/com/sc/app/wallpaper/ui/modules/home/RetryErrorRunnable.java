/*
 * Retries a failed page request by calling requestPage again with the page and refresh flag
 * captured by the error consumer.
 */
package com.sc.app.wallpaper.ui.modules.home;

class RetryErrorRunnable implements Runnable {
    final PageErrorConsumer errorConsumer;
    RetryErrorRunnable(PageErrorConsumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    @Override public void run() {
        errorConsumer.presenter.requestPage(errorConsumer.clearCancheAndStorePage, errorConsumer.page);
    }
}
