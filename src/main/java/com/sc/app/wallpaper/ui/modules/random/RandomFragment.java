/*
 * Shows one random wallpaper image, spins a vector "leaf" graphic while loading, and can set the
 * loaded bitmap as the device wallpaper. onViewCreated creates a RandomPresenterImpl and starts a
 * load. The presenter calls showLoading when the request is subscribed, then either showWallpaper
 * or showMessage with hideLoading. showWallpaper decodes the image with Glide into imgv_center
 * and, when auto-update is on, hands the bitmap to setWallpaper, which works on TaskExecutor and
 * posts a toast back to the main thread. pathAnimator being non-null serves as the "loading in
 * progress" flag for showLoading and onPathClicked.
 */
package com.sc.app.wallpaper.ui.modules.random;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.richpathanimator.AnimationBuilder;
import com.richpathanimator.RichPathAnimator;
import com.sc.app.baseapp.App;
import com.sc.app.wallpaper.bean.event.EventSettingChanged;
import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.ui.modules.imgdetail.ImgDetailActivity;
import com.sc.app.wallpaper.utils.app.GlideAccess;
import com.sc.app.wallpaper.utils.app.TaskExecutor;
import com.sc.app.wallpaper.utils.app.WallpaperUtils;

import androidx.core.view.ViewCompat;

import org.greenrobot.eventbus.EventBus;

import app.ui.ids.StringResources;
import app.ui.ids.ViewIds;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.MainThread;
import app.ui.ids.core.util.ScreenUtils;
import app.wallpaper.lib.core.R;

public class RandomFragment extends BaseFragment implements RandomView {

    /**
     * Assigned by RandomFragment_ViewBinding and set back to null by its unbind, so they are only
     * usable while the view is bound.
     */
    CardView cardview_random;
    View viewgroup_container;
    ImageView imgv_center;
    RichPathView pathview_random;

    /**
     * The eight leaf paths are looked up by name once, on the first startAnimation call, then
     * reused and always animated together.
     */
    RichPath part1Leaf1;
    RichPath part1Leaf2;

    RichPath part2Leaf1;
    RichPath part2Leaf2;

    RichPath part3Leaf1;
    RichPath part3Leaf2;

    RichPath part4Leaf1;
    RichPath part4Leaf2;
    /**
     * Set by startAnimation and reset to null by stopAnimation, so a null value means no spin is
     * running.
     */
    RichPathAnimator pathAnimator;

    RandomPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_random, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new RandomPresenterImpl(this);
        // The posted runnable runs later on the main thread, and gives both views the same
        // elevation of 10 pixels.
        pathview_random.post(new Runnable() {
            @Override
            public void run() {
                ViewCompat.setElevation(pathview_random, 10);
                ViewCompat.setElevation(cardview_random, 10);
            }
        });
        pathview_random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("");
                onPathClicked();
            }
        });
        // The url stays null until a load has succeeded, so tapping the image before then opens
        // nothing.
        imgv_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("");
                String url = presenter.getUrl();
                UnsplashCollectionItem currentItem = presenter.getCurrentItem();
                if (url != null) {
                    ImgDetailActivity.start(getContext(), url);
                }
            }
        });
        // The presenter's subscribe hook calls showLoading, which starts the spin.
        presenter.loadRandomWallpaper();
        setupAds();
    }

    /**
     * Scaling the bitmap and calling WallpaperManager run on TaskExecutor, not the main thread.
     * Any exception from scaling or setting turns the result into a failure toast instead of a
     * crash.
     */
    private void setWallpaper(Bitmap bitmap) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(App.getAppContext());
                Logger.debug("wallpaperManager.getDesiredMinimumHeight(), height=" + wallpaperManager.getDesiredMinimumHeight() + ",width=" + wallpaperManager.getDesiredMinimumWidth());
                Logger.debug("bitmap.getwidth(), height=" + bitmap.getHeight() + ",width=" + bitmap.getWidth());
                boolean succeeded = true;
                try {
                    DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getActivity());
                    Bitmap resizedBitmap = ScreenUtils.scaleBitmap(bitmap, dm);
                    Logger.debug("wallpaper.getwidth(), wallpaper=" + resizedBitmap.getHeight() + ",width=" + resizedBitmap.getWidth());
                    // From API 24 (N), one call sets both the home and lock screens, with a null
                    // crop hint for the whole image and backup allowed. Older versions set only
                    // the system wallpaper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(resizedBitmap,
                                null, true,
                                WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    } else {
                        wallpaperManager.setBitmap(resizedBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    succeeded = false;
                }
                // The inner Runnable can only read an effectively final copy of the flag.
                boolean finalSucceeded = succeeded;
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The background work may finish after the user has left the screen, so
                        // the toast is skipped when isReady() is false.
                        if (!isReady()) {
                            return;
                        }
                        ScreenUtils.showToast(getContext(), finalSucceeded ? getResources().getString(StringResources.wallpaper_is_set_ok) : getResources().getString(StringResources.wallpaper_is_set_fail));
                    }
                });
            }
        });
    }

    /**
     * Starts an endless spin of all eight leaves, cancelling any spin that is already running.
     */
    private void startAnimation(RichPathView richPathView) {
        if (part1Leaf1 == null) {
            part1Leaf1 = richPathView.findRichPathByName("part1leaf1");
            part1Leaf2 = richPathView.findRichPathByName("part1leaf2");

            part2Leaf1 = richPathView.findRichPathByName("part2leaf1");
            part2Leaf2 = richPathView.findRichPathByName("part2leaf2");

            part3Leaf1 = richPathView.findRichPathByName("part3leaf1");
            part3Leaf2 = richPathView.findRichPathByName("part3leaf2");

            part4Leaf1 = richPathView.findRichPathByName("part4leaf1");
            part4Leaf2 = richPathView.findRichPathByName("part4leaf2");
        }
        // Cancelling first keeps two animators from ever driving the same paths at once.
        stopAnimation();
        // spin all leaves one full turn backwards, endlessly, 500 ms per turn
        AnimationBuilder builder = RichPathAnimator.animate(part1Leaf1, part1Leaf2, part2Leaf1, part2Leaf2, part3Leaf1, part3Leaf2, part4Leaf1, part4Leaf2);
        builder.interpolator(new LinearInterpolator());
        // The target is relative to the current angle: a leaf at 90 degrees rotates to -270, and a
        // leaf at 0 rotates to -360.
        float currentRotation = part1Leaf1.getRotation();
        builder.rotation(new float[]{currentRotation - 360});
        builder.repeatCount(-1);
        builder.duration(500L);
        pathAnimator = builder.start();
    }

    /**
     * Needs getView() to be non-null, which is why it runs at the end of onViewCreated. With ads
     * disabled the view is set to GONE, so it takes no layout space.
     */
    private void setupAds() {
        if (App.isAdsEnabled()) {
            AdView adView = getView().findViewById(ViewIds.adView);
            adView.setVisibility(View.VISIBLE);
            Logger.debug("isDebug=" + App.isDebug());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            AdView adView = getView().findViewById(ViewIds.adView);
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Resetting the field lets showLoading and onPathClicked see that loading has stopped.
     */
    private void stopAnimation() {
        if (pathAnimator != null) {
            pathAnimator.cancel();
            pathAnimator = null;
        }
    }

    /**
     * The request in flight and the endless spin end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.refresh();
        stopAnimation();
    }

    @Override
    public void showWallpaper(UnsplashCollectionItem item, String url) {
        Logger.debug("url=" + url);
        // The placeholder color comes from the url's hash, so the same url always gets the same
        // color.
        int hash = Math.abs(url.hashCode());
        ColorDrawable colorDrawable = new ColorDrawable(WallpaperUtils.getPlaceholderColor(hash));
        // The image is decoded as a center-cropped ARGB_8888 bitmap. The placeholder and the error
        // drawable share one color drawable.
        GlideAccess.getGlideApp(getContext())
                .asBitmap()
                .load(url)
                .centerCrop()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        hideLoading();
                        imgv_center.setImageBitmap(resource);
                        if (presenter.isAutoUpdate()) {
                            setWallpaper(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        hideLoading();
                        // Glide passes in the colored error drawable, so a failed load leaves a
                        // solid color in place of the image.
                        imgv_center.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        // The auto-update dialog appears once. It shows when this first request is issued, not
        // after the image arrives, and markDialogShown records it so isDialogShown blocks later
        // showings.
        if (!presenter.isDialogShown()) {
            showAutoDialog();
            presenter.markDialogShown();
        }
    }

    @Override
    public void showMessage(String message) {
        ScreenUtils.showToast(getContext(), message);
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void showLoading() {
        // The guard keeps repeated calls from restarting the rotation in the middle of a turn.
        if (pathAnimator == null) {
            startAnimation(pathview_random);
        }
    }

    @Override
    public void hideLoading() {
        // Glide and the presenter can call this after the view has gone. isReady() then skips the
        // animator access.
        if (!isReady()) {
            return;
        }
        stopAnimation();
    }

    /**
     * The radio group starts from the current auto-update setting. Each change writes the setting
     * through the presenter and posts EventSettingChanged on the default EventBus. The dialog
     * cannot be cancelled or dismissed by tapping outside it, so only the OK button, whose
     * listener is null, closes it.
     */
    public void showAutoDialog() {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_random_wallpaper,
                null);
        builder.setView(dialogView);
        RadioGroup radiogroup_auto = dialogView.findViewById(ViewIds.radiogroup_auto);
        radiogroup_auto.check(presenter.isAutoUpdate() ? ViewIds.radiobtn_auto_yes : ViewIds.radiobtn_auto_no);
        radiogroup_auto.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == ViewIds.radiobtn_auto_yes) {
                    presenter.setAutoUpdate(true);
                } else if (checkedId == ViewIds.radiobtn_auto_no) {
                    presenter.setAutoUpdate(false);
                }
                EventBus.getDefault().post(new EventSettingChanged());
            }
        });
        builder.setTitle("").setPositiveButton(
                StringResources.dialog_action_ok,
                null);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Acts as a toggle: when idle, a tap starts a new load; during a load, a tap stops the spin
     * and clears the presenter's subscriptions.
     */
    public void onPathClicked() {
        if (pathAnimator == null) {
            presenter.loadRandomWallpaper();
        } else {
            stopAnimation();
            presenter.cancelRequests();
        }
    }
}
