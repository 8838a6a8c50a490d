/*
 * Connects ImgPager2FullscreenForHomeActivity to its layout. The constructor finds each required
 * view in source, stores most of them in the activity's fields, and routes clicks and long presses
 * on the action buttons to the activity's onClick and onLongClick. unbind reverses this once by
 * nulling the activity's fields and detaching the listeners, so the views no longer call into the
 * activity.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.ids.ViewIds;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImgPager2FullscreenForHomeActivity_ViewBinding implements Unbinder {
    private ImgPager2FullscreenForHomeActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View heartCheckedView;
    private View heartUncheckView;
    private View setWallpaperView;
    private View downloadView;

    public ImgPager2FullscreenForHomeActivity_ViewBinding(final ImgPager2FullscreenForHomeActivity target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType fail when the id is missing from source, and
        // the AsType form also checks the view's class; the string names the member in that error.
        target.viewpager = Utils.findRequiredViewAsType(source, ViewIds.viewpager, "field 'viewpager'", ViewPager2.class);
        target.progress_wheel = Utils.findRequiredView(source, ViewIds.progress_wheel, "field 'progress_wheel'");
        target.viewgroup_bottom = Utils.findRequiredViewAsType(source, ViewIds.viewgroup_bottom, "field 'viewgroup_bottom'", LinearLayout.class);
        target.transparent_viewgroup = Utils.findRequiredViewAsType(source, ViewIds.transparent_viewgroup, "field 'transparent_viewgroup'", FrameLayout.class);

        heartCheckedView = Utils.findRequiredView(source, ViewIds.btn_heart_checked, "field 'btn_heart_checked' and method 'onClick'");
        target.btn_heart_checked = heartCheckedView;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; both hearts
        // forward to the same onClick, which tells them apart by id.
        heartCheckedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        heartUncheckView = Utils.findRequiredView(source, ViewIds.btn_heart_uncheck, "field 'btn_heart_uncheck' and method 'onClick'");
        target.btn_heart_uncheck = heartUncheckView;
        heartUncheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This button gets both a click and a long-click listener, and onLongClick's result is
        // returned so the activity decides whether the press is consumed.
        setWallpaperView = Utils.findRequiredView(source, ViewIds.btn_set_as_wallpaper_directly, "field 'btn_set_as_wallpaper_directly', method 'onClick', and method 'onLongClick'");
        target.btn_set_as_wallpaper_directly = setWallpaperView;
        setWallpaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        setWallpaperView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });

        // The download button is wired but not stored on the activity, which needs only its id in
        // onClick and onLongClick.
        downloadView = Utils.findRequiredView(source, ViewIds.btn_download, "method 'onClick' and method 'onLongClick'");
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        downloadView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImgPager2FullscreenForHomeActivity target = this.target;
        // A second unbind throws because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.progress_wheel = null;
        target.viewgroup_bottom = null;
        target.transparent_viewgroup = null;
        target.btn_heart_checked = null;
        target.btn_heart_uncheck = null;
        target.btn_set_as_wallpaper_directly = null;

        // Only the listeners this constructor attached are removed: the click listener on each
        // heart, and both click and long-click listeners on the other two buttons.
        heartCheckedView.setOnClickListener(null);
        heartCheckedView = null;
        heartUncheckView.setOnClickListener(null);
        heartUncheckView = null;
        setWallpaperView.setOnClickListener(null);
        setWallpaperView.setOnLongClickListener(null);
        setWallpaperView = null;
        downloadView.setOnClickListener(null);
        downloadView.setOnLongClickListener(null);
        downloadView = null;
    }
}
