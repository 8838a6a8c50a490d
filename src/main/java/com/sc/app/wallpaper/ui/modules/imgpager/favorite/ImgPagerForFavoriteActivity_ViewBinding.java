/*
 * Binds ImgPagerForFavoriteActivity's viewpager field to the ViewPager with that id in source, and
 * throws if the id is missing. unbind clears the field, and a second unbind throws.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.favorite;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallpaper.lib.core.R;

public class ImgPagerForFavoriteActivity_ViewBinding implements Unbinder {
  private ImgPagerForFavoriteActivity target;

  public ImgPagerForFavoriteActivity_ViewBinding(ImgPagerForFavoriteActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field \'viewpager\'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImgPagerForFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
