/*
 * Assigns RandomFragment's four view fields from the inflated layout by id, and unbind clears them
 * again.
 */
package com.sc.app.wallpaper.ui.modules.random;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.richpath.RichPathView;

import app.ui.ids.ViewIds;

public class RandomFragment_ViewBinding implements Unbinder {
    private RandomFragment target;

    /**
     * Butter Knife's findRequired lookups throw if an id is missing from the layout or has the
     * wrong view type.
     */
    public RandomFragment_ViewBinding(RandomFragment target, View source) {
        this.target = target;

        target.cardview_random = Utils.findRequiredViewAsType(source, ViewIds.cardview_random, "field 'cardview_random'", CardView.class);
        target.viewgroup_container = Utils.findRequiredView(source, ViewIds.viewgroup_container, "field 'viewgroup_container'");
        target.imgv_center = Utils.findRequiredViewAsType(source, ViewIds.imgv_center, "field 'imgv_center'", ImageView.class);
        target.pathview_random = Utils.findRequiredViewAsType(source, ViewIds.pathview_random, "field 'pathview_random'", RichPathView.class);
    }

    @Override
    public void unbind() {
        RandomFragment target = this.target;
        // Only one unbind is allowed per binding, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardview_random = null;
        target.viewgroup_container = null;
        target.imgv_center = null;
        target.pathview_random = null;
    }
}
