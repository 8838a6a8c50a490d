/*
 * Base of the ViewPager2 adapters: holds the wallpaper list that subclasses read in
 * createFragment, replaced by setItems or extended by addItems.
 */
package com.sc.app.wallpaper.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sc.app.wallpaper.db.TableWallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper list behind a ViewPager2 of fragments, one page per wallpaper.
 */
abstract class WallpaperPager2Adapter extends FragmentStateAdapter {
    List<TableWallpaper> items = new ArrayList<>();

    WallpaperPager2Adapter(FragmentActivity activity) {
        super(activity);
    }

    public void setItems(List<TableWallpaper> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<TableWallpaper> list) {
        int start = items.size();
        items.addAll(list);
        // Only the appended range is announced: 5 pages plus 3 new ones inserts 3 at position 5.
        notifyItemRangeInserted(start, list.size());
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
