/*
 * Shows favorite wallpapers as fragment pages in a horizontal ViewPager under a toolbar, loading
 * them through FavoritePresenterImpl. A heart tap on a page reaches the presenter through
 * clickListener, which also keeps that page's FavoriteOnChangeListener. When the presenter reports
 * a change, the activity posts an EventPagerFavoriteChanged. An unfavorite drops the page, while a
 * favorite is passed back to the kept listener. The view state goes to LOADING in onCreate and to
 * SUCCESS once showWallpapers fills the adapter.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.favorite;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.sc.app.wallpaper.adapter.ImgPagerAdapter;
import com.sc.app.wallpaper.bean.FavoriteClickListener;
import com.sc.app.wallpaper.bean.FavoriteOnChangeListener;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseActivity2;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;

import app.wallpaper.lib.core.R;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ImgPagerForFavoriteActivity extends BaseActivity2 implements FavoriteView {

    ViewPager viewpager;

    ImgPagerAdapter adapter;

    int startPosition = 0;

    FavoritePresenter presenter;

    @Override
    public void onFavoriteChanged(TableWallpaper data, int position, Boolean isFavorite) {
        Logger.d("data="+data+",pos="+position+", isfavorite="+isFavorite);
        EventBus.getDefault().post(new EventPagerFavoriteChanged(data, isFavorite));
        // An unfavorite removes the page at that position while any pages remain. Once no page is
        // left, it shows the empty view with a reload as the retry action.
        if ( isFavorite == false ) {
            if (adapter.getCount() > 0) {
                adapter.removeItem(position);
            }
            if (adapter.getCount() == 0) {
                showEmpty(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadFavorites();
                    }
                });
            }
        } else {
            // The listener belongs to the page clicked most recently. It receives the photo id,
            // the position and the new state.
            if ( changeListener != null ) {
                changeListener.onFavoriteChanged(data.photoId, position, isFavorite);
            }
        }

    }

    @Override
    public void showMessage(String message) {
        ScreenUtils.showToast(getHostContext(),message);
    }

    @Override
    public void showWallpapers(List<TableWallpaper> data) {
        setViewState(BaseFragment.ViewState.SUCCESS);
        adapter.setItems(data);
        viewpager.setCurrentItem(startPosition);
    }

    @Override
    public Context getHostContext() {
        return asContext();
    }

    /**
     * Replaced on every heart click, so only the page that clicked last is told of a favorite.
     */
    FavoriteOnChangeListener changeListener;

    FavoriteClickListener clickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_pager);

        EventTracker.trackEvent(EventType.event_favorite_enter_pager_activity);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        startPosition = getIntent().getIntExtra("BUNDLE_KEY_POS", 0);
        // Pages are inset 30dp at the sides and three quarters of that at top and bottom, with
        // half of it between pages. At 60px for 30dp, the vertical inset is 60 / 4 * 3 = 45px and
        // the margin is 30px. Integer division rounds down first, so 62px also gives 15 * 3 = 45.
        int padding = ScreenUtils.dpToPx(this, 30f);
        int verticalPadding = (padding / 4) * 3;
        viewpager.setPadding(padding, verticalPadding, padding, verticalPadding);
        // With clipToPadding false, neighbouring pages draw inside the padding, so their edges
        // show beside the current page.
        viewpager.setClipToPadding(false);
        viewpager.setPageMargin(padding / 2);
        viewpager.setOffscreenPageLimit(5);

        presenter = new FavoritePresenterImpl(this);

        clickListener = new FavoriteClickListener() {
            @Override
            public void onFavoriteClicked(TableWallpaper data, int pos, boolean isSaved, FavoriteOnChangeListener outChangeListener) {
                changeListener = outChangeListener;
                // The toggle is skipped when isAlive() is false, but changeListener has already
                // been replaced.
                if ( isAlive() ) {
                    presenter.toggleFavorite(new TableFavorite(data), pos, isSaved);
                }
            }
        };

        adapter = new ImgPagerAdapter(getSupportFragmentManager(), clickListener);
        viewpager.setAdapter(adapter);

        setViewState(BaseFragment.ViewState.LOADING);
        presenter.loadFavorites();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("");
        // Disposes the presenter's subscriptions so no result reaches this activity after it is
        // destroyed.
        presenter.refresh();
    }
}
