/*
 * Fetches a page of wallpapers, storing it locally on the way, and writes a wallpaper's favorite
 * state.
 */
package com.sc.app.wallpaper.ui.modules.home;

import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.db.TableWallpaper;

import java.util.List;

public interface HomeRepository {
    TResultData<List<TableWallpaper>> fetchPage(
        final boolean clearCancheAndStorePage, final int page, final int pageSize);

    boolean setFavorite(TableWallpaper item, final boolean isFavorited);
}
