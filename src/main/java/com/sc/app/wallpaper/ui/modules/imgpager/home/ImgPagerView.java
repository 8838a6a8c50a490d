/*
 * Callbacks the presenter uses to drive the pager screen, plus the context and readiness check
 * inherited from ContextProvider.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.ContextProvider;

import java.util.List;

public interface ImgPagerView extends ContextProvider {
    void showFavoriteChanged(TableWallpaper data, int position, Boolean isFavorite);

    void showMessage(String message);

    void showWallpapers(List<TableWallpaper> data);

    void showLoading();

    void appendWallpapers(List<TableWallpaper> data);
}
