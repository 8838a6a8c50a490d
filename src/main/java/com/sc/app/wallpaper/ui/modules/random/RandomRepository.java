/*
 * Supplies the Flowable from UnsplashClient's API that RandomPresenterImpl.loadRandomWallpaper
 * subscribes to.
 */
package com.sc.app.wallpaper.ui.modules.random;

import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;

import app.wallpaper.network.UnsplashClient;

import java.util.List;

import io.reactivex.Flowable;

public class RandomRepository {

    public Flowable<List<UnsplashCollectionItem>> fetchRandomCollection() {
        return UnsplashClient.getApi().getRandomPhotos("2302513", 1, "YOUR_UNSPLASH_ACCESS_KEY");
    }
}
