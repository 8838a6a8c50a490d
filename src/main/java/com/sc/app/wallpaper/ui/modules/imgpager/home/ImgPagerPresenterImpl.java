package com.sc.app.wallpaper.ui.modules.imgpager.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.bean.event.EventPagerGetNewWallpaperList;
import com.sc.app.wallpaper.db.TableWallpaper;

import app.ui.ids.core.util.PageHelper;
import app.ui.ids.core.util.RxSchedulers;
import app.ui.ids.core.util.Logger;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every request goes into disposables; refresh, loadLatest and loadPage clear it, so only the
 * newest load delivers.
 */
public class ImgPagerPresenterImpl implements ImgPagerPresenter {
    ImgPagerView view;
    ImgPagerDataSource dataSource;
    PageHelper paging;

    io.reactivex.disposables.CompositeDisposable disposables;

    public ImgPagerPresenterImpl(ImgPagerView view) {
        // initPaging overrides this default with the intent's page size, which is 0 if the extra
        // was absent.
        paging = new PageHelper(20);
        this.view = view;
        dataSource = new ImgPagerDataSourceImpl(view.getHostContext());
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void refresh() {
        disposables.clear();
    }

    @Override
    public void initPaging(int position, int totalSize, int page, int pagesize) {
        Logger.d("position" + position + ", totolsize=" + totalSize + ",page=" + page + ",pagesize=" + pagesize);
        // The reset comes before the setters so it cannot undo the page and size given here.
        paging.reset();
        paging.setCurrentPage(page);
        paging.setPageSize(pagesize);
        loadLatest();
    }

    @Override
    public void toggleFavorite(TableWallpaper data, int position, boolean isFavorite) {
        io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.defer(new Callable<org.reactivestreams.Publisher<Boolean>>() {
            @Override
            public org.reactivestreams.Publisher<Boolean> call() throws Exception {
                Boolean result = dataSource.updateFavorite(data, isFavorite);
                return io.reactivex.Flowable.just(result);
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The stored flag follows what the data source returned, not the requested
                        // value.
                        data.isFavorite = aBoolean;
                        view.showFavoriteChanged(data, position, aBoolean);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public boolean isLoading() {
        return paging.isLoading();
    }

    public void loadLatest() {
        disposables.clear(); //清除所有请求
        // Set before the request so the pager's load-more check sees it at once.
        paging.setLoading(true);
        view.showLoading();
        io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable
                .defer(new Callable<io.reactivex.Flowable<TResultData<List<TableWallpaper>>>>() {
                    @Override
                    public io.reactivex.Flowable<TResultData<List<TableWallpaper>>> call() throws Exception {
                        return io.reactivex.Flowable.just(dataSource.fetchLatestWallpapers());
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // The loading flag is cleared only while the view is still alive.
                        if (view.isReady()) {
                            paging.setLoading(false);
                        }
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<TResultData<List<TableWallpaper>>>() {
                    @Override
                    public void accept(TResultData<List<TableWallpaper>> data) throws Exception {
                        // An invalid result shows its error text and leaves the list as it was.
                        if (data.isDataValid()) {
                            view.showWallpapers(data.data);
                        } else {
                            view.showMessage(data.error);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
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
        // Read once and captured, so the fetch and the success handler use the same page number.
        final int page = paging.getNextPage();
        Logger.d("page=" + page + ", pagesize=" + paging.getPageSize());
        io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable
                .defer(new Callable<io.reactivex.Flowable<TResultData<List<TableWallpaper>>>>() {
                    @Override
                    public io.reactivex.Flowable<TResultData<List<TableWallpaper>>> call() throws Exception {
                        TResultData<List<TableWallpaper>> data = dataSource.fetchWallpapers(page, paging.getPageSize());
                        return io.reactivex.Flowable.just(data);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (view.isReady()) {
                            paging.setLoading(false);
                        }

                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<TResultData<List<TableWallpaper>>>() {
                    @Override
                    public void accept(TResultData<List<TableWallpaper>> data) throws Exception {
                        if (data.isDataValid()) {
                            Logger.d("size=" + data.data.size());
                            // An empty page neither advances the stored page nor appends or posts
                            // anything.
                            if (data.data.size() > 0) {
                                paging.setCurrentPage(page);
                                view.appendWallpapers(data.data);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EventPagerGetNewWallpaperList(page, data.data));
                            }
                        } else {
                            view.showMessage(data.error);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadMore() {
        // Marks this as a load-more before loadPage sets the loading flag.
        paging.setLoadingMore(true);
        loadPage();
    }
}
