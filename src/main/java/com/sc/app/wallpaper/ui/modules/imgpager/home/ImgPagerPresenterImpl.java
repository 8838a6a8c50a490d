package com.sc.app.wallpaper.ui.modules.imgpager.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.bean.event.EventPagerGetNewWallpaperList;
import com.sc.app.wallpaper.db.TableWallpaper;

import app.ui.ids.util.PageHelper;
import app.ui.ids.util.RxHelper;
import app.ui.ids.util.Logger;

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

    f.a.p.a disposables;

    public ImgPagerPresenterImpl(ImgPagerView view) {
        // initPaging overrides this default with the intent's page size, which is 0 if the extra
        // was absent.
        paging = new PageHelper(20);
        this.view = view;
        dataSource = new ImgPagerDataSourceImpl(view.getHostContext());
        disposables = new f.a.p.a();
    }

    @Override
    public void refresh() {
        disposables.a();
    }

    @Override
    public void initPaging(int position, int totalSize, int page, int pagesize) {
        Logger.d("position" + position + ", totolsize=" + totalSize + ",page=" + page + ",pagesize=" + pagesize);
        // The reset comes before the setters so it cannot undo the page and size given here.
        paging.reset();
        paging.setPage(page);
        paging.setPageSize(pagesize);
        loadLatest();
    }

    @Override
    public void toggleFavorite(TableWallpaper data, int position, boolean isFavorite) {
        f.a.p.b disposable = f.a.d_2.a(new Callable<j.b.a<Boolean>>() {
            @Override
            public j.b.a<Boolean> call() throws Exception {
                Boolean result = dataSource.updateFavorite(data, isFavorite);
                return f.a.d_2.b(result);
            }
        }).a(RxHelper.applySchedulers())
                .a(new f.a.r.d_2<Boolean>() {
                    @Override
                    public void a(Boolean aBoolean) throws Exception {
                        // The stored flag follows what the data source returned, not the requested
                        // value.
                        data.isFavorite = aBoolean;
                        view.showFavoriteChanged(data, position, aBoolean);
                    }
                }, new f.a.r.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        disposables.c(disposable);
    }

    @Override
    public boolean isLoading() {
        return paging.isLoading();
    }

    public void loadLatest() {
        disposables.a(); //清除所有请求
        // Set before the request so the pager's load-more check sees it at once.
        paging.setLoading(true);
        view.showLoading();
        f.a.p.b disposable = f.a.d_2
                .a(new Callable<f.a.d_2<TResultData<List<TableWallpaper>>>>() {
                    @Override
                    public f.a.d_2<TResultData<List<TableWallpaper>>> call() throws Exception {
                        return f.a.d_2.b(dataSource.fetchLatestWallpapers());
                    }
                })
                .a(RxHelper.applySchedulers())
                .a(new f.a.r.a() {
                    @Override
                    public void run() throws Exception {
                        // The loading flag is cleared only while the view is still alive.
                        if (view.isReady()) {
                            paging.setLoading(false);
                        }
                    }
                })
                .a(new f.a.r.d_2<TResultData<List<TableWallpaper>>>() {
                    @Override
                    public void a(TResultData<List<TableWallpaper>> data) throws Exception {
                        // An invalid result shows its error text and leaves the list as it was.
                        if (data.isDataValid()) {
                            view.showWallpapers(data.data);
                        } else {
                            view.showMessage(data.error);
                        }
                    }
                }, new f.a.r.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        disposables.c(disposable);
    }

    public void loadPage() {
        disposables.a();
        paging.setLoading(true);
        // Read once and captured, so the fetch and the success handler use the same page number.
        final int page = paging.getNextPage();
        Logger.d("page=" + page + ", pagesize=" + paging.getPageSize());
        f.a.p.b disposable = f.a.d_2
                .a(new Callable<f.a.d_2<TResultData<List<TableWallpaper>>>>() {
                    @Override
                    public f.a.d_2<TResultData<List<TableWallpaper>>> call() throws Exception {
                        TResultData<List<TableWallpaper>> data = dataSource.fetchWallpapers(page, paging.getPageSize());
                        return f.a.d_2.b(data);
                    }
                })
                .a(RxHelper.applySchedulers())
                .a(new f.a.r.a() {
                    @Override
                    public void run() throws Exception {
                        if (view.isReady()) {
                            paging.setLoading(false);
                        }

                    }
                })
                .a(new f.a.r.d_2<TResultData<List<TableWallpaper>>>() {
                    @Override
                    public void a(TResultData<List<TableWallpaper>> data) throws Exception {
                        if (data.isDataValid()) {
                            Logger.d("size=" + data.data.size());
                            // An empty page neither advances the stored page nor appends or posts
                            // anything.
                            if (data.data.size() > 0) {
                                paging.setPage(page);
                                view.appendWallpapers(data.data);
                                org.greenrobot.eventbus.c_2.c().a(new EventPagerGetNewWallpaperList(page, data.data));
                            }
                        } else {
                            view.showMessage(data.error);
                        }
                    }
                }, new f.a.r.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        disposables.c(disposable);
    }

    @Override
    public void loadMore() {
        // Marks this as a load-more before loadPage sets the loading flag.
        paging.setLoadingMore(true);
        loadPage();
    }
}
