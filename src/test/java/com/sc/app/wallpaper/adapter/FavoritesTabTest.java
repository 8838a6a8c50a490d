/*
 * Drives MainActivity through Robolectric across the Home and Favourites tabs. Favourites stored
 * in the database beforehand show newest first. A heart tap removes both the grid row and the
 * table row. A favourite set on Home reaches the Favourites adapter through an event, and the Home
 * heart follows when it is removed again. The grid is located by fragment tag through
 * HomeTabTest's helpers. One test lays out a bare RecyclerView to check
 * GridSpacingItemDecoration's insets, and another checks that the selected tab survives
 * recreation.
 */
package com.sc.app.wallpaper.adapter;

import static com.sc.app.wallpaper.ui.HomeTabTest.grid;
import static com.sc.app.wallpaper.ui.HomeTabTest.heartShows;
import static com.sc.app.wallpaper.ui.HomeTabTest.shown;
import static com.sc.app.wallpaper.ui.HomeTabTest.tapTab;
import static com.sc.app.wallpaper.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.MainActivity;
import com.sc.app.wallpaper.ui.modules.home.HomeDataSource;
import com.sc.app.wallpaper.widget.GridSpacingItemDecoration;
import com.sc.app.wallpaper.widget.MyGridLayoutManager;

import app.wallpaper.lib.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Favourites tab and the tab switching; in the adapter package to read the favourites grid's rows. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {
    /**
     * Stays null in tests that never build an activity, such as the spacing test; tearDown checks
     * for that.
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
            // Runs the remaining lifecycle steps in order before the next test resets the
            // singletons.
            controller.pause().stop().destroy();
        }
    }

    MainActivity start() {
        // setup() takes the activity through create, start, resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static ImageFavoriteGridItemsAdapter favorites(MainActivity activity) {
        // The cast assumes the FAVORITE fragment's grid holds an ImageFavoriteGridItemsAdapter; a
        // missing fragment or view fails with NullPointerException.
        return (ImageFavoriteGridItemsAdapter) grid(activity, "FAVORITE").getAdapter();
    }

    static List<String> photoIds(ImageFavoriteGridItemsAdapter adapter) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's items field directly, in display order.
        adapter.items.forEach(item -> ids.add(item.photoId));
        return ids;
    }

    static void tapHeart(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // first make sure the row is on screen, as the wait before the second test's favourites
        // tap does.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgv_grid_favorite).performClick();
    }

    @Test
    public void storedFavouritesShowNewestFirstAndUnfavouritingRemovesRowAndTableRow() throws Exception {
        // Writes straight to the database on the application before any activity exists, so the
        // Favourites tab finds these rows on its first load.
        HomeDataSource table = new HomeDataSource(RuntimeEnvironment.getApplication());
        List<TableWallpaper> stored = new ArrayList<>();
        for (String id : Arrays.asList("img01.jpg", "img02.png", "img03.jpg")) {
            // Builds rawUrl the same way the repository stores it (baseUrl + "images/" + id +
            // "?ixid=1"), so these rows look like fetched ones.
            TableWallpaper wallpaper = new TableWallpaper(TestSupport.COLLECTION_ID, id,
                    TestSupport.server().baseUrl() + "images/" + id + "?ixid=1");
            assertTrue(table.setFavorite(wallpaper, true));
            stored.add(wallpaper);
        }
        MainActivity activity = start();
        tapTab(activity, R.id.navigation_favorite);
        waitUntil("favourites", () -> favorites(activity).getDataSize() == 3);
        // Stored in the order 01, 02, 03 and shown as 03, 02, 01: the last one stored comes first.
        assertEquals(Arrays.asList("img03.jpg", "img02.png", "img01.jpg"), photoIds(favorites(activity)));
        // another screen un-favourites a wallpaper that is not among the rows: the grid keeps its rows
        EventBus.getDefault().post(new EventPagerFavoriteChanged(new TableWallpaper(TestSupport.COLLECTION_ID,
                "img04.png", TestSupport.server().baseUrl() + "images/img04.png?ixid=1"), false));
        assertEquals(Arrays.asList("img03.jpg", "img02.png", "img01.jpg"), photoIds(favorites(activity)));

        // Position 1 is img02.png, the middle row.
        tapHeart(grid(activity, "FAVORITE"), 1);
        waitUntil("row removed", () -> favorites(activity).getDataSize() == 2);
        assertEquals(Arrays.asList("img03.jpg", "img01.jpg"), photoIds(favorites(activity)));
        // Only the tapped wallpaper left the table: img02 is gone and img01 stays.
        assertFalse(table.isFavorite(stored.get(1)));
        assertTrue(table.isFavorite(stored.get(0)));
    }

    @Test
    public void favouriteFromHomeAppearsByEventAndRemovingTheLastShowsTheEmptyView() {
        MainActivity activity = start();
        ImageHomeGridItemsAdapter home = (ImageHomeGridItemsAdapter) grid(activity, "HOME").getAdapter();
        // 20 is the first page's size.
        waitUntil("home page 1", () -> home.getWallpaperCount() == 20);
        tapTab(activity, R.id.navigation_favorite);
        waitUntil("empty favourites", () -> shown(activity, "FAVORITE", R.id.state_view_empty));

        tapTab(activity, R.id.navigation_home);
        // Position 2 on Home is img03.jpg.
        tapHeart(grid(activity, "HOME"), 2);
        waitUntil("home favourite", () -> home.getWallpapers().get(2).isFavorite);
        // Checked with no wait of its own after the Home item turned favourite: the Favourites
        // adapter was already updated while its tab stayed hidden.
        assertEquals(Arrays.asList("img03.jpg"), photoIds(favorites(activity)));
        assertTrue(shown(activity, "FAVORITE", R.id.state_view_success));

        tapTab(activity, R.id.navigation_favorite);
        // The Favourites grid lays out its row only after the tab is shown, so the tap waits for
        // the view holder to exist.
        waitUntil("favourite laid out", () -> grid(activity, "FAVORITE").findViewHolderForAdapterPosition(0) != null);
        tapHeart(grid(activity, "FAVORITE"), 0);
        waitUntil("empty again", () -> shown(activity, "FAVORITE", R.id.state_view_empty));
        assertEquals(0, favorites(activity).getDataSize());
        tapTab(activity, R.id.navigation_home);
        // Both the Home item's flag and its heart drawable must follow the removal made on the
        // Favourites tab.
        waitUntil("home follows", () -> !home.getWallpapers().get(2).isFavorite
                && heartShows(grid(activity, "HOME"), 2, R.drawable.ic_heart_uncheck));
    }

    @Test
    public void theGridsSpacingPutsTheEdgeValuesAtTheEdges() {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new MyGridLayoutManager(grid.getContext(), 2));
        // The asserts below pin the effect of these arguments: a 30 left edge on column 0, a 40
        // right edge on column 1, and the 10 between the columns split 5 and 5.
        grid.addItemDecoration(new GridSpacingItemDecoration(2, 10, 0, 0, 0, 30, 40));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous subclass because RecyclerView.ViewHolder is abstract; the empty
                // view is enough for the insets.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // The grid is not attached to a window, so it is measured and laid out by hand at 400 x
        // 400; without layout it has no children and getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 400);
        RecyclerView.LayoutManager layout = grid.getLayoutManager();
        // Column 0 gets the 30 left edge and half of the 10 spacing (5) on its right.
        assertEquals(30, layout.getLeftDecorationWidth(layout.getChildAt(0)));
        assertEquals(5, layout.getRightDecorationWidth(layout.getChildAt(0)));
        // Column 1 mirrors this: 5 on its left and the 40 right edge.
        assertEquals(5, layout.getLeftDecorationWidth(layout.getChildAt(1)));
        assertEquals(40, layout.getRightDecorationWidth(layout.getChildAt(1)));
    }

    @Test
    public void theShownTabSurvivesRecreation() {
        MainActivity activity = start();
        tapTab(activity, R.id.navigation_favorite);
        // recreate() destroys the activity and builds a new instance; controller.get() then
        // returns the new one.
        controller.recreate();
        MainActivity recreated = controller.get();
        // Idling lets the restored fragment transactions finish before hidden states are read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = recreated.getSupportFragmentManager().findFragmentByTag("HOME");
        Fragment favorite = recreated.getSupportFragmentManager().findFragmentByTag("FAVORITE");
        assertTrue(home.isHidden());
        assertFalse(favorite.isHidden());
        assertEquals(R.id.navigation_favorite,
                ((BottomNavigationView) recreated.findViewById(R.id.navigation)).getSelectedItemId());
    }
}
