package com.sc.app.wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sc.app.wallpaper.bean.FavoriteClickListener;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.imgpager.ImgPage2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter of the card pages; every page sends its heart taps to the listener.
 */
public class ImgPage2PagerAdapter extends FragmentStateAdapter {
    List<TableWallpaper> items = new ArrayList<>();
    FavoriteClickListener clickListener;

    public ImgPage2PagerAdapter(FragmentActivity activity, FavoriteClickListener clickListener) {
        super(activity);
        this.clickListener = clickListener;
    }

    public void setItems(List<TableWallpaper> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<TableWallpaper> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        ImgPage2Fragment fragment = ImgPage2Fragment.newInstance(items.get(position), position);
        fragment.setFavoriteClickListener(clickListener);
        return fragment;
    }
}
