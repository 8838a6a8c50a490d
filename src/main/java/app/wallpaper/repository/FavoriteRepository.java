package app.wallpaper.repository;

import android.content.Context;

import com.sc.app.wallpaper.db.DatabaseHelper;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;

import e.c.a.b.f_2;
import e.c.a.g.d_2;
import e.c.a.g.j_2;
import e.c.a.g.o;
import app.wallpaper.util.Logger;

import java.sql.SQLException;
import java.util.List;

public class FavoriteRepository {

    private DatabaseHelper databaseHelper;
    private f_2<TableFavorite, Integer> favoriteDao;

    /**
     * If the helper or dao lookup throws, the exception is only printed. The repository is still
     * created, with favoriteDao left null.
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
        // This stays null when the query throws, so callers get null rather than an empty list.
        List<TableFavorite> tableEarList = null;
        try {
            j_2<TableFavorite, Integer> queryBuilder = favoriteDao.j();
            queryBuilder.a("_id", false);
            o<TableFavorite, Integer> where = queryBuilder.d();
            where.a("collectionId", collectionId);
            tableEarList = where.d();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tableEarList;
    }

    public List<TableFavorite> getFavoritesPage(String collectionId, int pagenum, int pagesize) {

        Logger.d("page=" + pagenum + ",pagesize=" + pagesize);

        List<TableFavorite> tableEarList = null;
        try {
            j_2<TableFavorite, Integer> queryBuilder = favoriteDao.j();
            queryBuilder.a("_id", false);

            // Pages count from 1, so the value is (pagenum - 1) * pagesize. For page 3 with 20 per
            // page, that gives 40. The int product is widened to long after it is computed.
            queryBuilder.b(( pagenum-1 )*pagesize *1l);
            queryBuilder.a(pagesize*1l);

            o<TableFavorite, Integer> where = queryBuilder.d();
            where.a("collectionId", collectionId);
            tableEarList = where.d();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tableEarList;
    }

    public boolean removeFavorite(TableWallpaper wallpaper) {
        try {
            d_2<TableFavorite, Integer> statementBuilder = favoriteDao.l();
            o<TableFavorite, Integer> where =  statementBuilder.d();
            where.a("collectionId", wallpaper.collectionId);
            where.a();
            where.a("photoId", wallpaper.photoId);

            // This returns true only when the call reports exactly 1. Zero, or several matching
            // rows, gives false.
            return statementBuilder.e() == 1;

        }catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 插入收藏 or 删除收藏, 返回最终的收藏状态
     */
    public boolean toggleFavorite(TableWallpaper wallpaper, boolean intendFavorite) {
        // The final state is read back from the database instead of trusting the add or remove
        // result. When the current state already matches intendFavorite, nothing is written.
        try {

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
            // Any exception, including one from the final re-check, returns false. So false can
            // mean "not a favourite" or "failed".
            e.printStackTrace();
        }
        return false;
    }

    public boolean isFavorite(String collectionId, String photoId) throws SQLException {
        o<TableFavorite, Integer> where = favoriteDao.j().d();
        where.a("collectionId", collectionId);
        where.a();
        where.a("photoId", photoId);

        long count = where.b();
        // Exactly one matching row counts as a favourite. Zero rows, or duplicate rows for the
        // same pair, both give false.
        return count == 1;
    }

    public boolean addFavorite(TableWallpaper wallpaper) {
        try {
            TableFavorite favorite = new TableFavorite(wallpaper);
            // This returns true only when the call reports exactly one row.
            return favoriteDao.a(favorite) == 1;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean isWallpaperFavorite(TableWallpaper wallpaper) throws SQLException {
        return isFavorite(wallpaper.collectionId, wallpaper.photoId);
    }

}
