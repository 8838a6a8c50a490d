/*
 * Shows one wallpaper image full screen and lets the user toggle an immersive preview, save a
 * copy, or set the image as the device wallpaper. start() passes a URL as an intent extra, and
 * onCreate reads it. loadImage then has Glide fetch it as a cached file, which showImage stores in
 * imageFile and hands to the subsampling view. The download and set-wallpaper actions both read
 * imageFile on a TaskExecutor thread and post their outcome back through MainThread's handler, and
 * onClick starts neither until imageFile is set. Tapping the visible image flips isPreviewing,
 * which togglePreviewMode and applyPreviewMode use to animate the bottom bar and change the system
 * bar flags.
 */
package com.sc.app.wallpaper.ui.modules.imgdetail;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.snackbar.Snackbar;
import com.sc.app.wallpaper.ui.base.BaseActivity2;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.ImageTools;
import com.sc.app.wallpaper.utils.app.TaskExecutor;
import com.sc.app.wallpaper.utils.app.WallpaperUtils;
import com.sc.app.wallpaper.widget.CustomSnackbar;
import com.sc.app.wallpaper.widget.decoder.BitmapTileDecoder;
import com.sc.app.wallpaper.widget.decoder.RegionTileDecoder;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ui.ids.StringResources;
import app.ui.ids.ViewIds;
import app.ui.ids.core.util.FileCopier;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.MainThread;
import app.ui.ids.core.util.ScreenUtils;
import app.wallpaper.lib.core.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * 图片全屏显示界面
 */
public class ImgDetailActivity extends BaseActivity2 {
    SubsamplingScaleImageView imgv_content;
    View progress_wheel;
    LinearLayout viewgroup_bottom;
    FrameLayout transparent_viewgroup;

    View btn_set_as_wallpaper_directly;
    String imageUrl;
    /**
     * Null until Glide delivers the file; onClick checks it before either action, since
     * downloadImage and setAsWallpaper both read it.
     */
    File imageFile;
    /**
     * True while the bottom bar is hidden and the system bars are in immersive mode;
     * togglePreviewMode flips it and applyPreviewMode stores whatever value it is given.
     */
    boolean isPreviewing = false;

    @Override
    public boolean usesButterKnife() {
        return true;
    }

    public static void start(Context ctx, String url) {
        // The extra key must match the one onCreate checks; with any other key onCreate finds no
        // extra and loads nothing.
        Intent it = new Intent(ctx, ImgDetailActivity.class);
        it.putExtra("BUNDLE_KEY_IMG_DATA", url);
        ctx.startActivity(it);
    }

    private void showImage(File imgFile) {
        // Reached only from the runnable that onResourceReady posts to the main thread; it
        // reverses what showLoading did and points the viewer at the local file's URI.
        this.imageFile = imgFile;
        progress_wheel.setVisibility(View.GONE);
        imgv_content.setVisibility(View.VISIBLE);
        imgv_content.setImage(ImageSource.uri(Uri.fromFile(imgFile)));
        viewgroup_bottom.setVisibility(View.VISIBLE);
    }

