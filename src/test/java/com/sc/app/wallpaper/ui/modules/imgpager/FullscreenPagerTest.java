/*
 * Tests the two fullscreen ViewPager2 pagers, one over stored home rows and one over favourites,
 * through their heart, download and set-as-wallpaper controls. openHomePager stores page 1 and
 * opens the home pager at 3. It waits until the adapter, the current item and the "f3" fragment
 * all exist, so later lookups on the page find something. One test enters from the MainActivity
 * grid instead, to check the intent the grid builds and that paging in the pager also grows the
 * grid. The download test first shows both buttons refused, then calls the private actions by name
 * with the write permission granted.
 */
package com.sc.app.wallpaper.ui.modules.imgpager;

import static com.sc.app.wallpaper.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.adapter.FullscreenPagerAdapter;
import com.sc.app.wallpaper.adapter.ImageHomeGridItemsAdapter;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.MainActivity;
import com.sc.app.wallpaper.ui.modules.home.HomeDataSource;
import com.sc.app.wallpaper.ui.modules.home.HomeRepositoryImpl;
import com.sc.app.wallpaper.ui.modules.imgpager.favorite.ImgPager2FullscreenForFavActivity;
import com.sc.app.wallpaper.ui.modules.imgpager.home.ImgPager2FullscreenForHomeActivity;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.ImageTools;
import com.umeng.analytics.MobclickAgent;

