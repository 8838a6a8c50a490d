package com.sc.app.wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sc.app.wallpaper.bean.FullscreenInterface;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.imgpager.FullscreenImgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter of the fullscreen pages. Each page reports its taps to the host.
 */
public class FullscreenPagerAdapter extends FragmentStateAdapter {
    List<TableWallpaper> items = new ArrayList<>();
    FullscreenInterface host;

    public FullscreenPagerAdapter(FragmentActivity activity, FullscreenInterface host) {
        super(activity);
        this.host = host;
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

    public TableWallpaper getItem(int position) {
        return items.get(position);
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
        FullscreenImgFragment fragment = FullscreenImgFragment.newInstance(items.get(position), position, position == host.getPagerCurrentItem());
        fragment.setCallback(host);
        return fragment;
    }
}
