/*
 * Implements the pager data source by handing every call to a HomeRepositoryImpl built from the
 * given context. The latest list comes from the repository's cache query wrapped in a new
 * TResultData, while paging and favorite updates return the repository's results unchanged.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import android.content.Context;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.home.HomeRepositoryImpl;

import java.util.List;

public class ImgPagerDataSourceImpl implements ImgPagerDataSource {
    HomeRepositoryImpl repository;

    public ImgPagerDataSourceImpl(Context context) {
        repository = new HomeRepositoryImpl(context);
    }

    @Override
    public TResultData<List<TableWallpaper>> fetchLatestWallpapers() {
        return new TResultData<>(repository.queryCached("2302513"));
    }

    @Override
    public TResultData<List<TableWallpaper>> fetchWallpapers(int pageNumber, int pagesize) {
        // Page number and size come from the presenter's PageHelper; the repository both fetches
        // and stores the page.
        return repository.fetchAndStorePage(pageNumber, pagesize);
    }

    @Override
    public boolean updateFavorite(TableWallpaper data, boolean isFavorite) {
        return repository.setFavorite(data, isFavorite);
    }
}
