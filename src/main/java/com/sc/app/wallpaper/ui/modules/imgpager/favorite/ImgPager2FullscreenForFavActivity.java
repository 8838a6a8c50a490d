/*
 * Shows favorite wallpapers one per screen in a vertical ViewPager2, with heart, download and
 * set-as-wallpaper buttons along the bottom. onCreate sizes the bottom spacer, sets the system bar
 * flags and attaches the adapter. It then shows a progress wheel and asks FavoritePresenterImpl to
 * load; showWallpapers fills the adapter and jumps to the position from the intent. Heart taps go
 * to the presenter, whose onFavoriteChanged posts an EventPagerFavoriteChanged on EventBus and
 * redraws the hearts. Page changes redraw the hearts from the selected item, and togglePreviewMode
 * hides or restores the controls and system bars.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.favorite;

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

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager2.widget.ViewPager2;

import com.sc.app.wallpaper.adapter.FullscreenPagerAdapter;
import com.sc.app.wallpaper.bean.FullscreenInterface;
import com.sc.app.wallpaper.bean.PagerSourceEnum;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseActivity2;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.ImageTools;
import com.sc.app.wallpaper.utils.app.WallpaperUtils;

import app.wallpaper.lib.core.R;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.ResultCallback;
import app.ui.ids.core.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

public class ImgPager2FullscreenForFavActivity extends BaseActivity2 implements FavoriteView, FullscreenInterface {

    ViewPager2 viewpager;

    View progress_wheel;

    LinearLayout viewgroup_bottom;

    FrameLayout transparent_viewgroup;

    View btn_heart_checked;

    View btn_heart_uncheck;

    View btn_set_as_wallpaper_directly;

    FavoritePresenterImpl presenter;

    FullscreenPagerAdapter adapter;
    /**
     * True while the bottom controls and system bars are hidden. togglePreviewMode flips it, and
     * setPreviewMode writes it again.
     */
    boolean previewing = false;

    /**
     * Page to open once data arrives, read from the BUNDLE_KEY_POS extra; it is 0 when the extra
     * is absent.
     */
    int startPosition = 0;



    /**
     * Starts this screen with the page index under BUNDLE_KEY_POS, which onCreate reads back as
     * the start page, and with the source enum under BUNDLE_KEY_SOURCE.
     */
    public static void launch(Context context, PagerSourceEnum source, int pos) {
        Intent it = new Intent(context, ImgPager2FullscreenForFavActivity.class);
        it.putExtra("BUNDLE_KEY_POS", pos);
        it.putExtra("BUNDLE_KEY_SOURCE", source);
        context.startActivity(it);
    }

    @Override
    public int getPagerCurrentItem() {
        return viewpager.getCurrentItem();
    }

    @Override
    public void onFavoriteChanged(TableWallpaper data, int position, Boolean isFavorite) {
        Logger.d("data="+data+",pos="+position+", isfavorite="+isFavorite);
        // Posts the change on EventBus so other subscribers can update their own copy of this
        // wallpaper, then redraws the hearts from the flag set on data.
        EventBus.getDefault().post(new EventPagerFavoriteChanged(data, isFavorite));
        data.isFavorite = isFavorite;
        updateHeartButtons(data);
    }

    private void updateHeartButtons(TableWallpaper data) {
        // Exactly one heart is visible at a time. INVISIBLE, rather than GONE, keeps the space of
        // the hidden heart so the layout does not shift when they swap.
        btn_heart_checked.setVisibility(data.isFavorite ? View.VISIBLE : View.INVISIBLE);
        btn_heart_uncheck.setVisibility(data.isFavorite ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Logger.e("message="+message);
        ScreenUtils.showToast(asContext(),message);
    }

    @Override
    public void showWallpapers(List<TableWallpaper> data) {
        hideProgress();
        adapter.setItems(data);
        // This follows setItems because ViewPager2 ignores setCurrentItem while the adapter has no
        // items. A start position past the end is clamped to the last page.
        viewpager.setCurrentItem(startPosition);
    }


    /**
     * Sets the decor view's system UI flags for the given mode. In preview on API levels after
     * ICE_CREAM_SANDWICH up to JELLY_BEAN_MR2, content is laid out full screen and the status bar
     * is hidden. From KITKAT the flags also hide the navigation bar, dim it to low profile and use
     * sticky immersive mode, so bars swiped in hide again. Older levels return with the field set
     * but the flags unchanged.
     */
    public void setPreviewMode(boolean isPreview) {
        Logger.d("isPreviewing="+isPreview);
        this.previewing = isPreview;
        final View decorView = getWindow().getDecorView();
        int visibilityTemp;

        if ( isPreview ) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                visibilityTemp = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                visibilityTemp = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                return;
            }
            decorView.setSystemUiVisibility(visibilityTemp);

        } else {

            // Leaving preview keeps the layout flags, so content is still drawn behind the bars,
            // but drops the hide flags so both bars show again. From LOLLIPOP both bars are also
            // made transparent over the image.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                visibilityTemp = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(visibilityTemp);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                visibilityTemp = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(visibilityTemp);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        }

    }

    @Override
    public Context getHostContext() {
        // The presenter builds its repository from this context.
        return this;
    }

    public void onClick(View v) {
        // Download and set-as-wallpaper run only when ImageTools.isSignatureValid() is true.
        // Otherwise only the mismatch event is tracked and nothing else happens.
        if ( v.getId() == R.id.btn_download ) {
            if ( ImageTools.isSignatureValid() ) {
                EventTracker.trackEvent(EventType.event_detail_download_wallpaper);
                downloadWallpaper();
                return;
            }
            EventTracker.trackEvent(EventType.event_signature_not_match);
        } else if ( v.getId() == R.id.btn_set_as_wallpaper_directly ) {
            if ( ImageTools.isSignatureValid() ) {
                EventTracker.trackEvent(EventType.event_detail_set_wallpaper);
                setAsWallpaper();
                return;
            }
            EventTracker.trackEvent(EventType.event_signature_not_match);
        } else if ( v.getId() == R.id.btn_heart_checked ) {
            // A checked heart means the page is a favorite, so tapping it asks the presenter for
            // false (unfavorite). The unchecked heart asks for true. In both cases the pager's
            // current index is passed as the position.
            TableWallpaper data = getCurrentWallpaper();
            presenter.toggleFavorite(new TableFavorite(data), viewpager.getCurrentItem(), false);
        } else if ( v.getId() == R.id.btn_heart_uncheck ) {
            TableWallpaper data = getCurrentWallpaper();
            presenter.toggleFavorite(new TableFavorite(data), viewpager.getCurrentItem(), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_pager2_fullscreen);

        EventTracker.trackEvent(EventType.event_favorite_enter_pager_activity);

        startPosition = getIntent().getIntExtra("BUNDLE_KEY_POS", 0);
        // Sizes the spacer first. setPreviewMode(false) then draws content behind the bars while
        // leaving them visible.
        updateTransparentViewHeight();
        setPreviewMode(false);
        adapter = new FullscreenPagerAdapter(this, this);
        viewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewpager.setAdapter(adapter);
        // With vertical paging, up to 4 pages on each side of the current one are kept created, so
        // nearby images are ready before a swipe.
        viewpager.setOffscreenPageLimit(4);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.d("pos="+position+", total="+adapter.getItemCount());
                // Each newly selected page redraws the hearts from that item's isFavorite flag.
                TableWallpaper data = adapter.getItem(position);
                updateHeartButtons(data);
            }
        });
        // The presenter is created last. Loading starts with the progress wheel showing, and
        // showWallpapers hides it on success.
        presenter = new FavoritePresenterImpl(this);
        showProgress();
        presenter.loadFavorites();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions stops pending loads or toggles from calling back
        // into this destroyed activity.
        presenter.refresh();
    }

    private void showProgress() {
        progress_wheel.setVisibility(View.VISIBLE);
    }
    private void hideProgress() {
        progress_wheel.setVisibility(View.GONE);
    }

    /**
     * The spacer height is 0 on devices with a hardware menu key and the navigation bar height
     * otherwise, so the bottom controls sit above that bar.
     */
    private void updateTransparentViewHeight() {
        boolean hasMenuKey = ViewConfiguration.get(this)
                .hasPermanentMenuKey();

        if(hasMenuKey)
        {
            (( LinearLayout.LayoutParams) transparent_viewgroup.getLayoutParams()).height = 0;
        }
        else
        {
            ( ( LinearLayout.LayoutParams)transparent_viewgroup.getLayoutParams()).height = ScreenUtils.getNavigationBarHeight(this);
        }
    }
    /**
     * Returns true for every long press, which consumes it so no click follows. Only the download
     * and set-as-wallpaper ids get a label toast; any other id leaves strId at 0 and shows
     * nothing.
     */
    public boolean onLongClick(View v) {
        int strId = 0;
        if ( v.getId() == R.id.btn_download ) {
            strId = R.string.action_download;
        } else if ( v.getId() == R.id.btn_set_as_wallpaper_directly ) {
            strId = R.string.action_set_as_wallpaper;
        }
        if ( strId != 0 ) {
            showToast(v, getString(strId));
        }
        return true;
    }

    public void showToast(final View v, String msg) {
        Logger.d("");

        int[] xy = new int[2];
        // Screen coordinates are used, not coordinates relative to the parent, because the toast
        // is positioned against the whole screen with START and TOP gravity.
        v.getLocationOnScreen(xy);

        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);

        toast.getView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //注意，在得到toast的宽和高时，toast并没有显示，这时候调用view.getWidth和view.getHeight是得不到宽和高的。

        Logger.d("measured "+" width="+toast.getView().getMeasuredWidth()+",height="+toast.getView().getMeasuredHeight()+",view.getTop="+v.getTop());
        // With UNSPECIFIED specs, these are the toast's natural size. For the vertical offset, a
        // button at screen y 500 that is 80 high, with a toast 60 high, gives y = 500 − 60 − 80 =
        // 360.
        int w = toast.getView().getMeasuredWidth();
        int h = toast.getView().getMeasuredHeight();

        // x centres the toast on the button. For a button at screen x 100, width 80, and a toast 60
        // wide: x = 100 + 40 − 30 = 110. y is the button's screen top minus the toast height and
        // one button height.
        toast.setGravity(Gravity.START | Gravity.TOP, (xy[0]+v.getWidth()/2 -w/2), (xy[1] - h - v.getHeight()) );
        toast.show();
    }

    /**
     * Downloads the current page's image first. It then requests storage permission with request
     * code 100 and passes the save as the action to run. Download errors are printed here;
     * downloadFile has shown their toast.
     */
    private void downloadWallpaper() {
        WallpaperUtils.downloadFile(this, getCurrentWallpaper().getPagerUrl(), new ResultCallback<File>(){
            @Override
            public void onSuccess(File t) {
                WallpaperUtils.requestStoragePermission(asActivity(), 100, new Runnable() {
                    @Override
                    public void run() {
                        WallpaperUtils.saveImage(asActivity(), t);
                    }
                });
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shared lookup for the heart, download and set-as-wallpaper actions: the adapter item at the
     * pager's current index.
     */
    private TableWallpaper getCurrentWallpaper() {
        return adapter.getItem(viewpager.getCurrentItem());
    }

    private void setAsWallpaper() {

        // Hands the current page's pager URL to WallpaperUtils.downloadImage. Unlike
        // downloadWallpaper, this path requests no storage permission here.
        WallpaperUtils.downloadImage(this, getCurrentWallpaper().getPagerUrl());
    }


    @Override
    public void togglePreviewMode() {
        previewing = !previewing;
        Logger.d("isPreviewing="+previewing);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        if ( previewing ) {
            ViewCompat.animate(viewgroup_bottom).translationY(screenHeight).alpha( 0 ).setInterpolator(new FastOutSlowInInterpolator()).start();
        } else {
            ViewCompat.animate(viewgroup_bottom).translationY( 0 ).alpha(1f).setInterpolator(new FastOutSlowInInterpolator()).start();
        }
        setPreviewMode(previewing);
    }
}
