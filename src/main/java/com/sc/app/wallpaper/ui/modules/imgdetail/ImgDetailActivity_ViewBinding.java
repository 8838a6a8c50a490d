/*
 * Connects ImgDetailActivity's view fields to views found under a root view, routes clicks and
 * long clicks on the set-as-wallpaper and download buttons to the activity's onClick and
 * onLongClick, and undoes all of this in unbind. The constructor must run before the activity
 * touches those fields, and unbind may run only once.
 */
package com.sc.app.wallpaper.ui.modules.imgdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.ui.ids.ViewIds;

public class ImgDetailActivity_ViewBinding implements Unbinder {
	private ImgDetailActivity target;

	private View viewDownload;

	private View viewSetAsWallpaperDirectly;

	public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
		this.target = target;

		View view;
		target.imgv_content = Utils.findRequiredViewAsType(source, ViewIds.imgv_content, "field 'imgv_content'", SubsamplingScaleImageView.class);
		target.progress_wheel = Utils.findRequiredView(source, ViewIds.progress_wheel, "field 'progress_wheel'");
		target.viewgroup_bottom = Utils.findRequiredViewAsType(source, ViewIds.viewgroup_bottom, "field 'viewgroup_bottom'", LinearLayout.class);
		target.transparent_viewgroup = Utils.findRequiredViewAsType(source, ViewIds.transparent_viewgroup, "field 'transparent_viewgroup'", FrameLayout.class);
		// findRequiredView throws an exception naming the field or methods when the ID is missing
		// under source, so a layout without these IDs fails here.
		view = Utils.findRequiredView(source, ViewIds.btn_set_as_wallpaper_directly, "field 'btn_set_as_wallpaper_directly', method 'onClick', and method 'onLongClick'");
		target.btn_set_as_wallpaper_directly = view;
		viewSetAsWallpaperDirectly = view;
		// DebouncingOnClickListener drops a click that arrives right after a previous one, so a
		// quick double tap does not start two downloads or two wallpaper sets.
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
		// btn_download has no field on the activity; its view is kept here only so unbind can
		// detach its listeners.
		view = Utils.findRequiredView(source, ViewIds.btn_download, "method 'onClick' and method 'onLongClick'");
		viewDownload = view;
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
		ImgDetailActivity target = this.target;
		// A second call throws because target was already set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgv_content = null;
		target.progress_wheel = null;
		target.viewgroup_bottom = null;
		target.transparent_viewgroup = null;
		target.btn_set_as_wallpaper_directly = null;

		// The listeners are cleared so the views no longer hold references back to the activity.
		viewSetAsWallpaperDirectly.setOnClickListener(null);
		viewSetAsWallpaperDirectly.setOnLongClickListener(null);
		viewSetAsWallpaperDirectly = null;
		viewDownload.setOnClickListener(null);
		viewDownload.setOnLongClickListener(null);
		viewDownload = null;
	}
}
