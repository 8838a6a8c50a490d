/*
 * Butterknife binder that finds the fragment's RecyclerView and SwipeRefreshLayout by id in the
 * given root view and stores them in the fragment's fields. unbind clears those fields again.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ids.ViewIds;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavoritesFragment_ViewBinding implements Unbinder {
    private FavoritesFragment fragment;

    public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
        this.fragment = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, so a
        // layout without these views is caught at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FavoritesFragment target = this.fragment;
        // The first unbind nulls fragment, so a second call throws.
        if (target != null) {
            this.fragment = null;
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
