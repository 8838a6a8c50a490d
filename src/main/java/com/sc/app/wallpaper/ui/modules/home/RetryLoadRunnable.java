/*
 * Retries a page that came back as an error result by calling requestPage with the page and
 * refresh flag captured by the success consumer.
 */
package com.sc.app.wallpaper.ui.modules.home;

class RetryLoadRunnable implements Runnable {
    final PageSuccessConsumer successConsumer;

    RetryLoadRunnable(PageSuccessConsumer successConsumer) {
        this.successConsumer = successConsumer;
    }

    @Override public void run() {
        successConsumer.presenter.requestPage(successConsumer.clearCancheAndStorePage, successConsumer.page);
    }
}
