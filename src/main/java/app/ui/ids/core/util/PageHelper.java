/*
 * Tracks which page a list has loaded and whether a load is in flight. Callers take getNextPage
 * for a request and record the loaded page with setCurrentPage; reset returns to the empty state.
 */
package app.ui.ids.core.util;

/**
 * Paging state of a list: pages count from 1, page 0 means nothing is loaded yet.
 */
public class PageHelper {
    private int page;
    private int pageSize;
    private boolean loading;
    private boolean loadingMore;

    public PageHelper(int pageSize) {
        this.pageSize = pageSize;
    }

    public void reset() {
        page = 0;
        loading = false;
        loadingMore = false;
    }

    public int getFirstPage() {
        return 1;
    }

    public int getNextPage() {
        // After reset this is 1; after setCurrentPage(3) it is 4.
        return page + 1;
    }

    public boolean isFirstPage(int page) {
        // Tests the argument, not the stored page.
        return page == getFirstPage();
    }

    public void setCurrentPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Ending a load also clears the load-more flag, so one setLoading(false) ends both.
        if (!loading) {
            loadingMore = false;
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
}
