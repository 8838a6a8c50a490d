/*
 * Stores and reads downloaded wallpaper rows through an ORMLite DAO for TableWallpaper, grouped by
 * collectionId. Rows come back in ascending _id order, either all at once or one page at a time,
 * and saveWallpapers inserts a whole list in a single create call. SQL errors are printed and
 * turned into 0, null or false.
 */
package app.wallpaper.repository;

import android.content.Context;

import com.sc.app.wallpaper.db.DatabaseHelper;
import com.sc.app.wallpaper.db.TableWallpaper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import app.ui.ids.core.util.Logger;

import java.sql.SQLException;
import java.util.List;

public class WallpaperRepository {

    private DatabaseHelper databaseHelper;
    private Dao<TableWallpaper, Integer> wallpaperDao;

    /**
     * A failure here leaves wallpaperDao null; the exception is only printed.
     */
    public WallpaperRepository(Context context) {
        try {
            databaseHelper = DatabaseHelper.getHelper(context);
            wallpaperDao = databaseHelper.getDao(TableWallpaper.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the wallpapers of the collection and returns how many rows were removed.
     */
    public int deleteWallpapers(String collectionId) {
        try {
            DeleteBuilder<TableWallpaper, Integer> deleteBuilder = wallpaperDao.deleteBuilder();

            Where<TableWallpaper, Integer> where = deleteBuilder.where();
            where.eq("collectionId", collectionId);

            // Returns the number of deleted rows; the 0 returned on an exception looks the same as
            // a collection with nothing to delete.
            return deleteBuilder.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * query dao
     */
    public List<TableWallpaper> getWallpapers(String collectionId, int pagenum, int pagesize) {

        Logger.d("page=" + pagenum + ", pagesize=" + pagesize);


        try {
            final QueryBuilder<TableWallpaper, Integer> queryBuilder = wallpaperDao.queryBuilder();
            // Ascending _id keeps rows in insertion order, the reverse of the favourites listing.
            queryBuilder.orderBy("_id", true);
            // Pages start at 1: page 2 with pagesize 30 skips 30 rows and returns up to 30.
            queryBuilder.offset(( pagenum-1 )*pagesize *1l);
            queryBuilder.limit(pagesize*1l);

            Where<TableWallpaper, Integer> where = queryBuilder.where();
            where.eq("collectionId", collectionId);

            return where.query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null signals a query failure, while a page past the end yields an empty list.
        return null;
    }

    /**
     * query dao
     */
    public List<TableWallpaper> getWallpapers(String collectionId) {
        List<TableWallpaper> wallpapers = null;
        try {

            final QueryBuilder<TableWallpaper, Integer> queryBuilder = wallpaperDao.queryBuilder();
            queryBuilder.orderBy("_id", true);
            Where<TableWallpaper, Integer> where = queryBuilder.where();
            where.eq("collectionId", collectionId);
            wallpapers = where.query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return wallpapers;
    }

    public boolean saveWallpapers(List<TableWallpaper> wallpaperList) {
        try {
            Logger.startTimer();
            // create returns the number of rows inserted. It is logged next to the list size, but
            // true is returned whenever no exception occurs, whatever the count.
            int count = wallpaperDao.create(wallpaperList);
            Logger.logElapsed("create cost:");
            Logger.d("count=" + count + ", list size=" + wallpaperList.size());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
