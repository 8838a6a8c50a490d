/*
 * Operations the home screen calls to load, refresh and page through wallpapers, read the paging
 * state and toggle a favorite at a grid position.
 */
package com.sc.app.wallpaper.ui.modules.home;

import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.Refreshable;

public interface HomePresenter extends Refreshable {

    void loadFirstPage();

    void refreshList();

    boolean isLoading();

    void loadNextPage();

    void setPage(int page);

    int getPage();

    int getPageSize();

    void toggleFavorite(int pos, TableWallpaper item, boolean favorite);
}
