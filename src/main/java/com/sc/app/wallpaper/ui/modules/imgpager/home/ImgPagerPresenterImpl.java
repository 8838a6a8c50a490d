/*
 * Presenter that runs the data source calls through RxSchedulers.applySchedulers and sends results
 * to the ImgPagerView. A PageHelper holds the current page, page size and loading flag, and the
 * activity reads that flag to avoid overlapping loads. initPaging must come first: it sets up the
 * PageHelper and loads the cached latest list, and each loadMore then fetches and appends the next
 * page. Every subscription goes into one CompositeDisposable, so refresh or any new load cancels
 * whatever is still pending, including favorite updates.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.bean.event.EventPagerGetNewWallpaperList;
import com.sc.app.wallpaper.db.TableWallpaper;

import app.ui.ids.core.util.PageHelper;
import app.ui.ids.core.util.RxSchedulers;
import app.ui.ids.core.util.Logger;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class ImgPagerPresenterImpl implements ImgPagerPresenter {
    ImgPagerView view;
    ImgPagerDataSource dataSource;
    PageHelper paging;

    CompositeDisposable disposables;

    public ImgPagerPresenterImpl(ImgPagerView view) {
        paging = new PageHelper(20);
        this.view = view;
        // Needs the view's context during construction, so the view must be able to provide it
        // before it creates the presenter.
        dataSource = new ImgPagerDataSourceImpl(view.getHostContext());
        disposables = new CompositeDisposable();
    }

    @Override
    public void refresh() {
        // clear, unlike dispose, leaves the composite usable, so loads added after a refresh still
        // work.
        disposables.clear();
    }

    @Override
    public void initPaging(int position, int totalSize, int page, int pagesize) {
        // position and totalSize are only logged; the paging state comes from page and pagesize.
        Logger.d("position" + position + ", totolsize=" + totalSize + ",page=" + page + ",pagesize=" + pagesize);
        paging.reset();
        paging.setCurrentPage(page);
        paging.setPageSize(pagesize);
        loadLatest();
    }

    @Override
    public void toggleFavorite(TableWallpaper data, int position, boolean isFavorite) {
        // defer moves the database update into the subscription, so it runs on the scheduler that
        // applySchedulers sets.
        Disposable disposable = Flowable.defer(new Callable<Publisher<Boolean>>() {
            @Override
            public Publisher<Boolean> call() throws Exception {
                Boolean result = dataSource.updateFavorite(data, isFavorite);
                return Flowable.just(result);
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean favorite) throws Exception {
                        // The wallpaper object is updated in place, so any other holder of the
                        // same instance sees the new flag.
                        data.isFavorite = favorite;
                        view.showFavoriteChanged(data, position, favorite);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        // Shares the composite with the loads, so a following loadLatest or loadPage disposes an
        // update that has not finished.
        disposables.add(disposable);
    }

    @Override
    public boolean isLoading() {
        return paging.isLoading();
    }

    public void loadLatest() {
        disposables.clear(); //清除所有请求
        // The flag is set before subscribing, so isLoading is true from this call until doFinally
        // runs.
        paging.setLoading(true);
        view.showLoading();
        Disposable disposable = Flowable
                .defer(new Callable<Flowable<TResultData<List<TableWallpaper>>>>() {
                    @Override
                    public Flowable<TResultData<List<TableWallpaper>>> call() throws Exception {
                        return Flowable.just(dataSource.fetchLatestWallpapers());
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on success, error or disposal; the flag is only reset
                        // while the view is alive.
                        if (view.isReady()) {
                            paging.setLoading(false);
                        }
                    }
                })
                .subscribe(new Consumer<TResultData<List<TableWallpaper>>>() {
                    @Override
                    public void accept(TResultData<List<TableWallpaper>> data) throws Exception {
                        // An invalid result shows its error text and leaves the pager content as
                        // it was.
                        if (data.isDataValid()) {
                            view.showWallpapers(data.data);
                        } else {
                            view.showMessage(data.error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    public void loadPage() {
        disposables.clear();
        paging.setLoading(true);
        // Captured before the asynchronous work, so the callback commits the same page number it
        // requested.
        final int page = paging.getNextPage();
        Logger.d("page=" + page + ", pagesize=" + paging.getPageSize());
        Disposable disposable = Flowable
                .defer(new Callable<Flowable<TResultData<List<TableWallpaper>>>>() {
                    @Override
                    public Flowable<TResultData<List<TableWallpaper>>> call() throws Exception {
                        TResultData<List<TableWallpaper>> data = dataSource.fetchWallpapers(page, paging.getPageSize());
                        return Flowable.just(data);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view.isReady()) {
                            paging.setLoading(false);
                        }

                    }
                })
                .subscribe(new Consumer<TResultData<List<TableWallpaper>>>() {
                    @Override
                    public void accept(TResultData<List<TableWallpaper>> data) throws Exception {
                        if (data.isDataValid()) {
                            Logger.d("size=" + data.data.size());
                            // Only a non-empty page advances the current page; an empty, invalid
                            // or failed result leaves it unchanged, so the next loadMore asks for
                            // the same page again.
                            if (data.data.size() > 0) {
                                paging.setCurrentPage(page);
                                view.appendWallpapers(data.data);
                                // Other screens receive the page number with its items, so they
                                // can add the same wallpapers to their own lists.
                                EventBus.getDefault().post(new EventPagerGetNewWallpaperList(page, data.data));
                            }
                        } else {
                            view.showMessage(data.error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadMore() {
        // The loading-more flag is set here and not reset in this class.
        paging.setLoadingMore(true);
        loadPage();
    }
}
