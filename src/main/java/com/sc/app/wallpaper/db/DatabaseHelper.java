package com.sc.app.wallpaper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import app.ui.ids.core.util.Logger;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Database helper class used to manage the creation and upgrading of your database. This class also usually provides
 * the DAOs used by the other classes
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // any time you make changes to your database objects, you may have to increase the database version
    static final int VERSION = 1;

    /**
     * Keyed by simple class name and filled lazily by getDao.
     */
    private Map<String, Dao> daos = new HashMap<String, Dao>();
    public Context context;
    private static DatabaseHelper instance;
    private static final String DATABASE_NAME = "mywallpaper.db";

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        this.context = context;
    }

    /**
     * Keeps only the application context, so the shared singleton never holds an Activity; every
     * caller gets the same helper and database file.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper(context);
            }
        }

        return instance;
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        createAllTables();
    }

    /**
     * Runs only when the database is first created; an SQLException is printed, not rethrown, so
     * onCreate still completes.
     */
    private void createAllTables() {
        try {
            TableUtils.createTable(connectionSource, TableWallpaper.class);
            TableUtils.createTable(connectionSource, TableFavorite.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger.d("oldVersion=" + oldVersion);
    }

    @Override
    public void close() {
        super.close();
        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
        }
    }

    // 按类名缓存 Dao
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }
}
