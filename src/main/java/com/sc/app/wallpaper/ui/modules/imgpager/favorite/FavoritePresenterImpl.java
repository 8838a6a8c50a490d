/*
 * Runs favorite database work through RxJava and hands the results to a FavoriteView. Each
 * operation wraps a blocking FavoriteRepository call in Flowable.defer, so the call runs at
 * subscription on the schedulers RxSchedulers.applySchedulers supplies. On success it calls the
 * matching view method, and on error it calls showMessage with the error text. Every subscription
 * joins one CompositeDisposable, and refresh disposes all of them so no callback reaches a view
 * that has gone away.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.favorite;

import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;

import app.wallpaper.repository.FavoriteRepository;
import app.wallpaper.repository.WallpaperRepository;
import app.ui.ids.core.util.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FavoritePresenterImpl implements FavoritePresenter {

    FavoriteView view;
    FavoriteRepository repository;
    /**
     * Once disposed, a CompositeDisposable also disposes anything added later, so after refresh
     * this presenter delivers no further results.
     */
    CompositeDisposable subscriptions;




    /**
     * The view must already supply its host context, because the repository is built from it here.
     */
    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
        new WallpaperRepository(view.getHostContext());
        repository = new FavoriteRepository(view.getHostContext());
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void refresh() {
        subscriptions.dispose();
    }

    @Override
    public void toggleFavorite(final TableFavorite data, final int pos, final boolean isFav) {
        final TableWallpaper w = new TableWallpaper(data);
        // defer holds back the repository call until subscribe, so it runs on the applied
        // schedulers. Flowable.just on its own would run it at once on the caller's thread.
        Disposable disposable = Flowable.defer(new Callable<Publisher<Boolean>>() {
            @Override
            public Publisher<Boolean> call() {
                // The repository receives the requested state isFav. The view is given the Boolean
                // the repository returns, not isFav.
                return Flowable.just(repository.toggleFavorite(w, isFav));
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean favorite) {
                // The view gets the new TableWallpaper built above, the caller's position
                // unchanged, and the repository's result.
                view.onFavoriteChanged(w, pos, favorite);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showMessage(throwable.getMessage());
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void loadFavorites() {

        Disposable disposable = Flowable.defer(new Callable<Flowable<List<TableWallpaper>>>() {
            @Override
            public Flowable<List<TableWallpaper>> call() throws Exception {
                List<TableFavorite> wallpaperFavorites = repository.getFavorites("2302513");
                List<TableWallpaper> wallpapers = new ArrayList<TableWallpaper>(wallpaperFavorites.size());
                // Each stored favorite becomes a TableWallpaper built with true as the extra
                // argument. An empty query result reaches the view as an empty list.
                for (TableFavorite w : wallpaperFavorites)
                {
                    wallpapers.add(new TableWallpaper(w, true));
                }
                return Flowable.just(wallpapers);
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<List<TableWallpaper>>() {
            @Override
            public void accept(final List<TableWallpaper> value) {
                view.showWallpapers(value);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable e) {
                // Load errors are printed and also sent to the view as text.
                e.printStackTrace();
                view.showMessage(e.getMessage());
            }
        });
        subscriptions.add(disposable);
    }
}
