/*
 * Persists favourite wallpapers through an ORMLite DAO for TableFavorite, keyed by the
 * collectionId and photoId pair. Reads list a collection newest first, either whole or one page at
 * a time. toggleFavorite checks the current state with isWallpaperFavorite, then calls addFavorite
 * or removeFavorite, and re-reads the state to return it. Most methods print SQLExceptions and
 * return null or false rather than propagating them; isFavorite and isWallpaperFavorite throw them
 * instead.
 */
package app.wallpaper.repository;

import android.content.Context;

import com.sc.app.wallpaper.db.DatabaseHelper;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import app.ui.ids.core.util.Logger;

import java.sql.SQLException;
import java.util.List;

public class FavoriteRepository {

    private DatabaseHelper databaseHelper;
    private Dao<TableFavorite, Integer> favoriteDao;

    /**
     * If getHelper or getDao throws, the exception is only printed and favoriteDao stays null for
     * later calls.
     */
    public FavoriteRepository(Context context) {
        try {
            databaseHelper = DatabaseHelper.getHelper(context);
            favoriteDao = databaseHelper.getDao(TableFavorite.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * query dao
     */
    public List<TableFavorite> getFavorites(String collectionId) {
        // Returns null, not an empty list, when the query throws. Sorting on _id descending puts
        // the most recently inserted rows first.
        List<TableFavorite> favorites = null;
        try {
            QueryBuilder<TableFavorite, Integer> queryBuilder = favoriteDao.queryBuilder();
            queryBuilder.orderBy("_id", false);
            Where<TableFavorite, Integer> where = queryBuilder.where();
            where.eq("collectionId", collectionId);
            favorites = where.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    public List<TableFavorite> getFavoritesPage(String collectionId, int pagenum, int pagesize) {

        Logger.d("page=" + pagenum + ",pagesize=" + pagesize);

        List<TableFavorite> favorites = null;
        try {
            QueryBuilder<TableFavorite, Integer> queryBuilder = favoriteDao.queryBuilder();
            queryBuilder.orderBy("_id", false);

            // pagenum is 1-based: page 3 with pagesize 20 gives offset (3-1)*20 = 40 and limit 20.
            // The int product is widened to long after it is computed.
            queryBuilder.offset(( pagenum-1 )*pagesize *1l);
            queryBuilder.limit(pagesize*1l);

            Where<TableFavorite, Integer> where = queryBuilder.where();
            where.eq("collectionId", collectionId);
            favorites = where.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    public boolean removeFavorite(TableWallpaper wallpaper) {
        try {
            DeleteBuilder<TableFavorite, Integer> statementBuilder = favoriteDao.deleteBuilder();
            Where<TableFavorite, Integer> where =  statementBuilder.where();
            where.eq("collectionId", wallpaper.collectionId);
            where.and();
            where.eq("photoId", wallpaper.photoId);

            // Reports success only when exactly one row was deleted, so zero matches, or two
            // duplicate rows both removed, both give false.
            return statementBuilder.delete() == 1;

        }catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 插入收藏 or 删除收藏, 返回最终的收藏状态
     */
    public boolean toggleFavorite(TableWallpaper wallpaper, boolean intendFavorite) {
        try {

            // The result comes from re-reading the database at the end, so it reflects the stored
            // state rather than whether the insert or delete succeeded. An exception anywhere,
            // including in this check, makes the method return false.
            if (isWallpaperFavorite(wallpaper)) {
                Logger.d("1111");
//                现在已经是收藏的状态
                if (!intendFavorite) {
//                    需要删除,通知返回已经是没有收藏的状态
                    boolean deleteSuccess = removeFavorite(wallpaper);
                    Logger.d("deleteSuccess=" + deleteSuccess);
                }
            } else {
                Logger.d("2222");
//                原状是没有收藏
                if (intendFavorite) {
//                    ,需要收藏
                    boolean inserSuccess = addFavorite(wallpaper);
                    Logger.d("inserSuccess=" + inserSuccess);
                }
            }

            return isWallpaperFavorite(wallpaper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isFavorite(String collectionId, String photoId) throws SQLException {
        Where<TableFavorite, Integer> where = favoriteDao.queryBuilder().where();
        where.eq("collectionId", collectionId);
        where.and();
        where.eq("photoId", photoId);

        // True only for a count of exactly one; if the pair were stored twice, the count of 2
        // would report it as not a favourite.
        long count = where.countOf();
        return count == 1;
    }

    public boolean addFavorite(TableWallpaper wallpaper) {
        try {
            TableFavorite favorite = new TableFavorite(wallpaper);
            // ORMLite's create returns the number of rows inserted, so 1 means the new
            // TableFavorite row was written.
            return favoriteDao.create(favorite) == 1;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean isWallpaperFavorite(TableWallpaper wallpaper) throws SQLException {
        return isFavorite(wallpaper.collectionId, wallpaper.photoId);
    }

}
