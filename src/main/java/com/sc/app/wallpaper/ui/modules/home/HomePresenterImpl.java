/*
 * Loads wallpaper pages for a HomeView, keeping paging state in a PageHelper and the running page
 * request in a CompositeDisposable. Every page load goes through requestPage. It cancels the
 * previous request, marks loading, runs the repository fetch through RxSchedulers, and on finish
 * clears the loading flag and the spinner or footer. Results go to PageSuccessConsumer, and stream
 * exceptions go to PageErrorConsumer. Favorite toggles run as separate streams that are not kept
 * in the disposable set.
 */
package com.sc.app.wallpaper.ui.modules.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.bean.event.EventHomeGridFavoriteChanged;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;

import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.PageHelper;
import app.ui.ids.core.util.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class HomePresenterImpl implements HomePresenter {

    /**
     * Shared paging state: requestPage sets its loading flag, PageSuccessConsumer sets its current
     * page, and getPage and getPageSize read it for the fragment.
     */
    PageHelper paginator = new PageHelper(20);

    private CompositeDisposable disposables;
    public HomeView view;

    public HomeRepository repository;
    public HomePresenterImpl(HomeView view) {
        this.view = view;

        repository = new HomeRepositoryImpl(view.getHostContext());

        disposables = new CompositeDisposable();
    }

    @Override public void refresh() {
        // Cancels the running page request. RxJava still runs doFinally on cancel, so the loading
        // flag is reset if the view is ready.
        disposables.clear();
    }

    @Override public void setPage(final int page) {
        paginator.setCurrentPage(page);
    }

    @Override public void toggleFavorite(final int pos, final TableWallpaper wallpaper,
                                       final boolean favorite) {
        // defer holds back the database write until subscription, so it runs where
        // RxSchedulers.applySchedulers places the work.
        Flowable.defer(() -> {
            boolean isFavorite = repository.setFavorite(wallpaper, favorite);
            Logger.debug("isFavorite=" + isFavorite);

            return Flowable.just(isFavorite);

        }).compose(RxSchedulers.applySchedulers())
            .subscribe(isFavorite -> {
                view.setFavoriteState(pos, isFavorite);
                // The view shows the stored result first, then other screens are told through the
                // event bus. Errors are only printed and leave the cell unchanged.
                EventBus.getDefault().post(new EventHomeGridFavoriteChanged(wallpaper, isFavorite));
            }, e -> e.printStackTrace());
    }

    @Override public boolean isLoading() {
        return paginator.isLoading();
    }

    @Override public void loadFirstPage() {
        paginator.reset();
        requestPage(false, paginator.getFirstPage());
    }

    @Override public void loadNextPage() {
        paginator.setLoadingMore(true);
        requestPage(false, paginator.getNextPage());
    }

    @Override public int getPage() {
        return paginator.getPage();
    }

    @Override public int getPageSize() {
        return paginator.getPageSize();
    }

    @Override public void refreshList() {
        Logger.debug("");

        // track event
        EventTracker.trackEvent(EventType.event_home_refresh_list);

        paginator.reset();
        // true marks a pull refresh: no full-screen loading state and no footer, and the refresh
        // ends with hideRefreshing.
        requestPage(true, paginator.getFirstPage());
    }

    final void requestPage(final boolean clearCancheAndStorePage, final int page) {
        Logger.debug("page=" + page);

        // cancel running requests
        disposables.clear();

        // isEmpty is true for the first page. It later chooses replacing over appending, and an
        // in-view error over a toast.
        final boolean isEmpty = paginator.isFirstPage(page);
        // Set after clear on purpose, so the cancelled request's doFinally, which runs on dispose,
        // cannot reset the new request's flag.
        paginator.setLoading(true);
        if (isEmpty && !clearCancheAndStorePage) {
            view.showLoading();
        }

        // The footer is shown for every non-refresh load, including the first page.
        if (!clearCancheAndStorePage) {
            view.startLoadMore();
        }

        Disposable disposable = Flowable.defer(new Callable<Publisher<TResultData<List<TableWallpaper>>>>() {
            @Override public Publisher<TResultData<List<TableWallpaper>>> call()  {
                // The repository's first argument is whether this is the first page. Cached rows
                // are therefore deleted before the first page is stored, for both refresh and
                // initial load.
                return Flowable.just(repository.fetchPage(
                    paginator.isFirstPage(page), page, paginator.getPageSize()));
            }
        }).compose(RxSchedulers.applySchedulers())
            .doFinally(new Action() {
                @Override public void run() {
                    Logger.debug("doFinally");
                    Logger.info("xxxx doFinally");

                    // The loading flag and indicators are only touched while the view reports
                    // ready; otherwise the flag stays set.
                    if (view.isReady()) {
                        paginator.setLoading(false);

                        if (clearCancheAndStorePage) {
                            view.hideRefreshing();
                        } else {
                            view.stopLoadMore();
                        }
                    }
                }
            })
            .subscribe(new PageSuccessConsumer(this, page, isEmpty, clearCancheAndStorePage),
                new PageErrorConsumer(this, isEmpty, clearCancheAndStorePage, page));
        // Kept so refresh and the next requestPage can cancel this request.
        disposables.add(disposable);
    }
}
