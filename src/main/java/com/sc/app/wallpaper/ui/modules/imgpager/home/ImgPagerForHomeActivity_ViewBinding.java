/*
 * Binds the pager view into the activity's viewpager field and clears it again on unbind. A
 * missing view fails in the constructor through findRequiredViewAsType.
 */
package com.sc.app.wallpaper.ui.modules.imgpager.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.ids.ViewIds;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImgPagerForHomeActivity_ViewBinding implements Unbinder {

    private ImgPagerForHomeActivity activity;

    public ImgPagerForHomeActivity_ViewBinding(ImgPagerForHomeActivity target, View source) {
        this.activity = target;

        target.viewpager = Utils.findRequiredViewAsType(source, ViewIds.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ImgPagerForHomeActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the field, so a second unbind call hits the null check
        // and throws instead of running twice.
        activity = null;

        target.viewpager = null;
    }
}
