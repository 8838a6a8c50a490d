/*
 * Builds one FullscreenImgFragment per wallpaper from the shared list and gives each one the host
 * as its callback.
 */
package com.sc.app.wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sc.app.wallpaper.bean.FullscreenInterface;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.imgpager.FullscreenImgFragment;

/**
 * ViewPager2 adapter of the fullscreen pages. Each page reports its taps to the host.
 */
public class FullscreenPagerAdapter extends WallpaperPager2Adapter {
    FullscreenInterface host;

    public FullscreenPagerAdapter(FragmentActivity activity, FullscreenInterface host) {
        super(activity);
        this.host = host;
    }

    public TableWallpaper getItem(int position) {
        // Throws for a position outside the list.
        return items.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        // The flag is true only for the page at the host's current item when the fragment is
        // created; nothing here updates it when the user swipes later.
        FullscreenImgFragment fragment = FullscreenImgFragment.newInstance(items.get(position), position, position == host.getPagerCurrentItem());
        fragment.setCallback(host);
        return fragment;
    }
}
