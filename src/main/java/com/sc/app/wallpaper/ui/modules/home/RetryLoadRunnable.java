package com.sc.app.wallpaper.ui.modules.home;

class RetryLoadRunnable implements Runnable {
    final PageSuccessConsumer _this;

    RetryLoadRunnable(PageSuccessConsumer _this) {
        this._this = _this;
    }

    /**
     * Repeats the original request with the same page and refresh flag.
     */
    @Override public void run() {
        _this.presenter.requestPage(_this.clearCancheAndStorePage, _this.page);
    }
}
