/*
 * Exercises HomeRepositoryImpl directly, with no activity, against the shared image server and the
 * app's SQLite tables. fetchPage(refresh, page, size) returns a TResultData holding either a list
 * or an error string. queryCached reads back what was stored for a collection, and setFavorite
 * marks rows. The names helper rebuilds the server's file names for a range, so whole pages can be
 * compared as lists of ids.
 */
package com.sc.app.wallpaper.ui.modules.home;

import android.app.Application;

import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.bean.TResultData;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.imgpager.home.ImgPagerDataSourceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.wallpaper.repository.FavoriteRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** HomeRepositoryImpl against the Unsplash stand-in (45 images img01.jpg, img02.png, ...) and SQLite. */
@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryImplTest {
    private Application app;
    private HomeRepositoryImpl repository;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // A fresh repository is built after the singletons reset, so it opens this test's own
        // database.
        repository = new HomeRepositoryImpl(app);
    }

    @Test
    public void pageIsStoredAndReadBackInOrderWithFavouriteMarks() {
        List<TableWallpaper> page = repository.fetchPage(true, 1, 20).data;
        assertEquals(names(1, 20), photoIds(page));
        // A stored rawUrl is the server's image path plus "?ixid=1": position 2 is img03.jpg.
        assertEquals(TestSupport.server().baseUrl() + "images/img03.jpg?ixid=1", page.get(2).rawUrl);
        assertTrue(repository.setFavorite(page.get(2), true));

        // A second refresh of page 1 keeps the favourite mark: only index 2 reports isFavorite.
        page = repository.fetchPage(true, 1, 20).data;
        assertEquals(names(1, 20), photoIds(page));
        for (int i = 0; i < page.size(); i++) {
            assertEquals(page.get(i).photoId, i == 2, page.get(i).isFavorite);
        }
        // 20 rows, not 40: the refresh replaced the earlier rows instead of adding to them.
        assertEquals(20, repository.queryCached(TestSupport.COLLECTION_ID).size());
    }

    @Test
    public void laterPagesContinueAfterEarlierOnes() {
        repository.fetchPage(true, 1, 20);
        // A non-refresh fetch of page 2 returns img21–img40.
        assertEquals(names(21, 40), photoIds(repository.fetchPage(false, 2, 20).data));
        // the pagers' path: stores without clearing
        assertEquals(names(41, 45), photoIds(new ImgPagerDataSourceImpl(app).fetchWallpapers(3, 20).data));
        // After all three pages the cache holds all 45 in order.
        assertEquals(names(1, 45), photoIds(repository.queryCached(TestSupport.COLLECTION_ID)));
    }

    @Test
    public void refreshClearsStoredRowsOnlyWhenDataCameBackAndErrorsReachTheCaller() {
        repository.fetchPage(true, 1, 20);
        repository.fetchPage(false, 2, 20);

        // Page 4 lies past the 45 images and comes back as an empty list, not null.
        assertTrue(repository.fetchPage(true, 4, 20).data.isEmpty());
        TResultData<List<TableWallpaper>> failed = repository.fetchPage(true, 0, 20);
        // A failed request gives null data and an error string that starts with the HTTP status:
        // here page 0 is answered with code 400.
        assertNull(failed.data);
        assertTrue(failed.error, failed.error.startsWith("code: 400"));
        // Still 40: neither the empty refresh nor the failed refresh cleared the stored rows.
        assertEquals(40, repository.queryCached(TestSupport.COLLECTION_ID).size());

        repository.fetchPage(true, 1, 20);
        // A refresh that returns data clears the cache down to that page alone.
        assertEquals(names(1, 20), photoIds(repository.queryCached(TestSupport.COLLECTION_ID)));
    }

    @Test
    public void favouriteTogglesOnAndOffInTheTable() {
        TableWallpaper wallpaper = repository.fetchPage(true, 1, 20).data.get(0);
        FavoriteRepository favorites = new FavoriteRepository(app);
        HomeDataSource dataSource = new HomeDataSource(app);

        assertTrue(repository.setFavorite(wallpaper, true));
        // Marking the same wallpaper twice still leaves one favourite row.
        assertTrue(repository.setFavorite(wallpaper, true));
        List<TableFavorite> rows = favorites.getFavorites(TestSupport.COLLECTION_ID);
        assertEquals(1, rows.size());
        assertEquals(wallpaper.photoId, rows.get(0).photoId);
        assertTrue(dataSource.isFavorite(wallpaper));

        wallpaper.isFavorite = false;
        // saveWallpaper with isFavorite false returns false and deletes the favourite row.
        assertFalse(dataSource.saveWallpaper(wallpaper));
        assertTrue(favorites.getFavorites(TestSupport.COLLECTION_ID).isEmpty());
        assertFalse(dataSource.isFavorite(wallpaper));
    }

    private static List<String> names(int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Odd numbers are JPEGs and even numbers PNGs, zero-padded: 1 gives img01.jpg, 2 gives
            // img02.png.
            names.add(String.format("img%02d.%s", i, i % 2 == 1 ? "jpg" : "png"));
        }
        return names;
    }

    private static List<String> photoIds(List<TableWallpaper> rows) {
        List<String> ids = new ArrayList<>();
        for (TableWallpaper row : rows) {
            ids.add(row.photoId);
        }
        return ids;
    }
}
