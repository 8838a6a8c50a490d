/*
 * Callbacks the presenter drives: showLoading on subscribe, then showWallpaper, or showMessage
 * followed by hideLoading.
 */
package com.sc.app.wallpaper.ui.modules.random;

import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;
import com.sc.app.wallpaper.ui.base.ContextProvider;

public interface RandomView extends ContextProvider {

    void showWallpaper(UnsplashCollectionItem collectionItem, String url);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
