/*
 * Scroll listener that calls the subclass's onLoadMore whenever a downward scroll leaves the last
 * visible item within four positions of the end of the list. It reads item counts from a
 * LinearLayoutManager or GridLayoutManager. When the adapter or the layout manager is missing, it
 * logs a warning and skips the check.
 */
package com.sc.app.wallpaper.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.core.util.Logger;

/**
 * 滚动到最底部自动加载下一页的监听器抽象类，只要重写{@link #onLoadMore}方法，实现自动加载下一页的逻辑即可。
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Only its nullness is checked; item counts come from the layout manager.
     */
    RecyclerView.Adapter adapter;

    public EndlessScrollListener(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Fires once per onScrolled call with dy > 0 while near the end, so it can be called many
     * times for one approach; nothing here debounces it.
     */
    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (adapter == null) {
            Logger.warn("adapter is null");
            return;
        }
        if (recyclerView.getLayoutManager() == null) {
            Logger.warn("getLayoutManager is null");
            return;
        }
        if (dy <= 0) { // 判断是否为向下滚动
            return;
        }
        // Stays false for layout managers that are neither linear nor grid, so onLoadMore never
        // fires for them.
        boolean isEnd = false;
        // Grid is tested first because GridLayoutManager extends LinearLayoutManager; both
        // branches apply the same test.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) { // 说明是指定列数的网格
            Logger.debug("grid");
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            // For example, first visible 10 with 6 visible out of 20 total gives 10 + 6 + 4 = 20
            // >= 20, so more is loaded.
            isEnd = (firstVisibleItem + visibleItemCount + 4 >= totalItemCount);
            Logger.debug("visibleItemCount=" + visibleItemCount + ",totalItemCount=" + totalItemCount + ",firstVisibleItem=" + firstVisibleItem);
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            Logger.debug("linear");
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            isEnd = (firstVisibleItem + visibleItemCount + 4 >= totalItemCount);
            Logger.debug("visibleItemCount=" + visibleItemCount + ",totalItemCount=" + totalItemCount + ",firstVisibleItem=" + firstVisibleItem);
        }
        Logger.debug(", isEnd=" + isEnd);
        if (isEnd) {
            onLoadMore();
        }
    }
}
