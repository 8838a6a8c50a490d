/*
 * Contract for the pager's data: the cached latest wallpapers, one numbered page of wallpapers,
 * and a favorite update whose boolean result the presenter stores as the new flag.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.db.TableWallpaper;

import java.util.List;

public interface ImgPagerDataSource {
    TResultData<List<TableWallpaper>> fetchLatestWallpapers();

    TResultData<List<TableWallpaper>> fetchWallpapers(int pageNumber, int pageSize);

    boolean updateFavorite(TableWallpaper data, boolean isFavorite);
}
