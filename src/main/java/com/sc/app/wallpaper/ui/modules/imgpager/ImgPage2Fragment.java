/*
 * Shows one wallpaper as a card in a pager, with a favourite toggle. onViewCreated reads the
 * wallpaper and position from the arguments and loads the pager URL into imgv_card. Its
 * position-coloured placeholder also serves as the error image. The favourite icon is shown from
 * wallpaper.isFavorite. Tapping the favourite area passes the requested new state to the
 * FavoriteClickListener together with a FavoriteChangeCallback. The icon and the wallpaper's flag
 * change only when that callback reports back for the same photo, and taps on the card are
 * consumed with no action.
 */
package com.sc.app.wallpaper.ui.modules.imgpager;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sc.app.wallpaper.bean.FavoriteClickListener;
import com.sc.app.wallpaper.bean.FavoriteOnChangeListener;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.utils.app.EventTracker;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.GlideAccess;
import com.sc.app.wallpaper.utils.app.ImageTools;
import com.sc.app.wallpaper.utils.app.WallpaperUtils;

import app.wallpaper.lib.core.R;
import app.ui.ids.core.util.Logger;

public class ImgPage2Fragment extends BaseFragment {
    ImageView imgv_card;
    View imgv_favorited;
    View imgv_unfavorite;
    View view_click_favorite;

    /**
     * Position is stored as a boxed Integer through putSerializable and read back with getInt in
     * onViewCreated.
     */
    public static ImgPage2Fragment newInstance(TableWallpaper photo, int position) {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_WALLPAPER_DATA", photo);
        args.putSerializable("BUNDLE_POSITION", position);
        ImgPage2Fragment fragment = new ImgPage2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    int position;
    FavoriteClickListener clickListener;

    /**
     * Exactly one of the two icons is visible at a time: favorited shows imgv_favorited, and
     * otherwise imgv_unfavorite is shown.
     */
    private void updateFavoriteIcon(boolean favorited) {
        imgv_favorited.setVisibility(favorited ? View.VISIBLE : View.INVISIBLE);
        imgv_unfavorite.setVisibility(favorited ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Without a listener, a tap on the favourite area only records events and changes nothing.
     */
    public void setFavoriteClickListener(FavoriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_img_pager2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TableWallpaper wallpaper = (TableWallpaper) getArguments().getSerializable("BUNDLE_WALLPAPER_DATA");
        position = getArguments().getInt("BUNDLE_POSITION");
        String url = wallpaper.getPagerUrl();
        Logger.d("position="+ position + ", url=" + url);
        // The same drawable is both placeholder and error image, so a failed load leaves the
        // position colour in place.
        ColorDrawable placeholder = new ColorDrawable(WallpaperUtils.getPlaceholderColor(position));
        GlideAccess.getGlideApp(getContext())
                   .load(url)
                   .dontAnimate()
                   .transition(DrawableTransitionOptions.withCrossFade())
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .format(DecodeFormat.PREFER_ARGB_8888)
                   .error(placeholder)
                   .placeholder(placeholder)
                   .into(imgv_card);

        updateFavoriteIcon(wallpaper.isFavorite);
        // The listener holds this wallpaper instance, so later taps read the flag as updated by
        // FavoriteChangeCallback rather than the original argument value.
        view_click_favorite.setOnClickListener(new FavoriteToggleClickListener(this, wallpaper));

        // 仅拦截点击, 不做处理
        imgv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reads the current flag on each tap and requests its opposite. Until a confirmation arrives,
     * repeated taps all request the same new state; the request only alternates between add and
     * remove once confirmations update the flag.
     */
    class FavoriteToggleClickListener implements View.OnClickListener {
        final ImgPage2Fragment fragment;
        final TableWallpaper wallpaper;

        FavoriteToggleClickListener(ImgPage2Fragment fragment, TableWallpaper wallpaper) {
            this.fragment = fragment;
            this.wallpaper = wallpaper;
        }

        @Override
        public void onClick(View v) {
            // The add-to-favourite event is recorded only when the wallpaper is not yet a
            // favourite, that is, when this tap asks to add it.
            if (!wallpaper.isFavorite) {
                EventTracker.trackEvent(EventType.event_home_pager_add_to_favorite);
            }
            // A failed signature check only records an event; the favourite request below still
            // goes ahead.
            if (!ImageTools.isSignatureValid()) {
                EventTracker.trackEvent(EventType.event_signature_not_match);
            }

            // Passes !isFavorite as the wanted state, so a false flag becomes a request to add;
            // the flag itself is not changed here.
            if (fragment.clickListener != null) {
                fragment.clickListener.onFavoriteClicked(
                        wallpaper,
                        fragment.position,
                        !wallpaper.isFavorite,
                        new FavoriteChangeCallback(FavoriteToggleClickListener.this));
            }
        }

        /**
         * Receives the outcome of the favourite change and applies it to the wallpaper and icon of
         * the page that started the request.
         */
        class FavoriteChangeCallback implements FavoriteOnChangeListener {
            final FavoriteToggleClickListener toggleListener;

            FavoriteChangeCallback(FavoriteToggleClickListener toggleListener) {
                this.toggleListener = toggleListener;
            }

            @Override
            public void onFavoriteChanged(String photoId, int position, boolean isFavorite) {
                // UI已销毁, 则直接跳过
                if (fragment.getView() == null) {
                    return;
                }

                // 是否是同一个图
                if (!toggleListener.wallpaper.photoId.equals(photoId)) {
                    return;
                }

                // The flag is written before the icon, so the next tap computes its request from
                // the confirmed state.
                toggleListener.wallpaper.isFavorite = isFavorite;
                toggleListener.fragment.updateFavoriteIcon(isFavorite);
            }
        }
    }
}
