/*
 * Connects RandomView to RandomRepository. loadRandomWallpaper fetches the data, keeps the last
 * good item and its sized url, and drives the view's loading, image and message callbacks. The
 * auto-update and dialog-shown flags are read and written through ImageTools, so they live outside
 * this object. Subscriptions are held in one CompositeDisposable, and cancelRequests and refresh
 * clear it.
 */
package com.sc.app.wallpaper.ui.modules.random;

import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.ImageTools;

import app.ui.ids.StringResources;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import java.util.List;

public class RandomPresenterImpl implements RandomPresenter {
    RandomView view;
    RandomRepository repository;

    /**
     * Holds at most one live request, because loadRandomWallpaper clears it before adding the new
     * one. clear() leaves it usable for later loads.
     */
    CompositeDisposable disposables;
    /**
     * Written only on a successful one-item result. Stays null until the first success and keeps
     * its old value after a failure.
     */
    String url;
    UnsplashCollectionItem currentItem;

    public RandomPresenterImpl(RandomView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        repository = new RandomRepository();
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        ImageTools.setRandomDirectlySetWallpaper(autoUpdate);
    }

    @Override
    public void markDialogShown() {
        ImageTools.setRandomDialogShown(true);
    }

    @Override
    public UnsplashCollectionItem getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean isDialogShown() {
        return ImageTools.hasRandomDialogShown();
    }

    @Override
    public void cancelRequests() {
        disposables.clear();
    }

    @Override
    public void refresh() {
        cancelRequests();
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
        // Dropping the earlier subscription stops a stale response from reaching the view after a
        // newer request has started.
        disposables.clear();
        Disposable disposable = repository.fetchRandomCollection()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        Logger.debug("do finally!!!!");
                    }
                })
                .subscribe(new Consumer<List<UnsplashCollectionItem>>() {
                    @Override
                    public void accept(List<UnsplashCollectionItem> result) {
                        EventType eventType;
                        // Exactly one item counts as success. A null list, an empty list or
                        // several items all lead to the unknown_error message, hideLoading and the
                        // fail event.
                        if (result != null && result.size() == 1) {
                            UnsplashCollectionItem item = result.get(0);
                            // The raw image URL gets size parameters appended, and both fields are
                            // stored before showWallpaper runs, so getUrl already returns the new
                            // url.
                            String url = ImageTools.appendImageSizeParams(item.urls.raw);
                            RandomPresenterImpl.this.currentItem = item;
                            RandomPresenterImpl.this.url = url;
                            view.showWallpaper(RandomPresenterImpl.this.currentItem, url);
                            eventType = EventType.event_random_get_wallpaper_success;
                        } else {
                            view.showMessage(view.getHostContext().getString(StringResources.unknown_error));
                            view.hideLoading();
                            eventType = EventType.event_random_get_wallpaper_fail;
                        }
                        EventTracker.trackEvent(eventType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // On failure the throwable's own message is shown, and hideLoading stops
                        // the spin.
                        view.showMessage(e.getMessage());
                        view.hideLoading();
                        EventTracker.trackEvent(EventType.event_random_get_wallpaper_fail);
                    }
                });
        disposables.add(disposable);
    }

}
