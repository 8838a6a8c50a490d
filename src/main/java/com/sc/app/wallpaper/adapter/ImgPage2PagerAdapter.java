/*
 * Creates an ImgPage2Fragment for the wallpaper at each position in the list kept by
 * WallpaperPager2Adapter, passes the position along, and attaches the listener afterwards through
 * a setter.
 */
package com.sc.app.wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sc.app.wallpaper.bean.FavoriteClickListener;
import com.sc.app.wallpaper.ui.modules.imgpager.ImgPage2Fragment;

/**
 * ViewPager2 adapter of the card pages; every page sends its heart taps to the listener.
 */
public class ImgPage2PagerAdapter extends WallpaperPager2Adapter {
    FavoriteClickListener clickListener;

    public ImgPage2PagerAdapter(FragmentActivity activity, FavoriteClickListener clickListener) {
        super(activity);
        this.clickListener = clickListener;
    }

    @Override
    public Fragment createFragment(int position) {
        ImgPage2Fragment fragment = ImgPage2Fragment.newInstance(items.get(position), position);
        fragment.setFavoriteClickListener(clickListener);
        return fragment;
    }
}
