/*
 * Full-screen vertical pager over home wallpapers, driven by an ImgPagerPresenterImpl as in
 * ImgPager2ForHomeActivity, with buttons to download, set as wallpaper and mark a favorite. start
 * packs the position and paging values into the Intent that onCreate reads back. onCreate sizes
 * the bottom spacer, sets the system-bar flags and builds the adapter and page callback, then asks
 * the presenter for the first page. Each page selection refreshes the two heart buttons from that
 * page's item and may request more items. togglePreviewMode hides or restores the bottom controls
 * and system bars, and previewing holds the current state.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager2.widget.ViewPager2;

import com.sc.app.wallpaper.adapter.FullscreenPagerAdapter;
import com.sc.app.wallpaper.bean.FullscreenInterface;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseActivity2;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.ImageTools;
import com.sc.app.wallpaper.utils.app.WallpaperUtils;

import org.greenrobot.eventbus.EventBus;

import androidx.core.view.ViewCompat;

import app.wallpaper.lib.core.R;
import app.ui.ids.StringResources;
import app.ui.ids.ViewIds;
import app.ui.ids.core.util.ResultCallback;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.MainThread;
import app.ui.ids.core.util.ScreenUtils;

import java.io.File;
import java.util.List;

public class ImgPager2FullscreenForHomeActivity extends BaseActivity2 implements ImgPagerView, FullscreenInterface {

    /**
     * These view fields are assigned by ImgPager2FullscreenForHomeActivity_ViewBinding;
     * updateFavoriteButtons and the page callback read the heart buttons.
     */
    ViewPager2 viewpager;
    View progress_wheel;
    LinearLayout viewgroup_bottom;
    FrameLayout transparent_viewgroup;

    View btn_heart_checked;
    View btn_heart_uncheck;
    View btn_set_as_wallpaper_directly;

    FullscreenPagerAdapter adapter;
    ImgPagerPresenterImpl presenter;
    int position = 0;
    int size;
    int page;
    int pageSize;
    /**
     * True while the bars and bottom controls are hidden; togglePreviewMode derives the next state
     * from it and setPreviewMode stores it.
     */
    boolean previewing = false;

    /**
     * The Intent keys must match those read in onCreate; any left out become 0 there.
     */
    public static void start(Context context, int pos, int size, int page, int pageSize) {
        Intent intent = new Intent(context, ImgPager2FullscreenForHomeActivity.class);
        intent.putExtra("BUNDLE_KEY_POS", pos);
        intent.putExtra("BUNDLE_KEY_SIZE", size);
        intent.putExtra("BUNDLE_KEY_PAGE", page);
        intent.putExtra("BUNDLE_KEY_PAGE_SIZE", pageSize);
        context.startActivity(intent);
    }

    private void updateFavoriteButtons(TableWallpaper item) {
        // Exactly one heart is visible, and INVISIBLE rather than GONE keeps both in the layout.
        btn_heart_checked.setVisibility(item.isFavorite ? View.VISIBLE : View.INVISIBLE);
        btn_heart_uncheck.setVisibility(item.isFavorite ? View.INVISIBLE : View.VISIBLE);
    }

    private TableWallpaper getCurrentWallpaper() {
        // Uses the pager's current index, so the action buttons act on the page shown at click
        // time, and that index must be in range of the adapter's items.
        return adapter.getItem(viewpager.getCurrentItem());
    }

    private void applyTransparentHeight() {
        int navigationHeight = ScreenUtils.getNavigationBarHeight(this);
        // With a hardware menu key the spacer gets height 0, otherwise the navigation bar height.
        // The cast requires transparent_viewgroup's parent to be a LinearLayout.
        if (ViewConfiguration.get(this).hasPermanentMenuKey()) {
            ((LinearLayout.LayoutParams) transparent_viewgroup.getLayoutParams()).height = 0;
        } else {
            ((LinearLayout.LayoutParams) transparent_viewgroup.getLayoutParams()).height = navigationHeight;
        }
    }

    private void setAsWallpaper() {
        WallpaperUtils.downloadImage(this, getCurrentWallpaper().getPagerUrl());
    }

    private void downloadWallpaper() {
        // Two steps: fetch the file first, then ask for storage permission with request code 100,
        // and save only when the Runnable runs.
        WallpaperUtils.downloadFile(this, getCurrentWallpaper().getPagerUrl(), new ResultCallback<File>() {
            @Override
            public void onSuccess(final File file) {
                WallpaperUtils.requestStoragePermission(asActivity(), 100, new Runnable() {
                    @Override
                    public void run() {
                        WallpaperUtils.saveImage(asActivity(), file);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Here a failed download is only printed; downloadFile has shown its toast.
                e.printStackTrace();
            }
        });
    }

    public void showTooltip(View view, String message) {
        Logger.debug("");
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        // The toast is measured before show with unspecified specs, so its natural width and
        // height can place it above the view.
        Toast cheatSheet = Toast.makeText(this, message,
                Toast.LENGTH_SHORT);
        cheatSheet.getView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        Logger.debug("measured  width=" + cheatSheet.getView().getMeasuredWidth() + ",height=" + cheatSheet.getView().getMeasuredHeight() + ",view.getTop=" + view.getTop());

        int tooltipWidth = cheatSheet.getView().getMeasuredWidth();
        int tooltipHeight = cheatSheet.getView().getMeasuredHeight();
        // x centres the toast over the view: screen x 100, width 80 and toast width 120 give
        // 100 + 40 - 60 = 80. y is the view's screen top minus the toast height minus the view
        // height: 1800 - 60 - 96 = 1644.
        cheatSheet.setGravity(Gravity.START | Gravity.TOP, xy[0] + view.getWidth() / 2 - tooltipWidth / 2,
                xy[1] - tooltipHeight - view.getHeight());
        cheatSheet.show();

    }

    @Override
    public void showFavoriteChanged(TableWallpaper data, int position, Boolean isFavorite) {
        // There is no per-page listener here, unlike ImgPager2ForHomeActivity; the event and the
        // heart buttons are the only feedback.
        EventBus.getDefault().post(new EventPagerFavoriteChanged(data, isFavorite));
        Logger.debug("data=" + data);
        Logger.debug("position=" + position);
        Logger.debug("isFavorite=" + isFavorite);
        // The buttons follow data.isFavorite, not the isFavorite argument.
        updateFavoriteButtons(data);
    }

    @Override
    public void showMessage(String message) {
        Logger.info("message=" + message);
        ScreenUtils.showToast(asContext(), message);
    }

    public void setPreviewMode(boolean isPreviewing) {
        Logger.debug("isPreviewing=" + isPreviewing);
        // Stored before the flags are applied, so the next togglePreviewMode starts from this
        // state.
        previewing = isPreviewing;
        final View decorView = getWindow().getDecorView();
        // Hide or restore the system bars
        if (isPreviewing) {
            // API 15 to 18 only hides the status bar, because these flags lack HIDE_NAVIGATION.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Pre-Kitkat
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //Android Kitkat
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                // On 19 and above the navigation bar is hidden too, and IMMERSIVE_STICKY lets a
                // swipe show the bars briefly before they hide again, without leaving preview.
                decorView.setSystemUiVisibility(uiOptions);
            } else {
                // Lower API version, do nothing
            }
        } else {
            // Leaving preview keeps the LAYOUT_ flags from the preview branch and drops the hide
            // flags, so the bars return while the content keeps the same full-screen layout.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Pre-Kitkat
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //Android Kitkat
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            } else {
                // Lower API version, do nothing
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //lollipop
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public boolean isReady() {
        return isAlive();
    }

    @Override
    public Context getHostContext() {
        // Returns the activity itself, whereas ImgPager2ForHomeActivity returns asContext().
        return this;
    }

    @Override
    public void showWallpapers(List<TableWallpaper> items) {
        // The progress view stands in for the setViewState calls used by ImgPager2ForHomeActivity.
        progress_wheel.setVisibility(View.GONE);
        adapter.setItems(items);

        // Scroll to the initial position after a short delay
        Logger.debug("position=" + position);
        // Same delayed, non-animated jump to the Intent position as in ImgPager2ForHomeActivity.
        MainThread.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpager.setCurrentItem(position, false);
            }
        }, 50);
    }

    @Override
    public void showLoading() {
        progress_wheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendWallpapers(List<TableWallpaper> list) {
        Logger.debug("list.size=" + list.size());
        adapter.addItems(list);
    }

    @Override
    public int getPagerCurrentItem() {
        // The same index that getCurrentWallpaper uses.
        return viewpager.getCurrentItem();
    }

    public void onClick(View v) {
        // Download and set-as-wallpaper run and return only when ImageTools.isSignatureValid() is
        // true; otherwise they fall out of the chain to the tracking call at the end.
        if (v.getId() == ViewIds.btn_download) {
            if (ImageTools.isSignatureValid()) {
                EventTracker.trackEvent(EventType.event_detail_download_wallpaper);
                downloadWallpaper();
                return;
            }
        } else if (v.getId() == ViewIds.btn_set_as_wallpaper_directly) {
            if (ImageTools.isSignatureValid()) {
                EventTracker.trackEvent(EventType.event_detail_set_wallpaper);
                setAsWallpaper();
                return;
            }
        } else if (v.getId() == ViewIds.btn_heart_checked) {
            // The checked heart passes false and the unchecked one passes true, so the flag is the
            // opposite of the state the tapped button shows; neither heart depends on the
            // signature check.
            presenter.toggleFavorite(getCurrentWallpaper(), viewpager.getCurrentItem(), false);
            return;
        } else if (v.getId() == ViewIds.btn_heart_uncheck) {
            presenter.toggleFavorite(getCurrentWallpaper(), viewpager.getCurrentItem(), true);
            return;
        } else {
            // Any other view returns without tracking anything.
            return;
        }

        // Reached only when the signature check failed
        EventTracker.trackEvent(EventType.event_signature_not_match);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_pager2_fullscreen);
        EventTracker.trackEvent(EventType.event_home_enter_pager_activity);

        // Same keys that start writes; absent extras read as 0.
        position = getIntent().getIntExtra("BUNDLE_KEY_POS", 0);
        size = getIntent().getIntExtra("BUNDLE_KEY_SIZE", 0);
        page = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        pageSize = getIntent().getIntExtra("BUNDLE_KEY_PAGE_SIZE", 0);

        // Spacer height and bar flags are set before the pager is built.
        applyTransparentHeight();
        setPreviewMode(false);

        adapter = new FullscreenPagerAdapter(this, this);
        viewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(4);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.debug("pos=" + position + ", total=" + adapter.getCount() + ", isloadingpage=" + presenter.isLoading());
                // getItem must return an item for each selected index, because
                // updateFavoriteButtons reads isFavorite from it without a null check.
                final TableWallpaper item = adapter.getItem(position);
                updateFavoriteButtons(item);
                // Same rule as ImgPager2ForHomeActivity: with 30 items, index 24 leaves 30 - 25 =
                // 5 and loads more unless a load is already running.
                if (adapter.getCount() - (position + 1) <= 5) {
                    if (!presenter.isLoading()) {
                        Logger.debug("will load more!!");
                        presenter.loadMore();
                    }
                }
            }
        });

        // Assigned after the callback is registered, and the callback reads presenter, so no page
        // may be selected before this line; initPaging runs last so the adapter and views exist
        // for its callbacks.
        presenter = new ImgPagerPresenterImpl(this);
        presenter.initPaging(position, size, page, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    /**
     * Returning true consumes each long press, so the view does not also run its click; the
     * btn_heart_checked branch does nothing.
     */
    public boolean onLongClick(View view) {
        if (view.getId() == ViewIds.btn_download) {
            showTooltip(view, getString(StringResources.action_download));
        } else if (view.getId() == ViewIds.btn_heart_checked) {

        } else if (view.getId() == ViewIds.btn_set_as_wallpaper_directly) {
            showTooltip(view, getString(StringResources.action_set_as_wallpaper));
        }
        return true;
    }

    @Override
    public void togglePreviewMode() {
        // The new state is computed here, but only setPreviewMode stores it, after the animation
        // has started.
        boolean isPreviewing = !previewing;
        Logger.debug("isPreviewing=" + isPreviewing);

        int navigationHeight = ScreenUtils.getNavigationBarHeight(this);
        if (isPreviewing) {
            // Slides the bottom controls down by the navigation bar height while fading them out:
            // with a 126 px bar they end 126 px lower at alpha 0. The else branch returns them to
            // offset 0 and alpha 1.
            ViewCompat.animate(viewgroup_bottom).translationY(navigationHeight).alpha(0.0F).setInterpolator(new FastOutSlowInInterpolator()).start();
        } else {
            ViewCompat.animate(viewgroup_bottom).translationY(0.0F).alpha(1.0F).setInterpolator(new FastOutSlowInInterpolator()).start();
        }
        setPreviewMode(isPreviewing);
    }
}
