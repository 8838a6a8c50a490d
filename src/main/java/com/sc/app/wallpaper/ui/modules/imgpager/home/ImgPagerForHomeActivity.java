/*
 * Full-screen pager opened from the home list, showing wallpapers one page at a time with a
 * favorite toggle on each page. onCreate reads the start position and paging state from intent
 * extras, then wires the adapter, a click listener and a page-change listener to an
 * ImgPagerPresenterImpl. The presenter then calls back into the ImgPagerView methods:
 * showWallpapers fills the adapter and jumps to the start position, and appendWallpapers adds
 * later pages. Favorite clicks go out through the presenter and come back through
 * showFavoriteChanged, which posts an EventBus event and notifies the page that was clicked.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.sc.app.wallpaper.adapter.ImgPagerAdapter;
import com.sc.app.wallpaper.bean.FavoriteClickListener;
import com.sc.app.wallpaper.bean.FavoriteOnChangeListener;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseActivity2;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;

import app.wallpaper.lib.core.R;
import app.ui.ids.ViewIds;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ImgPager for home page
 */
public class ImgPagerForHomeActivity extends BaseActivity2 implements ImgPagerView {
    ImgPagerPresenter presenter;
    ImgPagerAdapter adapter;
    /**
     * Index to select once the first list arrives; the intent extra defaults it to 0.
     */
    int position = 0;
    /**
     * Read from the intent and passed to the presenter, which only logs it.
     */
    int totalSize; //总数据
    int page; //起始页
    int pageSize; //每页数据
    FavoriteOnChangeListener favoriteChangeListener; //收藏状态变化
    /**
     * Handed to every page through the adapter; it keeps the latest page's change listener so the
     * asynchronous result can be routed back.
     */
    FavoriteClickListener favoriteClickListener; //收藏点击

    /**
     * Assigned by ImgPagerForHomeActivity_ViewBinding, so it must be bound before onCreate
     * configures it below.
     */
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_pager);
        EventTracker.trackEvent(EventType.event_home_enter_pager_activity);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        position = getIntent().getIntExtra("BUNDLE_KEY_POS", 0);
        totalSize = getIntent().getIntExtra("BUNDLE_KEY_SIZE", 0);
        page = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        pageSize = getIntent().getIntExtra("BUNDLE_KEY_PAGE_SIZE", 0);

        int paddingEnd = ScreenUtils.dpToPx(this, 30.0F);
        // Integer division runs before the multiply: if dpToPx returns 90, paddingY is 90 / 4 =
        // 22, times 3 = 66, not 67.5.
        int paddingY = paddingEnd / 4 * 3;
        viewpager.setPadding(paddingEnd, paddingY, paddingEnd, paddingY);
        // With clipping off, neighbouring pages show inside the padding, and the margin is half
        // the side padding (45 px in the example above).
        viewpager.setClipToPadding(false);
        viewpager.setPageMargin(paddingEnd / 2);
        viewpager.setOffscreenPageLimit(5);
        presenter = new ImgPagerPresenterImpl(this);
        favoriteClickListener = new FavoriteClickListener() {
            @Override
            public void onFavoriteClicked(TableWallpaper tableWallpaper, int position, boolean isFavorite, FavoriteOnChangeListener l) {
                // Only the most recent clicker's listener is kept; showFavoriteChanged reports to
                // it. If the activity is not alive, the click is dropped and nothing is stored in
                // the wallpaper.
                favoriteChangeListener = l;
                if (isReady()) presenter.toggleFavorite(tableWallpaper, position, isFavorite);
            }
        };
        adapter = new ImgPagerAdapter(getSupportFragmentManager(), favoriteClickListener);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 40 items, selecting index 34 leaves 40 - 35 = 5 items after it, so
                // a page is requested. The loading check matters because loadPage clears all
                // pending requests, so a second call would cancel the one in flight.
                Logger.d("pos=" + position + ", total=" + adapter.getCount() + ", isloadingpage=" + presenter.isLoading());
                // load the next page when at most 5 items remain after the current one
                if (adapter.getCount() - (position + 1) <= 5 && !presenter.isLoading()) {
                    Logger.d("will load more!!");
                    presenter.loadMore();
                }
            }
        });
        // Runs after the adapter is attached, because the first result calls adapter.setItems and
        // viewpager.setCurrentItem.
        presenter.initPaging(position, totalSize, page, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending loads and favorite updates so their callbacks do not reach this
        // destroyed activity.
        presenter.refresh();
    }

    @Override
    public Context getHostContext() {
        return asContext();
    }

    @Override
    public boolean isReady() {
        return isAlive();
    }

    @Override
    public void showFavoriteChanged(TableWallpaper tableWallpaper, int pos, Boolean favorite) {
        Logger.d("data=" + tableWallpaper + ",pos=" + pos + ", isfavorite=" + favorite);
        EventBus.getDefault().post(new EventPagerFavoriteChanged(tableWallpaper, favorite));
        // favoriteChangeListener is assigned in the click listener before toggleFavorite runs, so
        // it is set whenever the presenter reports a result.
        favoriteChangeListener.onFavoriteChanged(tableWallpaper.photoId, pos, favorite);
    }

    @Override
    public void showMessage(String msg) {
        Logger.e("message=" + msg);
        ScreenUtils.showToast(asContext(), msg);
    }

    @Override
    public void showWallpapers(List<TableWallpaper> data) {
        Logger.d("list.size=" + data.size());
        setViewState(BaseFragment.ViewState.SUCCESS);
        adapter.setItems(data);
        // Selected only after the items are set; the adapter had nothing to show at that index
        // before.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void showLoading() {
        setViewState(BaseFragment.ViewState.LOADING);
    }

    @Override
    public void appendWallpapers(List<TableWallpaper> data) {
        Logger.d("list.size=" + data.size());
        // Adds pages without calling setCurrentItem, so the user stays on the current page.
        adapter.addItems(data);
    }
}
