package com.sc.app.wallpaper.ui.modules.random;

import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;
import com.sc.app.wallpaper.ui.base.Refreshable;

public interface RandomPresenter extends Refreshable {
    UnsplashCollectionItem getCurrentItem();

    String getUrl();

    boolean isAutoUpdate();

    void setAutoUpdate(boolean autoUpdate);

    /**
     * In RandomPresenterImpl this is true once markDialogShown has recorded the dialog as shown.
     */
    boolean isDialogShown();

    void markDialogShown();

    void cancelRequests();

    void loadRandomWallpaper();
}
