package com.sc.app.wallpaper.ui.modules.random;

import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.ImageTools;

import app.ui.ids.StringResources;
import app.ui.ids.util.Logger;
import app.ui.ids.util.Schedulers;

import java.util.List;

/**
 * Keeps the last successful item and its URL. The auto-update and dialog flags live in ImageTools,
 * not here.
 */
public class RandomPresenterImpl implements RandomPresenter {
    RandomView view;
    RandomRepository repository;

    f.a.p.a disposables;
    String url;
    UnsplashCollectionItem currentItem;

    public RandomPresenterImpl(RandomView view) {
        this.view = view;
        disposables = new f.a.p.a();
        repository = new RandomRepository();
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        ImageTools.setRandomDirectlySetWallpaper(autoUpdate);
    }

    @Override
    public void markWallpaperSet() {
        ImageTools.setRandomDialogShown(true);
    }

    @Override
    public UnsplashCollectionItem getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean isPending() {
        return ImageTools.hasRandomDialogShown();
    }

    @Override
    public void cancelRequests() {
        disposables.a();
    }

    @Override
    public boolean isAutoUpdate() {
        return ImageTools.isRandomDirectlySetWallpaper();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void loadRandomWallpaper() {
        Logger.debug("");
        EventTracker.trackEvent(EventType.event_random_get_wallpaper);
        // Drops any request still in flight, so a slower earlier response cannot replace the newer
        // wallpaper.
        disposables.a();
        f.a.p.b disposable = repository.fetchRandomCollection()
                .a(Schedulers.io())
                .a(new f.a.r.d_2<j.b.c_2>() {
                    @Override
                    public void a(j.b.c_2 subscription) {
                        view.showLoading();
                    }
                })
                .a(new f.a.r.a() {
                    @Override
                    public void run() {
                        Logger.debug("do finally!!!!");
                    }
                })
                .a(new f.a.r.d_2<List<UnsplashCollectionItem>>() {
                    @Override
                    public void a(List<UnsplashCollectionItem> result) {
                        EventType eventType;
                        // The request asks for one photo. A null, empty or multi-item result is
                        // shown as an unknown error.
                        if (result != null && result.size() == 1) {
                            UnsplashCollectionItem item = result.get(0);
                            // Both fields are set before showWallpaper, so an image tap always
                            // sees a matching item and URL.
                            String url = ImageTools.appendImageSizeParams(item.urls.raw);
                            RandomPresenterImpl.this.currentItem = item;
                            RandomPresenterImpl.this.url = url;
                            view.showWallpaper(RandomPresenterImpl.this.currentItem, url);
                            eventType = EventType.event_random_get_wallpaper_success;
                        } else {
                            view.showMessage(view.getHostContext().getString(StringResources.unknown_error));
                            // Failure must stop the spinner here. Nothing else will, because
                            // showWallpaper is never reached.
                            view.hideLoading();
                            eventType = EventType.event_random_get_wallpaper_fail;
                        }
                        EventTracker.trackEvent(eventType);
                    }
                }, new f.a.r.d_2<Throwable>() {
                    @Override
                    public void a(Throwable e) {
                        // getMessage() may be null and is shown as it is.
                        view.showMessage(e.getMessage());
                        view.hideLoading();
                        EventTracker.trackEvent(EventType.event_random_get_wallpaper_fail);
                    }
                });
        // Registered so cancelRequests and the next load can dispose it.
        disposables.c(disposable);
    }

}
