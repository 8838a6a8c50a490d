/*
 * Shows the home grid of wallpapers in two columns, with pull-to-refresh, endless scrolling and a
 * full-row footer while more pages load. It creates a HomePresenterImpl in onViewCreated and hands
 * it to the adapter. It then acts as the HomeView that the presenter calls back with results,
 * errors and loading state. Favorite changes arrive as event-bus events and are matched to grid
 * items by a position lookup. Pages carried by pager events are appended, and the presenter's page
 * number is synced to them. Pausing the fragment cancels the presenter's running page request.
 */
package com.sc.app.wallpaper.ui.modules.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sc.app.wallpaper.adapter.BaseListAdapter;
import com.sc.app.wallpaper.adapter.ImageHomeGridItemsAdapter;
import com.sc.app.wallpaper.bean.event.EventFavoriteGridItemChanged;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.bean.event.EventPagerGetNewWallpaperList;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.ui.modules.imgpager.home.ImgPager2FullscreenForHomeActivity;
import com.sc.app.wallpaper.widget.EndlessScrollListener;
import com.sc.app.wallpaper.widget.GridSpacingItemDecoration;
import com.sc.app.wallpaper.widget.MyGridLayoutManager;

import app.wallpaper.lib.core.R;
import app.ui.ids.StringResources;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.MainThread;
import app.ui.ids.core.util.NetworkUtils;
import app.ui.ids.core.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements HomeView {

    /**
     * Assigned by HomeFragment_ViewBinding's constructor and set back to null by its unbind.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    ImageHomeGridItemsAdapter adapter;
    HomePresenter presenter;

    @Override public boolean usesEventBus() { return true; }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.debug("getview==null? " + (getView() == null));
        Logger.debug("swipeRefreshLayout==null? " + (swipeRefreshLayout == null));

        // The presenter must exist before setupViews, because the refresh listener, the adapter
        // and the scroll listener all use it.
        presenter = new HomePresenterImpl(this);

        setupViews();

        loadDataIfOnline();
    }

    /**
     * setup recyclerView and refresh layout
     */
    private void setupViews() {
        // loading view and refresh
        swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light
        );
        // A pull refresh goes through refreshList, which reloads the first page and ends with
        // hideRefreshing instead of hiding the footer.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshList());

        // grid 2 cols
        GridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // set item space
        int spaceValue = ScreenUtils.dpToPx(getContext(), 12);
        // Uses the same 12 dp spacing on every side. The first argument, 2, matches the layout
        // manager's column count.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
            2, spaceValue, spaceValue, spaceValue, spaceValue, spaceValue, spaceValue
        );
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new ImageHomeGridItemsAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);

        // bottom view spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // The footer fills a whole row: with 2 columns it returns 2, so it never sits
                // beside a wallpaper.
                if (adapter.isBottomPosition(position)) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });

        // to pager2
        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener<TableWallpaper>() {
            @Override public void onItemClick(View v, TableWallpaper ep, int position) {
                Logger.debug("ps=" + position + ", page=" + presenter.getPage() + "," +
                    "pagesize=" + presenter.getPageSize());
                // Passes the tapped position, the adapter's wallpaper count and the presenter's
                // current page and page size to the fullscreen pager.
                ImgPager2FullscreenForHomeActivity.start(getContext(), position, adapter.getWallpaperCount(),
                    presenter.getPage(), presenter.getPageSize());
            }
        });

        // load more
        recyclerView.addOnScrollListener(new EndlessScrollListener(adapter) {
            @Override public void onLoadMore() {
                Logger.debug("isLoadingPage=" + presenter.isLoading());
                // Skips the request while one is in flight, so repeated scroll callbacks near the
                // end trigger only one page load at a time.
                if (!presenter.isLoading()) {
                    Logger.debug("willloadmore");
                    presenter.loadNextPage();
                }
            }
        });
    }

    /**
     * load the first page, or show error state if network is not connected
     */
    private void loadDataIfOnline() {
        // When offline, shows the in-view error with a retry that calls this method again.
        // Retrying while still offline just shows the error again.
        if (NetworkUtils.isConnected(getContext())) {
            presenter.loadFirstPage();
        } else {
            showError(true, getString(StringResources.network_not_connected), new Runnable() {
                @Override public void run() {
                    loadDataIfOnline();
                }
            });
        }
    }

    /**
     * 设置收藏状态
     * @param position 将被更改记录的位置
     * @param isFavorite 收藏状态
     */
    @Override public void setFavoriteState(int position, final Boolean isFavorite) {
        // Called by the presenter after a favorite toggle. It writes the flag straight into the
        // adapter's item and redraws only that cell.
        adapter.getWallpapers().get(position).isFavorite = isFavorite;
        adapter.notifyItemChanged(position);
    }

    /**
     * 显示请求错误
     * @param runnable  点击重试
     */
    @Override public void showError(final boolean inView, final String message, final Runnable runnable) {
        Logger.error("error=" + message);
        // inView is true for the first page, which replaces the content with an error view
        // offering a retry. Otherwise a toast is shown and the retry runnable is not used.
        if (inView) {
            showError(message, runnable);
        } else {
            ScreenUtils.showToast(getContext(), message);
        }
    }

    @Override public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void showLoading() {
        setViewState(ViewState.LOADING);
    }

    @Override public void showWallpapers(final boolean newPage,
                                       List<TableWallpaper> list) {
        Logger.debug("getview==null?" + (getView() == null));
        Logger.debug("swipeRefreshLayout==null?" + (swipeRefreshLayout == null));
        // Only a first-page result moves the screen out of the loading state and replaces the
        // list; later pages are appended.
        if (newPage) {
            setViewState(ViewState.SUCCESS);
        }
        swipeRefreshLayout.setRefreshing(false);
        if (newPage) {
            adapter.setWallpapers(list);
        } else {
            adapter.addWallpapers(list);
        }
    }

    @Override public Context getHostContext() {
        return getContext();
    }

    @Override public void startLoadMore() {
        // startLoadMore can be reached from the scroll listener's onLoadMore. RecyclerView rejects
        // adapter changes while it is scrolling or laying out, so the footer change is posted to
        // run afterwards.
        recyclerView.post(new Runnable() {
            @Override public void run() {
                adapter.showBottomView();
            }
        });
    }

    @Override public void stopLoadMore() {
        recyclerView.post(new Runnable() {
            @Override public void run() {
                adapter.hideBottomView();
            }
        });
    }

    /**
     * 收藏更改事件
     */
    @Subscribe
    public void onEvent(EventFavoriteGridItemChanged event) {
        // The event already carries a TableFavorite, so it goes straight to the position lookup.
        updateFavoriteItem(event.data, event.isFavorited);
    }

    @Subscribe
    public void onEvent(EventPagerFavoriteChanged event) {
        // The pager event's data is wrapped in a TableFavorite so both favorite events share the
        // same position lookup.
        updateFavoriteItem(new TableFavorite(event.data), event.isFavorited);
    }

    @Subscribe
    public void onEvent(EventPagerGetNewWallpaperList event) {
        Logger.debug("EventPagerGetNewWallpaperList page=" + event.page +
            ", size=" + event.list.size());
        // Syncs the presenter's current page to the page the event carries, so later paging starts
        // from there. The event's list is appended to the grid.
        presenter.setPage(event.page);
        adapter.addWallpapers(event.list);
    }

    @Override public void onPause() {
        super.onPause();
        // refresh clears the presenter's disposables, cancelling any page request still running
        // when the fragment pauses.
        presenter.refresh();
    }

    private void updateFavoriteItem(final TableFavorite eventData, final boolean eventIsFavorited) {
        // A negative position means the item is not in the grid; the change is only logged.
        int pos = adapter.findPosition(eventData);
        if (pos >= 0) {
            adapter.setFavorite(pos, eventIsFavorited);
        } else {
            Logger.error("error !!!! pos=" + pos + ", data=" + eventData);
        }
    }

    /**
     * scroll to top and refresh
     */
    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        // setRefreshing(true) only shows the spinner and does not fire the refresh listener. That
        // is why refreshList is called directly, 300 ms later on the main-thread handler.
        swipeRefreshLayout.setRefreshing(true);

        MainThread.getHandler().postDelayed((new Runnable() {
            @Override public void run() {
                presenter.refreshList();
            }
        }), 300);
    }

    // ----------------------------------------- [  life cycle  ]
    @Override public void onDestroy() {
        super.onDestroy();
        Logger.debug("");
    }

    @Override public void onDetach() {
        super.onDetach();
        Logger.debug("");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        Logger.debug("");
    }
}