import app.wallpaper.repository.FavoriteRepository;
import app.wallpaper.lib.core.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The fullscreen pagers over stored rows and favourites, download and set as wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenPagerTest {
    Application app;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }


    /**
     * Shared with CardPagerTest. An id missing from the layout makes findViewById return null, and
     * then this throws, so it suits only views the layout always contains.
     */
    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Relies on FragmentStateAdapter's "f" + item id tag. A position whose page has not been
     * created yet throws here.
     */
    static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** Stores page 1 of the collection as the Home grid does and opens the pager at position 3. */
    ImgPager2FullscreenForHomeActivity openHomePager() {
        // The pager's intent carries only position and page extras, never rows, so the page must
        // be stored before the activity is built.
        new HomeRepositoryImpl(app).fetchAndStorePage(1, 20);
        Intent intent = new Intent(app, ImgPager2FullscreenForHomeActivity.class)
                .putExtra("BUNDLE_KEY_POS", 3).putExtra("BUNDLE_KEY_SIZE", 20)
                .putExtra("BUNDLE_KEY_PAGE", 1).putExtra("BUNDLE_KEY_PAGE_SIZE", 20);
        ImgPager2FullscreenForHomeActivity pager = Robolectric.buildActivity(ImgPager2FullscreenForHomeActivity.class, intent).setup().get();
        ViewPager2 viewpager = pager.findViewById(R.id.viewpager);
        // A count of 20 shows page 1 loaded, current item 3 shows the opening position was
        // applied, and the "f3" tag shows the page fragment exists.
        waitUntil("the pager at 3", () -> viewpager.getAdapter().getItemCount() == 20 && viewpager.getCurrentItem() == 3
                && pager.getSupportFragmentManager().findFragmentByTag("f3") != null);
        return pager;
    }

    @Test
    public void homeGridTapOpensThePagerAtThatItemWhichPagesOnAndFeedsTheGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.recyclerView);
        ImageHomeGridItemsAdapter gridAdapter = (ImageHomeGridItemsAdapter) grid.getAdapter();
        waitUntil("grid page 1", () -> gridAdapter.getWallpaperCount() == 20);
        // Clicks item 3 of the grid. The intent its click starts is captured and replayed, rather
        // than built by hand.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        ImgPager2FullscreenForHomeActivity pager = Robolectric.buildActivity(ImgPager2FullscreenForHomeActivity.class, intent).setup().get();
        ViewPager2 viewpager = pager.findViewById(R.id.viewpager);
        FullscreenPagerAdapter adapter = (FullscreenPagerAdapter) viewpager.getAdapter();
        waitUntil("the pager at 3", () -> adapter.getCount() == 20 && viewpager.getCurrentItem() == 3);
        // The pager and the grid show the same photo at index 3.
        assertEquals(gridAdapter.getWallpapers().get(3).photoId, adapter.getItem(3).photoId);

        // Jumping to 15 without a smooth scroll brings the pager near the end of its 20 items, and
        // it fetches page 2. The grid's count reaching 40 as well shows that both share the loaded
        // rows.
        viewpager.setCurrentItem(15, false);
        waitUntil("page 2 in pager and grid", () -> adapter.getCount() == 40 && gridAdapter.getWallpaperCount() == 40);
        // Index 20 is the first row of page 2, and it is the same in both adapters.
        assertEquals("img21.jpg", adapter.getItem(20).photoId);
        assertEquals("img21.jpg", gridAdapter.getWallpapers().get(20).photoId);
    }

    @Test
    public void heartStoresTheFavouriteAndATapOnTheImageFlipsPreviewMode() {
        ImgPager2FullscreenForHomeActivity pager = openHomePager();
        // The row behind the page at 3 is read before the click, so the favourite check afterwards
        // uses that same row.
        TableWallpaper item = ((FullscreenPagerAdapter) ((ViewPager2) pager.findViewById(R.id.viewpager)).getAdapter()).getItem(3);
        assertTrue(visible(pager, R.id.btn_heart_uncheck));
        pager.findViewById(R.id.btn_heart_uncheck).performClick();
        waitUntil("the checked heart", () -> visible(pager, R.id.btn_heart_checked));
        assertFalse(visible(pager, R.id.btn_heart_uncheck));
        assertTrue(new HomeDataSource(app).isFavorite(item));
        // A long click on download is handled (it returns true) and shows the button's label as a
        // toast.
        assertTrue(pager.findViewById(R.id.btn_download).performLongClick());
        assertEquals("Download", ShadowToast.getTextOfLatestToast());

        View bottom = pager.findViewById(R.id.viewgroup_bottom);
        // The first tap on the image fades the bottom bar to alpha 0 and sets the fullscreen
        // system UI flag. The second tap restores both, including the bar's translation.
        page(pager, 3).findViewById(R.id.imgv_content).performClick();
        waitUntil("bar hidden", () -> bottom.getAlpha() == 0f);
        assertTrue((pager.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        page(pager, 3).findViewById(R.id.imgv_content).performClick();
        waitUntil("bar shown", () -> bottom.getAlpha() == 1f && bottom.getTranslationY() == 0f);
        assertEquals(0, pager.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void downloadIsRefusedByTheCheckAndBehindItSavesOpensAndSetsTheWallpaper() throws Exception {
        ImgPager2FullscreenForHomeActivity pager = openHomePager();
        // public folders under the external storage root, as on a device (the FileProvider's root)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Read after the directory change, so it is the folder the app writes to. It must already
        // exist and be empty, or list() gives null and the checks below fail.
        File folder = ImageTools.getDownloadDirectory();
        // EVENTS is a static list, cleared here so it holds only this test's events.
        MobclickAgent.EVENTS.clear();
        pager.findViewById(R.id.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.btn_set_as_wallpaper_directly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the two clicks logs exactly one signature mismatch and does nothing else: no
        // dialog opens and no file is written.
        assertEquals(List.of(EventType.event_signature_not_match.name(), EventType.event_signature_not_match.name()), MobclickAgent.EVENTS);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, folder.list().length);

        // With storage permission granted, the private actions are called by name, past the check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.call(pager, "downloadWallpaper");
        waitUntil("the snackbar", () -> pager.findViewById(R.id.button_positive) != null);
        // The only file in the freshly emptied folder is the download.
        File saved = folder.listFiles()[0];
        assertTrue(saved.length() > 0);
        // The snackbar text is the success template with {0} replaced by the saved file's absolute
        // path.
        assertEquals(app.getString(R.string.image_download_success_to_xxxx).replace("{0}", saved.getAbsolutePath()),
                ((TextView) pager.findViewById(R.id.message)).getText().toString());
        pager.findViewById(R.id.button_positive).performClick();
        // The snackbar action opens the file through a content URI, not a file path.
        Intent view = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());

        TestSupport.call(pager, "setAsWallpaper");
        waitUntil("the set-ok toast", () -> app.getString(R.string.wallpaper_is_set_ok).equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric's WallpaperManager shadow records the bitmap set for the system screen.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aDownloadTheStandInCannotServeToastsItsFailureAndSavesNothing() throws Exception {
        // Opens at 3, then points row 3's rawUrl at an image the server does not have. The page
        // still shows, and only the download fails.
        ImgPager2FullscreenForHomeActivity pager = openHomePager();
        ((FullscreenPagerAdapter) ((ViewPager2) pager.findViewById(R.id.viewpager)).getAdapter()).getItem(3).rawUrl =
                TestSupport.server().baseUrl() + "images/missing.jpg?ixid=1";
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.call(pager, "downloadWallpaper");
        String failed = app.getString(R.string.fail_to_load_image_error);
        waitUntil("the failure toast", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A dialog was shown during the download (getLatestDialog is not null here) and must be
        // closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ImageTools.getDownloadDirectory().list().length);
    }

    @Test
    public void favouritesPagerShowsTheFavouritesAndItsHeartRemovesOne() throws Exception {
        // Favouriting rows 0 to 2 of the stored page gives a pager of 3 pages, opened at the
        // second.
        List<TableWallpaper> stored = new HomeRepositoryImpl(app).fetchAndStorePage(1, 20).data;
        FavoriteRepository favorites = new FavoriteRepository(app);
        for (int i = 0; i < 3; i++) {
            favorites.toggleFavorite(stored.get(i), true);
        }
        Intent intent = new Intent(app, ImgPager2FullscreenForFavActivity.class).putExtra("BUNDLE_KEY_POS", 1);
        ImgPager2FullscreenForFavActivity pager = Robolectric.buildActivity(ImgPager2FullscreenForFavActivity.class, intent).setup().get();
        ViewPager2 viewpager = pager.findViewById(R.id.viewpager);
        FullscreenPagerAdapter adapter = (FullscreenPagerAdapter) viewpager.getAdapter();
        // On the favourites pager the heart starts checked, since every page is a favourite.
        waitUntil("favourites at 1", () -> adapter.getCount() == 3 && viewpager.getCurrentItem() == 1 && visible(pager, R.id.btn_heart_checked));
        TableWallpaper shown = adapter.getItem(1);

        pager.findViewById(R.id.btn_heart_checked).performClick();
        waitUntil("the unchecked heart", () -> visible(pager, R.id.btn_heart_uncheck));
        // Only the shown row is removed, and the other 2 favourites stay.
        assertFalse(favorites.isWallpaperFavorite(shown));
        assertEquals(2, favorites.getFavorites(TestSupport.COLLECTION_ID).size());
    }
}
