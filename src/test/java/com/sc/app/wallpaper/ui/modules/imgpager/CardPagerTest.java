/*
 * Drives the three card pagers through Robolectric against the server from TestSupport.server().
 * setUp stores page 1 (20 rows) through HomeRepositoryImpl, and the home pagers are opened with
 * intent extras that name that same page, so a card's position indexes straight into stored. Each
 * test waits for the pager and for the fragment at its position, clicks the card's heart, and then
 * checks both the icons and what HomeDataSource or FavoriteRepository reports. card() and
 * FullscreenPagerTest.visible find the views those checks read.
 */
package com.sc.app.wallpaper.ui.modules.imgpager;

import static com.sc.app.wallpaper.ui.modules.imgpager.FullscreenPagerTest.visible;
import static com.sc.app.wallpaper.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.home.HomeDataSource;
import com.sc.app.wallpaper.ui.modules.home.HomeRepositoryImpl;
import com.sc.app.wallpaper.ui.modules.imgdetail.ImgDetailActivity;
import com.sc.app.wallpaper.ui.modules.imgpager.favorite.ImgPagerForFavoriteActivity;
import com.sc.app.wallpaper.ui.modules.imgpager.home.ImgPager2ForHomeActivity;
import com.sc.app.wallpaper.ui.modules.imgpager.home.ImgPagerForHomeActivity;

import app.wallpaper.repository.FavoriteRepository;
import app.wallpaper.lib.core.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three card pagers, opened by intent over stored rows or favourites. */
@RunWith(RobolectricTestRunner.class)
public class CardPagerTest {
    Application app;
    List<TableWallpaper> stored;

    @Before
    public void setUp() {
        // stored holds the 20 rows of page 1, in the order the pagers show them by position, so
        // stored.get(n) is the row behind card n.
        TestSupport.server();
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        stored = new HomeRepositoryImpl(app).fetchAndStorePage(1, 20).data;
    }

    Intent homeIntent(Class<?> activity) {
        // Position 2 of a total of 20, on page 1 with a page size of 20, is exactly the page setUp
        // stored. That is why the adapters are expected to hold 20 items.
        return new Intent(app, activity).putExtra("BUNDLE_KEY_POS", 2).putExtra("BUNDLE_KEY_SIZE", 20)
                .putExtra("BUNDLE_KEY_PAGE", 1).putExtra("BUNDLE_KEY_PAGE_SIZE", 20);
    }

