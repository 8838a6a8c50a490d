package app.wallpaper.repository;

import android.content.Context;

import com.sc.app.wallpaper.db.DatabaseHelper;
import com.sc.app.wallpaper.db.TableWallpaper;

import e.c.a.b.f_2;
import e.c.a.g.d_2;
import e.c.a.g.j_2;
import e.c.a.g.o;
import app.wallpaper.util.Logger;

import java.sql.SQLException;
import java.util.List;

public class WallpaperRepository {

    private DatabaseHelper databaseHelper;
    private f_2<TableWallpaper, Integer> wallpaperDao;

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
    public int countWallpapers(String collectionId) {
        try {
            d_2<TableWallpaper, Integer> queryBuilder = wallpaperDao.l();

            o<TableWallpaper, Integer> where = queryBuilder.d();
            where.a("collectionId", collectionId);

            return queryBuilder.e();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The same 0 is returned for a failure and for no matching rows.
        return 0;
    }

    /**
     * query dao
     */
    public List<TableWallpaper> getWallpapers(String collectionId, int pagenum, int pagesize) {

        Logger.d("page=" + pagenum + ", pagesize=" + pagesize);


        try {
            final j_2<TableWallpaper, Integer> queryBuilder = wallpaperDao.j();
            queryBuilder.a("_id", true);
            // The value is (pagenum - 1) * pagesize, with pages starting at 1. For page 2 with 30
            // per page, that gives 30.
            queryBuilder.b(( pagenum-1 )*pagesize *1l);
            queryBuilder.a(pagesize*1l);

            o<TableWallpaper, Integer> where = queryBuilder.d();
            where.a("collectionId", collectionId);

            return where.d();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // This returns null on SQLException, not an empty list.
        return null;
    }

    /**
     * query dao
     */
    public List<TableWallpaper> getWallpapers(String collectionId) {
        List<TableWallpaper> tableEarList = null;
        try {

            final j_2<TableWallpaper, Integer> queryBuilder = wallpaperDao.j();
            queryBuilder.a("_id", true);
            o<TableWallpaper, Integer> where = queryBuilder.d();
            where.a("collectionId", collectionId);
            tableEarList = where.d();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tableEarList;
    }

    public boolean saveWallpapers(List<TableWallpaper> wallpaperList) {
        try {
            // The timer covers only the call on the next line.
            Logger.startTimer();
            int count = wallpaperDao.a(wallpaperList);
            Logger.logElapsed("create cost:");
            // count is only logged. The method returns true whatever it is, even when it differs
            // from the list size.
            Logger.d("count=" + count + ", list size=" + wallpaperList.size());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
