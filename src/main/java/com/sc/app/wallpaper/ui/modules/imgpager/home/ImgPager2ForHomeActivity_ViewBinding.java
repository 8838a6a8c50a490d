/*
 * Connects ImgPager2ForHomeActivity to its layout by finding the required viewpager in source and
 * storing it in the activity's field; unbind clears that field and can run only once.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.ids.ViewIds;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImgPager2ForHomeActivity_ViewBinding implements Unbinder {
    private ImgPager2ForHomeActivity target;

    public ImgPager2ForHomeActivity_ViewBinding(ImgPager2ForHomeActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, ViewIds.viewpager, "field 'viewpager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        ImgPager2ForHomeActivity target = this.target;
        // A second unbind throws because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
    }
}
