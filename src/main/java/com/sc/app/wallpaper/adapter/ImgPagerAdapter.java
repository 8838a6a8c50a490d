/*
 * Feeds a classic ViewPager from its own wallpaper list, building an ImgPageFragment per position
 * and attaching the listener through a setter. Every change calls notifyDataSetChanged, which
 * rebuilds all pages from the current list.
 */
package com.sc.app.wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sc.app.wallpaper.bean.FavoriteClickListener;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.imgpager.ImgPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter of the card pages; every page sends its heart taps to the listener.
 */
public class ImgPagerAdapter extends FragmentStatePagerAdapter {
    List<TableWallpaper> items = new ArrayList<>();
    FavoriteClickListener clickListener;

    public ImgPagerAdapter(FragmentManager fm, FavoriteClickListener clickListener) {
        // Only the selected page is resumed; neighbouring pages the pager keeps stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.clickListener = clickListener;
    }

    public void setItems(List<TableWallpaper> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<TableWallpaper> list) {
        items.addAll(list);
        // Appending also rebuilds every page already present, not only the new ones.
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Throws for an index outside the list.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        ImgPageFragment fragment = ImgPageFragment.newInstance(items.get(position), position);
        fragment.setFavoriteClickListener(clickListener);
        return fragment;
    }

    /**
     * Every page is rebuilt on a change, so a removed page goes away and the rest take their new
     * positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
