package com.sc.app.wallpaper.ui.modules.home;

class RetryErrorRunnable implements Runnable {
    final PageErrorConsumer _this;
    RetryErrorRunnable(PageErrorConsumer _this) {
        this._this = _this;
    }

    /**
     * Re-issues the failed page with its original refresh flag.
     */
    @Override public void run() {
        _this.presenter.requestPage(_this.clearCancheAndStorePage, _this.page);
    }
}
