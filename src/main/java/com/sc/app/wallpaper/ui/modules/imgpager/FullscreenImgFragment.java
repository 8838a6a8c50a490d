/*
 * Shows one wallpaper full screen and switches the page between three states: loading, the loaded
 * image, and an error panel with a retry button. newInstance packs the wallpaper, its pager
 * position and whether it is the page in view into the arguments. onViewCreated reads them back,
 * derives a per-position colour and placeholder, and starts loadImage. loadImage enters the
 * loading state and asks Glide for the pager URL; the request listener then moves the page to
 * showImage or showError, and retry runs loadImage again. The view fields are assigned by
 * FullscreenImgFragment_ViewBinding, and taps on the image go to the callback set through
 * setCallback.
 */
package com.sc.app.wallpaper.ui.modules.imgpager;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sc.app.wallpaper.bean.FullscreenInterface;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.utils.app.GlideAccess;
import com.sc.app.wallpaper.utils.app.WallpaperUtils;

import app.wallpaper.lib.core.R;
import app.ui.ids.ViewIds;
import app.ui.ids.core.util.Logger;

public class FullscreenImgFragment extends BaseFragment {
    View rootview;
    ImageView imgv_content;
    View layout_error_retry;
    View btn_retry;
    View progress_loading;

    /**
     * Position is stored with putSerializable as a boxed Integer and read back with getInt in
     * onViewCreated; isCurrentItem later decides the Glide request priority.
     */
    public static FullscreenImgFragment newInstance(TableWallpaper wallpaper, int position, boolean isCurrentItem) {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_WALLPAPER_DATA", wallpaper);
        args.putSerializable("BUNDLE_POSITION", position);
        args.putBoolean("BUNDLE_IS_CURRENT_ITEM", isCurrentItem);
        FullscreenImgFragment fragment = new FullscreenImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    TableWallpaper wallpaper;
    int backgroundColor;
    int position;
    ColorDrawable placeholder;
    /**
     * Stays false until onViewCreated reads the argument; when true the image request runs at
     * Priority.IMMEDIATE instead of NORMAL.
     */
    boolean isCurrentItem = false;

    /**
     * Returns early when isActivityAlive reports false, because the Glide failure callback can
     * arrive after the screen has gone away.
     */
    private void showError() {
        if (!isActivityAlive()) return;

        imgv_content.setVisibility(View.INVISIBLE);
        layout_error_retry.setVisibility(View.VISIBLE);
        progress_loading.setVisibility(View.INVISIBLE);
        // The retry listener is set again on each failure, and each tap restarts the whole load
        // through loadImage, which first resets the views to the loading state.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });
    }

    /**
     * Hides both the image and the error panel and paints the root with the position colour, so
     * the page is not blank while the request is pending.
     */
    private void showLoading() {
        rootview.setBackgroundColor(backgroundColor);
        imgv_content.setVisibility(View.INVISIBLE);
        layout_error_retry.setVisibility(View.INVISIBLE);
        progress_loading.setVisibility(View.VISIBLE);
    }

    private void showImage() {
        if (!isActivityAlive()) return;

        imgv_content.setVisibility(View.VISIBLE);
        layout_error_retry.setVisibility(View.INVISIBLE);
        progress_loading.setVisibility(View.INVISIBLE);
    }

    /**
     * Must run after onViewCreated has set wallpaper, backgroundColor, placeholder and
     * isCurrentItem, because each of them feeds the request below.
     */
    private void loadImage() {
        showLoading();

        String url = wallpaper.getPagerUrl();
        // The request caches to disk with DiskCacheStrategy.ALL and decodes as ARGB_8888; the
        // placeholder shows the position colour until a drawable arrives.
        GlideAccess.getGlideApp(getContext())
                .load(url)
                .dontAnimate()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(backgroundColor)
                .priority(isCurrentItem ? Priority.IMMEDIATE : Priority.NORMAL)
                .placeholder(placeholder)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        showImage();
                        // Returning false lets Glide still set the drawable into imgv_content
                        // itself; the listener only switches visibility.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // No error drawable is set, so on failure the image view is hidden and the
                        // error panel with the retry button takes its place.
                        showError();
                        return false;
                    }
                })
                .into(imgv_content);
    }

    /**
     * Stays null until setCallback is called; the tap handler in onViewCreated checks for null
     * before using it.
     */
    FullscreenInterface callback;

    public void setCallback(FullscreenInterface callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_img_fullscreen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView contentView = view.findViewById(ViewIds.imgv_content);
        // These keys match the ones written in newInstance.
        wallpaper = (TableWallpaper) getArguments().getSerializable("BUNDLE_WALLPAPER_DATA");
        position = getArguments().getInt("BUNDLE_POSITION");
        isCurrentItem = getArguments().getBoolean("BUNDLE_IS_CURRENT_ITEM");

        Logger.d("position="+ position + ",rawUrl=" + wallpaper.rawUrl);

        // 背景底色
        backgroundColor = WallpaperUtils.getPlaceholderColor(position);
        // The same colour drives the root background in showLoading and the Glide placeholder, so
        // the page keeps one colour from the start of loading until the image appears.
        placeholder = new ColorDrawable(backgroundColor);
        loadImage();

        // Taps on the image are forwarded to the callback to toggle preview mode, and they are
        // dropped if no callback has been set.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.togglePreviewMode();
                }
            }
        });
    }
}
