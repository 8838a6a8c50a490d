/*
 * Starts MainActivity against the shared image server and checks the Home tab: the first page of
 * 20 in two columns, loading page 2 on scroll, the heart toggling a favourite in the database and
 * on the row, the error view when offline with retry, and a reload after three taps on Home. The
 * static helpers find a tab's fragment by tag ("HOME", "FAVORITE") and read its grid, state views
 * and heart drawable; FavoritesTabTest uses them too.
 */
package com.sc.app.wallpaper.ui;

import static com.sc.app.wallpaper.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.adapter.ImageHomeGridItemsAdapter;
import com.sc.app.wallpaper.ui.modules.home.HomeDataSource;
import com.sc.app.wallpaper.db.TableWallpaper;

import app.wallpaper.lib.core.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts on the Home grid, pages on scroll, hearts favourites, recovers from offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Null until a test builds an activity; tearDown ends its lifecycle.
     */
    ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }


    public static RecyclerView grid(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment must exist and have a view; a wrong tag or a fragment whose view is not yet
        // created fails with NullPointerException.
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    public static void tapTab(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // Selecting the item runs the app's navigation listener like a user tap; idling then runs
        // the fragment transactions it queued before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(MainActivity activity, String tag, int stateViewId) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Only the named state view's visibility is read, not its siblings'.
        return fragment.getView().findViewById(stateViewId).getVisibility() == View.VISIBLE;
    }

    public static boolean heartShows(RecyclerView grid, int position, int drawableId) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        // A row that is not laid out gives false rather than failing, so waitUntil keeps polling
        // until it appears.
        if (holder == null) {
            return false;
        }
        ImageView heart = holder.itemView.findViewById(R.id.imgv_grid_favorite);
        // Drawables loaded from the same resource share one ConstantState, so comparing those
        // tells which resource the heart shows without comparing pixels.
        return heart.getDrawable().getConstantState() == grid.getContext().getDrawable(drawableId).getConstantState();
    }

    MainActivity startHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // 20 is one full page; the wait covers the asynchronous first load.
        waitUntil("page 1", () -> adapter(activity).getWallpaperCount() == 20);
        return activity;
    }

    static ImageHomeGridItemsAdapter adapter(MainActivity activity) {
        return (ImageHomeGridItemsAdapter) grid(activity, "HOME").getAdapter();
    }

    @Test
    public void startShowsFirstPageInTwoColumnsAndScrollingLoadsPage2() {
        MainActivity activity = startHome();
        RecyclerView grid = grid(activity, "HOME");
        // The bottom navigation has four entries.
        assertEquals(4, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().size());
        assertTrue(shown(activity, "HOME", R.id.state_view_success));
        // Position i holds image i + 1, so even positions are the odd-numbered JPEGs: position 0
        // is img01.jpg, position 1 is img02.png.
        for (int i = 0; i < 20; i++) {
            assertEquals(String.format("img%02d.%s", i + 1, i % 2 == 0 ? "jpg" : "png"),
                    adapter(activity).getWallpapers().get(i).photoId);
        }
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // Equal tops with the second row's left past the first row's right means the two rows sit
        // side by side in two columns.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());

        // The large scroll reaches the end of the list, which makes the grid ask for the next
        // page.
        grid.scrollBy(0, 100000);
        waitUntil("page 2", () -> adapter(activity).getWallpaperCount() == 40);
        // The page continues straight on from the first: position 20 is img21.jpg.
        assertEquals("img21.jpg", adapter(activity).getWallpapers().get(20).photoId);
        // The item count exceeds 40 while the bottom loader row is shown, so this waits until that
        // row is gone.
        waitUntil("the bottom loader removed", () -> adapter(activity).getItemCount() == 40);
    }

    @Test
    public void heartStoresTheFavouriteAndTheItemShowsIt() throws Exception {
        MainActivity activity = startHome();
        RecyclerView grid = grid(activity, "HOME");
        HomeDataSource table = new HomeDataSource(activity);
        // The same TableWallpaper object is held across taps; the waits read its isFavorite field
        // as the app changes it.
        TableWallpaper item = adapter(activity).getWallpapers().get(1);
        assertTrue(heartShows(grid, 1, R.drawable.ic_heart_uncheck));

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgv_grid_favorite).performClick();
        waitUntil("favourite shown", () -> item.isFavorite && heartShows(grid, 1, R.drawable.ic_heart_checked));
        // Checks the database row as well as the in-memory flag.
        assertTrue(table.isFavorite(item));

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgv_grid_favorite).performClick();
        waitUntil("favourite cleared", () -> !item.isFavorite && heartShows(grid, 1, R.drawable.ic_heart_uncheck));
        assertTrue(!table.isFavorite(item));
    }

    @Test
    public void offlineShowsTheErrorViewAndRetryRecovers() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored for the retry; setting null makes the
        // app see no active network.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity, "HOME", R.id.state_view_error));
        View error = activity.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.state_view_error);
        // The error view's text is the app's not-connected message.
        assertEquals(activity.getString(R.string.network_not_connected), ((TextView) error.findViewById(R.id.txtv)).getText().toString());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is restored first, so the retry's request can succeed.
        error.findViewById(R.id.clickview_retry).performClick();
        waitUntil("page 1 after retry", () -> adapter(activity).getWallpaperCount() == 20);
        assertTrue(shown(activity, "HOME", R.id.state_view_success));
    }

    @Test
    public void threeQuickTapsOnHomeScrollToTopAndReload() {
        MainActivity activity = startHome();
        // Page 2 is loaded first, so the reload is visible as the count dropping from 40 back to
        // 20.
        grid(activity, "HOME").scrollBy(0, 100000);
        waitUntil("page 2", () -> adapter(activity).getWallpaperCount() == 40);

        for (int i = 0; i < 3; i++) {
            // Three selections of the already shown Home tab, one after another, with only a
            // looper idle between them.
            tapTab(activity, R.id.navigation_home);
        }
        waitUntil("reloaded page 1", () -> adapter(activity).getWallpaperCount() == 20);
        assertEquals("img01.jpg", adapter(activity).getWallpapers().get(0).photoId);
    }
}
