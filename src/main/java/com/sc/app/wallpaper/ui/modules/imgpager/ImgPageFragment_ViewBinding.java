/*
 * Connects ImgPageFragment to its layout by finding the card image, both favourite icons and the
 * favourite tap area by id, and storing them in the fragment's fields; unbind clears them again.
 * Utils.findRequiredView throws when an id is missing and names the field in the message.
 */
package com.sc.app.wallpaper.ui.modules.imgpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class ImgPageFragment_ViewBinding implements Unbinder {
    private ImgPageFragment target;

    public ImgPageFragment_ViewBinding(ImgPageFragment target, View source) {
        this.target = target;

        target.imgv_card = Utils.findRequiredViewAsType(source, ViewIds.imgv_card, "field 'imgv_card'", ImageView.class);
        target.imgv_favorited = Utils.findRequiredView(source, ViewIds.imgv_favorited, "field 'imgv_favorited'");
        target.imgv_unfavorite = Utils.findRequiredView(source, ViewIds.imgv_unfavorite, "field 'imgv_unfavorite'");
        target.view_click_favorite = Utils.findRequiredView(source, ViewIds.view_click_favorite, "field 'view_click_favorite'");
    }

    @Override
    public void unbind() {
        ImgPageFragment target = this.target;
        // Only one unbind is allowed; a second call throws, because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the view references held by the fragment once its views are
        // gone.
        target.imgv_card = null;
        target.imgv_favorited = null;
        target.imgv_unfavorite = null;
        target.view_click_favorite = null;
    }
}
