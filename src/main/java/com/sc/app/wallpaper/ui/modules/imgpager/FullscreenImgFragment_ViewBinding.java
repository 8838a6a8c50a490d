/*
 * Connects FullscreenImgFragment to its layout by looking up the root, the image, the error panel,
 * the retry button and the progress view by id, and storing them in the fragment's package-private
 * fields. unbind clears those fields again. Each lookup goes through Utils.findRequiredView, which
 * throws when the id is missing and names the field in the message.
 */
package com.sc.app.wallpaper.ui.modules.imgpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class FullscreenImgFragment_ViewBinding implements Unbinder {
    private FullscreenImgFragment target;

    public FullscreenImgFragment_ViewBinding(FullscreenImgFragment target, View source) {
        this.target = target;

        target.rootview = Utils.findRequiredView(source, ViewIds.rootview, "field 'rootview'");
        target.imgv_content = Utils.findRequiredViewAsType(source, ViewIds.imgv_content, "field 'imgv_content'", ImageView.class);
        target.layout_error_retry = Utils.findRequiredView(source, ViewIds.layout_error_retry, "field 'layout_error_retry'");
        target.btn_retry = Utils.findRequiredView(source, ViewIds.btn_retry, "field 'btn_retry'");
        target.progress_loading = Utils.findRequiredView(source, ViewIds.progress_loading, "field 'progress_loading'");
    }

    @Override
    public void unbind() {
        FullscreenImgFragment target = this.target;
        // unbind may run only once; a second call throws, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so it does not keep a
        // destroyed view hierarchy alive.
        target.rootview = null;
        target.imgv_content = null;
        target.layout_error_retry = null;
        target.btn_retry = null;
        target.progress_loading = null;
    }
}