    /** The ImgPageFragment showing the given position, or null. */
    static ImgPageFragment card(FragmentActivity activity, int position) {
        // A ViewPager keeps fragments for neighbouring pages too, so several ImgPageFragments can
        // exist at once. Only the one at the given position with a created view counts, and a
        // position whose view is not built yet gives null, which the waits poll on.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImgPageFragment && ((ImgPageFragment) f).position == position && f.getView() != null) {
                return (ImgPageFragment) f;
            }
        }
        return null;
    }

    @Test
    public void homeCardPagerOpensAtThePositionItsHeartTogglesAndACardTapOpensDetail() {
        ImgPagerForHomeActivity activity = Robolectric.buildActivity(ImgPagerForHomeActivity.class, homeIntent(ImgPagerForHomeActivity.class)).setup().get();
        ViewPager viewpager = activity.findViewById(R.id.viewpager);
        // All three parts must hold before the card's fields are read. The count shows the page
        // has loaded, the current item shows the opening position was applied, and card() shows
        // the fragment's view exists.
        waitUntil("card 2", () -> viewpager.getAdapter().getCount() == 20 && viewpager.getCurrentItem() == 2 && card(activity, 2) != null);
        assertTrue(visible(activity, R.id.state_view_success));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ImgPageFragment card = card(activity, 2);
        TableWallpaper item = stored.get(2);
        // A freshly stored row starts unfavourited, so the outlined heart shows first.
        assertEquals(View.VISIBLE, card.imgv_unfavorite.getVisibility());

        card.view_click_favorite.performClick();
        waitUntil("the filled heart", () -> card.imgv_favorited.getVisibility() == View.VISIBLE);
        // The outlined heart becomes INVISIBLE, not GONE, while the filled one shows.
        assertEquals(View.INVISIBLE, card.imgv_unfavorite.getVisibility());
        assertTrue(new HomeDataSource(app).isFavorite(item));
        // A second click on the same card undoes the first, both in the view and in storage.
        card.view_click_favorite.performClick();
        waitUntil("the outlined heart", () -> card.imgv_unfavorite.getVisibility() == View.VISIBLE);
        assertFalse(new HomeDataSource(app).isFavorite(item));

        card.imgv_card.performClick();
        // The tap starts ImgDetailActivity, carrying the row's getPagerUrl() as the image extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(item.getPagerUrl(), detail.getStringExtra("BUNDLE_KEY_IMG_DATA"));
    }

    @Test
    public void verticalCardPagerOpensAtThePositionAndItsHeartStoresTheFavourite() {
        ImgPager2ForHomeActivity activity = Robolectric.buildActivity(ImgPager2ForHomeActivity.class, homeIntent(ImgPager2ForHomeActivity.class)).setup().get();
        ViewPager2 viewpager = activity.findViewById(R.id.viewpager);
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, and with
        // default ids that id is the position, so "f2" is the card at 2.
        waitUntil("card 2", () -> viewpager.getAdapter().getItemCount() == 20 && viewpager.getCurrentItem() == 2
                && activity.getSupportFragmentManager().findFragmentByTag("f2") != null);
        ImgPage2Fragment card = (ImgPage2Fragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        // The card gets its row as a serialized TableWallpaper argument, and photoId ties that row
        // to stored row 2.
        assertEquals(stored.get(2).photoId, ((TableWallpaper) card.getArguments().getSerializable("BUNDLE_WALLPAPER_DATA")).photoId);

        card.view_click_favorite.performClick();
        waitUntil("the filled heart", () -> card.imgv_favorited.getVisibility() == View.VISIBLE);
        assertTrue(new HomeDataSource(app).isFavorite(stored.get(2)));
    }

    @Test
    public void unfavouritingInTheFavouritesCardPagerRemovesThePageAndTheLastOneLeavesTheEmptyView() throws Exception {
        FavoriteRepository favorites = new FavoriteRepository(app);
        // Rows 4 and 5 become the only two favourites, so the favourites pager holds 2 pages and
        // position 1 is the second of them.
        favorites.toggleFavorite(stored.get(4), true);
        favorites.toggleFavorite(stored.get(5), true);
        Intent intent = new Intent(app, ImgPagerForFavoriteActivity.class).putExtra("BUNDLE_KEY_POS", 1);
        ImgPagerForFavoriteActivity activity = Robolectric.buildActivity(ImgPagerForFavoriteActivity.class, intent).setup().get();
        ViewPager viewpager = activity.findViewById(R.id.viewpager);
        waitUntil("favourite 1", () -> viewpager.getAdapter().getCount() == 2 && viewpager.getCurrentItem() == 1 && card(activity, 1) != null);
        ImgPageFragment card = card(activity, 1);
        assertEquals(View.VISIBLE, card.imgv_favorited.getVisibility());
        // The photoId is read before the click because the page and its fragment go away once the
        // row is unfavourited.
        String removed = ((TableWallpaper) card.getArguments().getSerializable("BUNDLE_WALLPAPER_DATA")).photoId;

        card.view_click_favorite.performClick();
        // Removing a page reindexes the rest: the remaining favourite moves to position 0 and no
        // card is left at 1.
        waitUntil("one page left", () -> viewpager.getAdapter().getCount() == 1 && card(activity, 0) != null && card(activity, 1) == null);
        assertEquals(1, favorites.getFavorites(TestSupport.COLLECTION_ID).size());
        // The favourite left in storage is the other row, which shows the clicked card removed its
        // own row.
        assertFalse(removed.equals(favorites.getFavorites(TestSupport.COLLECTION_ID).get(0).photoId));

        card(activity, 0).view_click_favorite.performClick();
        // Unfavouriting the last page switches to the empty state view, with an adapter of 0
        // items.
        waitUntil("the empty view", () -> visible(activity, R.id.state_view_empty));
        assertEquals(0, viewpager.getAdapter().getCount());
        // The retry control inside the empty view reloads, and the test expects the success view
        // to come back after it.
        activity.findViewById(R.id.state_view_empty).findViewById(R.id.clickview_retry).performClick();
        waitUntil("reloaded", () -> visible(activity, R.id.state_view_success));
    }
}
