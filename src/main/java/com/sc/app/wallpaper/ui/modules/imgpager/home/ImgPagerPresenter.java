/*
 * Presenter contract for the pager: start paging, load more pages, report whether a load is
 * running, toggle favorites, and cancel work through refresh.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.Refreshable;

public interface ImgPagerPresenter extends Refreshable {
    @Override
    void refresh();

    void toggleFavorite(TableWallpaper data, int position, boolean isFavorite);

    void initPaging(int position, int totalSize, int page, int pagesize);

    boolean isLoading();

    void loadMore();
}
