/*
 * Fetches one page of a fixed collection's photos from the Unsplash API. It wraps the outcome in a
 * TResultData that holds either the item list or an error message.
 */
package com.sc.app.wallpaper.ui.modules.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;

import app.wallpaper.network.UnsplashClient;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.ScreenUtils;

import java.util.List;

import retrofit2.Response;

public class UnsplashRemoteSource {
    public TResultData<List<UnsplashCollectionItem>>
    fetchCollection(final int page, final int pageSize) {
        Logger.trace("");
        Logger.debug("page=" + page + ",pagesize=" + pageSize);

        try {
            // execute() runs the request synchronously and blocks the calling thread. Android
            // rejects network calls on the main thread, so this method must run elsewhere.
            Response<List<UnsplashCollectionItem>> response = UnsplashClient.getApi()
                .getCollectionPhotos("2302513", page, pageSize, "YOUR_UNSPLASH_ACCESS_KEY").execute();
            if (response.isSuccessful()) {
                List<UnsplashCollectionItem> data = response.body();
                Logger.debug("size=" + ScreenUtils.sizeOf(data));
                return new TResultData<>(data);
            } else {
                // A failed response becomes text like "code: 404, error: Not Found".
                String error = "code: " + response.code() + ", error: " + response.message();
                Logger.debug("error=" + error);
                return TResultData.buildByError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Network and parsing failures also become error results; the message may be null.
            return TResultData.buildByError(e.getMessage());
        }

    }
}
