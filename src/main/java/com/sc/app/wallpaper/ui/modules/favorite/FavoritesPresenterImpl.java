/*
 * Loads favorites page by page from HomeDataSource on RxJava schedulers and pushes the results to
 * the FavoritesView. Each load clears the previous subscription first, so at most one page request
 * is live at a time. PageHelper, with 20 items per page, tracks the loading flag and the current
 * page. Success and error go to separate consumer classes that keep the page parameters for
 * retries. Toggling a favorite saves the wallpaper, reads its state back and broadcasts the result
 * on the event bus.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.PageHelper;
import app.ui.ids.core.util.RxSchedulers;
import com.sc.app.wallpaper.bean.event.EventFavoriteGridItemChanged;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.home.HomeDataSource;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class FavoritesPresenterImpl implements FavoritesPresenter {
    FavoritesView view;
    CompositeDisposable disposables;
    /**
     * The page size of 20 matches the size passed to observeFavorites.
     */
    PageHelper pageHelper = new PageHelper(20);
    HomeDataSource homeRepository;

    public FavoritesPresenterImpl(FavoritesView view) {
        this.view = view;
        homeRepository = new HomeDataSource(view.getHostContext());
        disposables = new CompositeDisposable();
    }

    // A pull refresh keeps the swipe indicator instead of showing the loading state.
    final void loadPage(final boolean isPullRefresh, final int page) {
        Logger.d("isPullRefresh="+ isPullRefresh + ", page=" + page);
        // Disposing the previous load means an earlier, slower page cannot deliver after a newer
        // request. A next-page load therefore also cancels a running refresh.
        disposables.clear();
        boolean firstPage = pageHelper.isFirstPage(page);
        pageHelper.setLoading(true);
        // Only a first page that is not a pull refresh shows the full loading state. Next pages
        // show nothing here, and a pull refresh relies on the swipe indicator.
        if (firstPage && !isPullRefresh) {
            view.showLoading();
        }
        // Queries page `page` with 20 items per page, using the schedulers that RxSchedulers
        // supplies.
        Disposable subscription = homeRepository.observeFavorites("2302513", page, 20)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate(() -> {
                    Logger.d("doOnTerminate");
                    // The loading flag is always cleared; the indicator only while the view is
                    // ready.
                    pageHelper.setLoading(false);
                    if (view.isReady()) {
                        if (isPullRefresh) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new PageLoadSuccess(this, firstPage, isPullRefresh, page), new PageLoadError(this, firstPage, isPullRefresh, page));
        disposables.add(subscription);
    }

    @Override
    public void refresh() {
        // Cancels the in-flight page load without fetching anything.
        disposables.clear();
    }

    @Override
    public void refreshList() {
        // Resets paging, so the first-page result replaces the list instead of appending to it.
        pageHelper.reset();
        loadPage(true, pageHelper.getFirstPage());
    }

    @Override
    public void toggleFavorite(int position, TableFavorite item, boolean isFavorited) {
        // defer postpones the save and the read-back until subscription, so the schedulers applied
        // below decide their thread.
        Flowable.defer(new Callable<Publisher<Boolean>>() {
            @Override
            public Publisher<Boolean> call() throws Exception {
                TableWallpaper data = new TableWallpaper(item, isFavorited);
                boolean success = homeRepository.saveWallpaper(data);
                Logger.d("success=" + success);
                // The emitted value is the stored state read back after the save, not the state
                // that was requested.
                return Flowable.just(homeRepository.isFavorite(data));
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isFavorited) {
                // Only a confirmed non-favorite removes the row; a wallpaper that still reads as a
                // favorite is logged and kept. The outcome is broadcast in both cases.
                if (!isFavorited) {
                    view.removeItemAt(position);
                } else {
                    Logger.error("error cancel favorite false!!!");
                }
                EventBus.getDefault().post(new EventFavoriteGridItemChanged(item, isFavorited));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public boolean isLoading() {
        return pageHelper.isLoading();
    }

    @Override
    public void loadFirstPage() {
        pageHelper.reset();
        loadPage(false, pageHelper.getFirstPage());
    }

    @Override
    public void loadNextPage() {
        // PageLoadSuccess advances the current page only for a non-empty result.
        pageHelper.setLoadingMore(true);
        loadPage(false, pageHelper.getNextPage());
    }
}