    private void applyPreviewMode(boolean enabled) {
        Logger.d("isPreviewing=" + enabled);
        this.isPreviewing = enabled;
        View decor = getWindow().getDecorView();
        if (isPreviewing) {
            int flag;
            // API 15 to 18 gets flags that hide the status bar and lay content out behind the
            // navigation bar. API 19 and later also hides the navigation bar with sticky immersive
            // mode, so a swipe shows the bars only for a moment. API 14 and earlier returns
            // without changing the window, though isPreviewing has already been set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
                flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            else
                return;
            decor.setSystemUiVisibility(flag);
        } else {
            // Leaving preview keeps the three LAYOUT flags, so content still extends under the
            // bars and the layout does not jump while the bars reappear; this is why onCreate
            // reserves room for the navigation bar.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // On API 21 and later both bars are made transparent so the image shows through them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        }
    }

    private boolean setWallpaperFromFile(Context context, File picFile) {
        // The decode only checks that the file is a readable image, and its bitmap is not passed
        // on; a null result sends nothing to the WallpaperManager and returns false.
        Bitmap bm = BitmapFactory.decodeFile(picFile.getAbsolutePath());
        boolean ret = false;
        if (bm != null) {
            // The file is reopened as a raw stream so the WallpaperManager receives the original
            // bytes; an IOException leaves ret false, which setAsWallpaper reports as a failure.
            try (FileInputStream in = new FileInputStream(picFile)) {
                WallpaperManager wpmgr = WallpaperManager.getInstance(context.getApplicationContext());
                wpmgr.setStream(in);
                ret = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Logger.w("bitmap is null");
        }
        return ret;
    }

    private void loadImage(String imgUrl) {
        showLoading();
        RequestManager rm = Glide.with(this);
        // Skipping the memory cache and using high priority are set as defaults on this activity's
        // RequestManager, not only on this one request.
        rm.applyDefaultRequestOptions(new RequestOptions().skipMemoryCache(true).priority(Priority.HIGH));
        // asFile makes Glide deliver the downloaded file on disk instead of a decoded bitmap,
        // which is what the viewer, the copy and the wallpaper step all take.
        RequestBuilder<File> rb = rm.asFile();
        rb.load(imgUrl);
        rb.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                e.printStackTrace();
                // Glide calls a submitted request's listener on its worker thread, so the toast and
                // the views are reached on the main thread.
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ScreenUtils.showToast(asContext(), StringResources.fail_to_load_image_error);
                    }
                });
                // Returning false lets Glide continue its normal failure handling on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Logger.d("resource=" + resource);
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isDead()) return;
                        showImage(resource);
                    }
                });
                // Returning true tells Glide the result is handled, so the target itself is not
                // notified.
                return true;
            }
        });
        // submit starts the request without a view target; SIZE_ORIGINAL asks for the full-size
        // source rather than a resized copy.
        rb.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    private void downloadImage() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File downloadDir = ImageTools.getDownloadDirectory();
                // Example: a clock reading of 123456 ms gives wallpaper_123456.jpg, so repeated
                // saves get distinct names unless two land in the same millisecond.
                final File newFile = new File(downloadDir, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                // The copy runs on the TaskExecutor thread; the result and target path are
                // captured as finals for the runnable posted to the main thread.
                final boolean succeed = FileCopier.copyFile(imageFile, newFile);
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isDead()) return;
                        if (succeed) {
                            String msg = getString(StringResources.image_download_success_to_xxxx);
                            // The localized template receives the absolute path of the copy as
                            // argument 0.
                            String message = MessageFormat.format(msg, newFile.getAbsolutePath());
                            // LENGTH_INDEFINITE keeps the bar, anchored on the content view, on
                            // screen until one of its two buttons dismisses it.
                            final CustomSnackbar snackbar = CustomSnackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
                            snackbar.setPositiveButton(getString(StringResources.snackbar_action_open), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    snackbar.dismiss();
                                    ImageTools.openImage(asContext(), newFile);
                                }
                            });
                            snackbar.setNegativeButton(getString(StringResources.snackbar_action_OK), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    snackbar.dismiss();
                                }
                            });
                            snackbar.show();
                        } else {
                            ScreenUtils.showToast(asContext(), getString(StringResources.image_download_fail));
                        }
                    }
                });
            }
        });
    }

    private void showLoading() {
        // INVISIBLE keeps the image view's layout size while loading, and the image's click
        // listener ignores taps unless it is VISIBLE.
        imgv_content.setVisibility(View.INVISIBLE);
        viewgroup_bottom.setVisibility(View.GONE);
        progress_wheel.setVisibility(View.VISIBLE);
    }

    private void setAsWallpaper() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // setWallpaperFromFile does file and WallpaperManager I/O, so it runs off the main
                // thread; only the toast is posted back.
                final boolean succeed = setWallpaperFromFile(asContext(), imageFile);
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isDead()) return;
                        if (succeed) {
                            showSetWallpaperSucceeded();
                        } else {
                            showSetWallpaperFailed();
                        }
                    }
                });
            }
        });
    }

    private void showSetWallpaperFailed() {
        ScreenUtils.showToast(getApplicationContext(), getResources().getString(StringResources.wallpaper_is_set_fail));
    }

    private void togglePreviewMode() {
        this.isPreviewing = !isPreviewing;
        Logger.d("isPreviewing=" + isPreviewing);
        // Example: a navigation bar height of 126 px slides the bottom bar down 126 px while it
        // fades to alpha 0; leaving preview animates back to translation 0 and alpha 1.
        int navBarHeight = ScreenUtils.getNavigationBarHeight(this);
        if (isPreviewing) {
            ViewPropertyAnimatorCompat vpa = ViewCompat.animate(viewgroup_bottom);
            vpa.translationY(navBarHeight);
            vpa.alpha(0.0f);
            vpa.setInterpolator(new FastOutSlowInInterpolator());
            vpa.start();
        } else {
            ViewPropertyAnimatorCompat vpa = ViewCompat.animate(viewgroup_bottom);
            vpa.translationY(0.0f);
            vpa.alpha(1.0f);
            vpa.setInterpolator(new FastOutSlowInInterpolator());
            vpa.start();
        }
        // Called after the flip so the system bar flags follow the new state; applyPreviewMode
        // then writes the same value back into isPreviewing.
        applyPreviewMode(isPreviewing);
    }

    private void showSetWallpaperSucceeded() {
        ScreenUtils.showToast(getApplicationContext(), getResources().getString(StringResources.wallpaper_is_set_ok));
    }

    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_download) {
            // Both actions require ImageTools.isSignatureValid(); when it fails, only the mismatch
            // event is tracked. A null imageFile, meaning the image has not loaded yet, makes the
            // tap do nothing and show no message.
            if (ImageTools.isSignatureValid()){
                if (imageFile != null) {
                    EventTracker.trackEvent(EventType.event_detail_download_wallpaper);
                    checkPermissionAndDownload();
                }
            } else {
                EventTracker.trackEvent(EventType.event_signature_not_match);
            }
        } else if (view.getId() == ViewIds.btn_set_as_wallpaper_directly) {
            if (ImageTools.isSignatureValid()){
                if (imageFile != null) {
                    EventTracker.trackEvent(EventType.event_detail_set_wallpaper);
                    setAsWallpaper();
                }
            } else {
                EventTracker.trackEvent(EventType.event_signature_not_match);
            }
        }
    }

    public boolean onLongClick(View view) {
        if (view.getId() == ViewIds.btn_download) {
            showToastAbove(view, getString(StringResources.action_download));
        } else if (view.getId() == ViewIds.btn_set_as_wallpaper_directly) {
            showToastAbove(view, getString(StringResources.action_set_as_wallpaper));
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imgv_content and the other view fields are used right after setContentView, so they must
        // already be bound by then; ImgDetailActivity_ViewBinding is what assigns them.
        setContentView(R.layout.activity_img_detail);
        Logger.init();
        // A center-crop minimum scale with zoom disabled keeps the image filling the screen at a
        // fixed scale.
        imgv_content.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        imgv_content.setZoomEnabled(false);
        // Bitmap and region decoding go through these decoder classes instead of the library's
        // defaults.
        imgv_content.setBitmapDecoderClass(BitmapTileDecoder.class);
        imgv_content.setRegionDecoderClass(RegionTileDecoder.class);
        // These state and image-event callbacks only log and change nothing.
        imgv_content.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                Logger.d("v=" + newScale + ",i=" + origin);
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
            }
        });
        imgv_content.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                Logger.d("");
            }

            @Override
            public void onImageLoaded() {
                Logger.d("");
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                Logger.d("");
            }

            @Override
            public void onImageLoadError(Exception e) {
                Logger.d("");
            }

            @Override
            public void onTileLoadError(Exception e) {
                Logger.d("");
            }

            @Override
            public void onPreviewReleased() {
                Logger.d("");
            }
        });


        EventTracker.trackEvent(EventType.event_detail_enter_activity);
        // Without the extra nothing loads, and both buttons stay inert because imageFile remains
        // null.
        if (getIntent().hasExtra("BUNDLE_KEY_IMG_DATA")) {
            this.imageUrl = getIntent().getStringExtra("BUNDLE_KEY_IMG_DATA");
            String fullScreenUrl = this.imageUrl;
            Logger.d("fullScreenUrl=" + fullScreenUrl);
            Logger.i("on get fullScreenUrl");
            loadImage(fullScreenUrl);
        }

        // A device with a permanent menu key gets no spacer; otherwise transparent_viewgroup is
        // sized to the navigation bar height so the bottom controls sit above the bar the window
        // lays out behind. The cast requires the spacer's parent to be a LinearLayout.
        if (ViewConfiguration.get(this).hasPermanentMenuKey()) {
            ((LinearLayout.LayoutParams) transparent_viewgroup.getLayoutParams()).height = 0;
        } else {
            ((LinearLayout.LayoutParams) transparent_viewgroup.getLayoutParams()).height = ScreenUtils.getNavigationBarHeight(this);
        }
        // Starts outside preview, applying the LAYOUT flags and transparent bars at once.
        applyPreviewMode(false);
        imgv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps during loading are ignored because showLoading leaves the image INVISIBLE.
                if (imgv_content.getVisibility() == View.VISIBLE) {
                    togglePreviewMode();
                }
            }
        });
    }

    void checkPermissionAndDownload() {
        // Request code 100 identifies this permission request; when downloadImage runs is decided
        // by WallpaperUtils.
        WallpaperUtils.requestStoragePermission(this, 100, new Runnable() {
            @Override
            public void run() {
                downloadImage();
            }
        });
    }

    /**
     * Measuring with UNSPECIFIED gives the toast's natural size before it is shown. Example: view
     * at screen x 200, width 100, toast width 160 gives left = 200 + 50 - 80 = 170. Screen y 1800,
     * toast height 90 and view height 100 give top = 1610.
     */
    public void showToastAbove(View below, final String msg) {
        Logger.d("");
        int[] loc = new int[2];
        below.getLocationOnScreen(loc);
        final Toast toast = Toast.makeText(ImgDetailActivity.this, msg, Toast.LENGTH_SHORT);
        toast.getView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Logger.d("measured " + " width=" + toast.getView().getMeasuredWidth()
                + ",height=" + toast.getView().getMeasuredHeight() + ",view.getTop=" + below.getTop());

        int left = 0;
        int top = 0;
        int toastWidth = toast.getView().getMeasuredWidth();
        int toastHeight = toast.getView().getMeasuredHeight();
        left = loc[0] + below.getWidth() / 2 - toastWidth / 2;
        // Subtracting the view's own height as well as the toast's lifts the toast a full view
        // height clear of the view's top edge, using the screen coordinates from
        // getLocationOnScreen as TOP|START offsets.
        top = loc[1] - toastHeight - below.getHeight();

        toast.setGravity(Gravity.TOP | Gravity.START, left, top);
        toast.show();
    }

}
