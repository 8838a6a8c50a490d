/*
 * Wraps the wallpaper and favorite repositories behind one local store for the home screen.
 * Wallpaper reads first fetch rows from the wallpaper repository. They then set each row's
 * isFavorite flag with one favorite lookup per row, so callers get lists with current favorite
 * state. A SQLException in any of those lookups makes the whole read return null. Favorite writes
 * and favorite page reads go straight to the favorite repository.
 */
package com.sc.app.wallpaper.ui.modules.home;

import android.content.Context;

import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;

import java.sql.SQLException;
import java.util.List;

import app.wallpaper.repository.FavoriteRepository;
import app.wallpaper.repository.WallpaperRepository;

import io.reactivex.Flowable;

public class HomeDataSource {
    WallpaperRepository wallpaperTable;
    FavoriteRepository favoriteTable;

    public HomeDataSource(Context context) {
        wallpaperTable = new WallpaperRepository(context);
        favoriteTable = new FavoriteRepository(context);
    }

    public int deleteWallpapers(String collectionId) {
        return wallpaperTable.deleteWallpapers(collectionId);
    }

    /**
     * Returns one page of cached wallpapers for a collection. With 20 rows found, this makes 20
     * extra favorite lookups, one per row.
     */
    public List<TableWallpaper> queryWallpapers(String collectionId, int page, int pageSize) {
        try {
            List<TableWallpaper> wallpapers = wallpaperTable.getWallpapers(collectionId, page, pageSize);
            if (wallpapers != null) {
                for (TableWallpaper wallpaper : wallpapers) {
                    // The flag is recomputed on every read, so a toggle made elsewhere shows up
                    // the next time the page is queried.
                    wallpaper.isFavorite = favoriteTable.isWallpaperFavorite(wallpaper);
                }
            }
            return wallpapers;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean saveWallpaper(TableWallpaper wallpaper) {
        // The wallpaper's own isFavorite field is the target state handed to toggleFavorite.
        return favoriteTable.toggleFavorite(wallpaper, wallpaper.isFavorite);
    }

    public boolean setFavorite(TableWallpaper item, final boolean favorite) {
        return this.favoriteTable.toggleFavorite(item, favorite);
    }

    public boolean saveWallpapers(List<TableWallpaper> wallpapers) {
        return this.wallpaperTable.saveWallpapers(wallpapers);
    }

    /**
     * Same as queryWallpapers but returns every cached row of the collection, with no paging.
     */
    public List<TableWallpaper> queryAllWallpapers(final String collectionId) {
        try {
            List<TableWallpaper> wallpapers = wallpaperTable.getWallpapers(collectionId);
            if (wallpapers != null) {
                for (TableWallpaper wallpaper : wallpapers) {
                    wallpaper.isFavorite = favoriteTable.isWallpaperFavorite(wallpaper);
                }
            }
            return wallpapers;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<TableFavorite> queryFavorites(final String collectionId, final int page, final int pageSize) {
        return favoriteTable.getFavoritesPage(collectionId, page, pageSize);
    }

    /**
     * Returns false both when the wallpaper is not a favorite and when the lookup throws.
     */
    public boolean isFavorite(TableWallpaper item) {
        try {
            return favoriteTable.isWallpaperFavorite(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Flowable<List<TableFavorite>> observeFavorites(String collectionId, int page, int pageSize) {
        // The query runs when the Flowable is subscribed, on the thread it is subscribed on.
        return Flowable.fromCallable(() -> queryFavorites(collectionId, page, pageSize));
    }
}
