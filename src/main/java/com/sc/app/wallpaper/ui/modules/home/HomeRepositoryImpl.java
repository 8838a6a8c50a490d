/*
 * Combines the remote collection source with the local HomeDataSource. A page fetch downloads the
 * items and converts each to a TableWallpaper under one fixed collection id. It saves them, then
 * reads the same page back locally, so the returned rows carry their favorite flags. Remote errors
 * pass through as error results. An empty remote page returns an empty list without touching the
 * store.
 */
package com.sc.app.wallpaper.ui.modules.home;

import android.content.Context;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;
import com.sc.app.wallpaper.db.TableWallpaper;

import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRepositoryImpl implements HomeRepository {
    UnsplashRemoteSource remoteSource;
    HomeDataSource localSource;

    public HomeRepositoryImpl(Context context) {
        localSource = new HomeDataSource(context);
        remoteSource = new UnsplashRemoteSource();
    }

    /**
     * Follows the same flow as fetchPage but never deletes cached rows first.
     */
    public TResultData<List<TableWallpaper>>
    fetchAndStorePage(final int page, final int pageSize) {
        TResultData<List<UnsplashCollectionItem>>
            tResultData = remoteSource.fetchCollection(page, pageSize);

        if (tResultData.isDataValid()) {
            List<TableWallpaper> listForDb =
                new ArrayList<>(tResultData.data.size());
            if (tResultData.data.size() > 0) {
                for (UnsplashCollectionItem wallpaper : tResultData.data) {
                    listForDb.add(TableWallpaper.fromUnsplashCollectionItem(
                        "2302513", wallpaper));
                }

                boolean saved = localSource.saveWallpapers(listForDb);
                Logger.debug("success=" + saved + ", listForDb.size=" + listForDb.size());


                List<TableWallpaper>
                    tableWallpapers = localSource.queryWallpapers("2302513",
                    page, pageSize);
                Logger.debug("size=" + ScreenUtils.sizeOf(tableWallpapers));
                return new TResultData<>(tableWallpapers);
            } else {
                // no data
                return new TResultData<>(listForDb);
            }
        } else {
            Logger.debug("error 111");
            return TResultData.buildByError(tResultData.error);
        }
    }

    @Override public TResultData<List<TableWallpaper>>
    fetchPage(final boolean clearCancheAndStorePage, final int page, final int pageSize) {
        Logger.debug("page=" + page + ",pagesize=" + pageSize);

        TResultData<List<UnsplashCollectionItem>>
            tResultData = remoteSource.fetchCollection(page, pageSize);

        if (tResultData.isDataValid()) {
            List<TableWallpaper> listForDb =
                new ArrayList<>(tResultData.data.size());
            if (tResultData.data.size() > 0) {
                // When true, all cached rows of the collection are deleted before the new page is
                // saved, so the store holds only this page afterwards.
                if (clearCancheAndStorePage) {
                    Logger.debug("delete count=" + localSource.deleteWallpapers(
                        "2302513"));
                }
                for (UnsplashCollectionItem wallpaper : tResultData.data) {
                    listForDb.add(TableWallpaper.fromUnsplashCollectionItem(
                        "2302513", wallpaper));
                }

                // The save result is only logged; the page is read back even if saving failed.
                boolean saved = localSource.saveWallpapers(listForDb);
                Logger.debug("success=" + saved);

                // Reading back, for example page 2 with size 20, returns that page's stored rows
                // with isFavorite set. If the local read fails, the result holds null data.
                List<TableWallpaper>
                    tableWallpapers = localSource.queryWallpapers("2302513",
                    page, pageSize);
                Logger.debug("size=" + ScreenUtils.sizeOf(tableWallpapers));
                return new TResultData<>(tableWallpapers);
            } else {
                // no data
                return new TResultData<>(listForDb);
            }
        } else {
            Logger.error("tResultData.error=" + tResultData.error);
            return TResultData.buildByError(tResultData.error);
        }
    }

    /**
     * Returns every cached row for the collection with its favorite flag, or null on a database
     * error.
     */
    public List<TableWallpaper> queryCached(final String collectionId) {
        return localSource.queryAllWallpapers(collectionId);
    }

    @Override public boolean setFavorite(TableWallpaper item, final boolean favorited) {
        return localSource.setFavorite(item, favorited);
    }
}
