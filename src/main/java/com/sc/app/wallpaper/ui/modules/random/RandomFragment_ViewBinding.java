package com.sc.app.wallpaper.ui.modules.random;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.richpath.RichPathView;

import app.ui.ids.ViewIds;

/**
 * Fills the fragment's view fields from the inflated layout. They are null before binding and
 * after unbinding.
 */
public class RandomFragment_ViewBinding implements Unbinder {
    private RandomFragment target;

    public RandomFragment_ViewBinding(RandomFragment target, View source) {
        this.target = target;

        target.cardview_random = butterknife.c.c_2.b(source, ViewIds.cardview_random, "field 'cardview_random'", CardView.class);
        target.viewgroup_container = butterknife.c.c_2.a(source, ViewIds.viewgroup_container, "field 'viewgroup_container'");
        target.imgv_center = butterknife.c.c_2.b(source, ViewIds.imgv_center, "field 'imgv_center'", ImageView.class);
        target.pathview_random = butterknife.c.c_2.b(source, ViewIds.pathview_random, "field 'pathview_random'", RichPathView.class);
    }

    @Override
    public void a() {
        RandomFragment target = this.target;
        // Unbinding works once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardview_random = null;
        target.viewgroup_container = null;
        target.imgv_center = null;
        target.pathview_random = null;
    }
}
