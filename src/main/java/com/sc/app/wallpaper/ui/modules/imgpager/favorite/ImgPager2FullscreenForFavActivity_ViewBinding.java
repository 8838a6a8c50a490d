/*
 * Connects ImgPager2FullscreenForFavActivity to its layout with ButterKnife. The constructor looks
 * up each view by id in source and stores it in the activity's field. It also sends clicks to
 * onClick and long presses to onLongClick. The button views are kept here as well, so unbind can
 * detach their listeners after clearing the activity's fields. Construct it only once the layout
 * holding all these ids is set.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.favorite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallpaper.lib.core.R;

public class ImgPager2FullscreenForFavActivity_ViewBinding implements Unbinder {
  private ImgPager2FullscreenForFavActivity target;

  private View viewBtnHeartChecked;

  private View viewBtnHeartUncheck;

  private View viewBtnSetAsWallpaperDirectly;

  private View viewBtnDownload;

  public ImgPager2FullscreenForFavActivity_ViewBinding(final ImgPager2FullscreenForFavActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field or method when the
    // id is missing from source, so every one of these ids must exist in the layout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field \'viewpager\'", ViewPager2.class);
    target.progress_wheel = Utils.findRequiredView(source, R.id.progress_wheel, "field \'progress_wheel\'");
    target.viewgroup_bottom = Utils.findRequiredViewAsType(source, R.id.viewgroup_bottom, "field \'viewgroup_bottom\'", LinearLayout.class);
    target.transparent_viewgroup = Utils.findRequiredViewAsType(source, R.id.transparent_viewgroup, "field \'transparent_viewgroup\'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_heart_checked, "field \'btn_heart_checked\' and method \'onClick\'");
    target.btn_heart_checked = view;
    viewBtnHeartChecked = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
    // message re-enables them. A quick double tap inside that window reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_heart_uncheck, "field \'btn_heart_uncheck\' and method \'onClick\'");
    target.btn_heart_uncheck = view;
    viewBtnHeartUncheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_as_wallpaper_directly, "field \'btn_set_as_wallpaper_directly\', method \'onClick\', and method \'onLongClick\'");
    target.btn_set_as_wallpaper_directly = view;
    viewBtnSetAsWallpaperDirectly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only this button and btn_download get a long-click listener. These match the two ids that
    // onLongClick labels.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // btn_download has no field on the activity. Its view lives only in viewBtnDownload, so unbind
    // can still clear its listeners.
    view = Utils.findRequiredView(source, R.id.btn_download, "method \'onClick\' and method \'onLongClick\'");
    viewBtnDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImgPager2FullscreenForFavActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.progress_wheel = null;
    target.viewgroup_bottom = null;
    target.transparent_viewgroup = null;
    target.btn_heart_checked = null;
    target.btn_heart_uncheck = null;
    target.btn_set_as_wallpaper_directly = null;

    // Listeners are removed through the views kept here, after the activity's fields are nulled,
    // so the buttons stop referring to the activity.
    viewBtnHeartChecked.setOnClickListener(null);
    viewBtnHeartChecked = null;
    viewBtnHeartUncheck.setOnClickListener(null);
    viewBtnHeartUncheck = null;
    viewBtnSetAsWallpaperDirectly.setOnClickListener(null);
    viewBtnSetAsWallpaperDirectly.setOnLongClickListener(null);
    viewBtnSetAsWallpaperDirectly = null;
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload.setOnLongClickListener(null);
    viewBtnDownload = null;
  }
}
