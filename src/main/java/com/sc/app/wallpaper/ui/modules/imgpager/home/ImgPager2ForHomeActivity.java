/*
 * Shows home wallpapers in a vertical ViewPager2 and serves as the view that an
 * ImgPagerPresenterImpl drives. onCreate reads the start position and paging values from the
 * Intent and builds the adapter and page callback, then passes those values to
 * presenter.initPaging. The presenter answers through showLoading, showWallpapers and
 * appendWallpapers. Favorite taps on a page go through favoriteClickListener to
 * presenter.toggleFavorite, and the result comes back through showFavoriteChanged. onPageSelected
 * asks for more items as the user nears the end of the loaded list.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.sc.app.wallpaper.adapter.ImgPage2PagerAdapter;
import com.sc.app.wallpaper.bean.FavoriteClickListener;
import com.sc.app.wallpaper.bean.FavoriteOnChangeListener;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseActivity2;
import com.sc.app.wallpaper.ui.base.BaseFragment.ViewState;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;

import org.greenrobot.eventbus.EventBus;

import app.wallpaper.lib.core.R;
import app.ui.ids.ViewIds;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.MainThread;
import app.ui.ids.core.util.ScreenUtils;

import java.util.List;

public class ImgPager2ForHomeActivity extends BaseActivity2 implements ImgPagerView {

    /**
     * Assigned by ImgPager2ForHomeActivity_ViewBinding, never in this class; onCreate reads it, so
     * it must be set before onCreate reaches setOrientation.
     */
    ViewPager2 viewpager;

    /**
     * Index to show once the first list arrives; read from BUNDLE_KEY_POS and used by the delayed
     * jump in showWallpapers.
     */
    int position = 0;
    int size;
    int page;
    int pageSize;

    ImgPagerPresenter presenter;
    ImgPage2PagerAdapter adapter;
    FavoriteClickListener favoriteClickListener;
    /**
     * Set only inside favoriteClickListener, just before toggleFavorite, so it is the listener of
     * the page tapped last; showFavoriteChanged dereferences it, so that call must follow such a
     * tap.
     */
    FavoriteOnChangeListener favoriteChangeListener;

    @Override
    public void showFavoriteChanged(TableWallpaper wallpaper, int position, Boolean isFavorite) {
        Logger.debug("data=" + wallpaper + ",pos=" + position + ", isfavorite=" + isFavorite);
        // Broadcast the change on the default EventBus, then update the page that asked through
        // its own listener, keyed by photoId.
        EventBus.getDefault().post(new EventPagerFavoriteChanged(wallpaper, isFavorite));
        favoriteChangeListener.onFavoriteChanged(wallpaper.photoId, position, isFavorite);
    }

    @Override
    public void showMessage(String message) {
        Logger.info("message=" + message);
        ScreenUtils.showToast(asContext(), message);
    }

    @Override
    public boolean isReady() {
        return isAlive();
    }

    @Override
    public Context getHostContext() {
        return asContext();
    }

    @Override
    public void showWallpapers(List<TableWallpaper> items) {
        Logger.debug("list.size=" + items.size());
        setViewState(ViewState.SUCCESS);
        adapter.setItems(items);

        // Scroll to the initial position after a short delay
        Logger.debug("position=" + position);
        // Posted 50 ms later on the main-thread handler so it runs after setItems has returned;
        // false jumps straight to the page without a scroll animation, and position is the Intent
        // field, not a callback index.
        MainThread.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpager.setCurrentItem(position, false);
            }
        }, 50);
    }

    @Override
    public void showLoading() {
        setViewState(ViewState.LOADING);
    }

    @Override
    public void appendWallpapers(List<TableWallpaper> items) {
        Logger.debug("list.size=" + items.size());
        adapter.addItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_pager2);
        EventTracker.trackEvent(EventType.event_home_enter_pager_activity);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Missing extras fall back to 0, so without BUNDLE_KEY_POS the pager opens at the first
        // item.
        position = getIntent().getIntExtra("BUNDLE_KEY_POS", 0);
        size = getIntent().getIntExtra("BUNDLE_KEY_SIZE", 0);
        page = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        pageSize = getIntent().getIntExtra("BUNDLE_KEY_PAGE_SIZE", 0);
        // Four pages stay bound on each side of the visible one.
        viewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewpager.setOffscreenPageLimit(4);

        presenter = new ImgPagerPresenterImpl(this);
        favoriteClickListener = new FavoriteClickListener() {
            @Override
            public void onFavoriteClicked(TableWallpaper data, int pos, boolean isFavorite,
                                          FavoriteOnChangeListener listener) {
                // Stored even when the activity is no longer alive, but the toggle only runs while
                // it is.
                favoriteChangeListener = listener;
                if (isAlive()) {
                    presenter.toggleFavorite(data, pos, isFavorite);
                }
            }
        };
        adapter = new ImgPage2PagerAdapter(this, favoriteClickListener);
        viewpager.setAdapter(adapter);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.debug("pos=" + position + ", total=" + adapter.getCount() + ", isloadingpage=" + presenter.isLoading());
                // Load more when five or fewer items remain after the selected one: with 20 items,
                // index 14 leaves 20 - 15 = 5 and loads, and index 13 leaves 6 and does not. The
                // isLoading check stops repeat requests while one load runs.
                if (adapter.getCount() - (position + 1) <= 5) {
                    if (!presenter.isLoading()) {
                        Logger.debug("will load more!!");
                        presenter.loadMore();
                    }
                }
            }
        });

        // Called last so that adapter, viewpager and the callback exist when the presenter calls
        // back.
        presenter.initPaging(position, size, page, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

}
