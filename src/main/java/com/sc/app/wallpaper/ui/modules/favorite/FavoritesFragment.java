/*
 * Shows the favorite wallpapers in a two-column grid with pull-to-refresh and endless scrolling,
 * and serves as the view for a FavoritesPresenterImpl. Once its view exists, the fragment creates
 * the presenter, wires the adapter and listeners to it, and asks for the first page. Results come
 * back through the FavoritesView callbacks, which either replace or append the adapter's items.
 * Favorite toggles made on other screens arrive as event-bus events and are applied straight to
 * the adapter. When a removal empties the grid, a first-page reload is handed to the empty state.
 */
package com.sc.app.wallpaper.ui.modules.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallpaper.lib.core.R;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.MainThread;
import app.ui.ids.core.util.ScreenUtils;
import com.sc.app.wallpaper.adapter.BaseListAdapter;
import com.sc.app.wallpaper.adapter.ImageFavoriteGridItemsAdapter;
import com.sc.app.wallpaper.bean.PagerSourceEnum;
import com.sc.app.wallpaper.bean.event.EventHomeGridFavoriteChanged;
import com.sc.app.wallpaper.bean.event.EventPagerFavoriteChanged;
import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.base.BaseFragment;
import com.sc.app.wallpaper.ui.modules.imgpager.favorite.ImgPager2FullscreenForFavActivity;
import com.sc.app.wallpaper.widget.EndlessScrollListener;
import com.sc.app.wallpaper.widget.GridSpacingItemDecoration;
import com.sc.app.wallpaper.widget.MyGridLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FavoritesFragment extends BaseFragment implements FavoritesView {

    /**
     * Assigned by FavoritesFragment_ViewBinding, which is why these fields are package-private
     * rather than private.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    FavoritesPresenter presenter;
    ImageFavoriteGridItemsAdapter adapter;

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Scrolls to the top and starts the swipe spinner at once, then reloads from the first page
     * 300 ms later on the main thread. refreshList passes isPullRefresh=true, so the spinner is
     * used instead of the full loading state.
     */
    public void refreshFavorites() {
        recyclerView.scrollToPosition(0);
        swipeRefreshLayout.setRefreshing(true);
        MainThread.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.refreshList();
            }
        }, 300L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter must exist before setupViews, because the adapter and every listener
        // capture it. loadFirstPage then shows the loading state for page one.
        super.onViewCreated(view, savedInstanceState);
        presenter = new FavoritesPresenterImpl(this);
        setupViews();
        presenter.loadFirstPage();
    }

    private void setupViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshList();
            }
        });
        // The decoration below uses the same column count of 2. It takes 12 dp, converted to
        // pixels for the screen density, for all six spacing values.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(layoutManager);
        int itemOffsetDec = ScreenUtils.dpToPx(getContext(), 12.0f);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, itemOffsetDec, itemOffsetDec, itemOffsetDec,  itemOffsetDec,  itemOffsetDec,  itemOffsetDec));
        // The adapter receives the presenter so its items can call back into it.
        adapter = new ImageFavoriteGridItemsAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener<TableFavorite>() {
            @Override
            public void onItemClick(View v, TableFavorite item, int pos) {
                Logger.d("ps=" + pos);
                // The grid position becomes the fullscreen pager's start index, and FAVORITE names
                // the source it pages through.
                ImgPager2FullscreenForFavActivity.launch(getContext(), PagerSourceEnum.FAVORITE, pos);
            }
        });
        EndlessScrollListener myScrollListener = new EndlessScrollListener(adapter) {
            @Override
            public void onLoadMore() {
                Logger.d("isLoadingPage=" + presenter.isLoading());
                // Skips the request while a page is still loading, so repeated scroll callbacks
                // near the end do not start duplicate next-page loads.
                if (!presenter.isLoading()) {
                    presenter.loadNextPage();
                }
            }
        };
        recyclerView.addOnScrollListener(myScrollListener);
    }

    /**
     * The home grid and the pager each report favorite toggles with the same fields, and both are
     * handled the same way.
     */
    @Subscribe
    public void onEvent(EventHomeGridFavoriteChanged event){
        onFavoriteChanged(event.data, event.isFavorited);
    }

    @Subscribe
    public void onEvent(EventPagerFavoriteChanged event){
        onFavoriteChanged(event.data, event.isFavorited);
    }

    // Keeps the grid in sync with favorite changes made on other screens.
    private void onFavoriteChanged(TableWallpaper data, boolean isFavorited) {
        int count = adapter.getDataSize();
        Logger.d("count=" + count);
        // With an empty grid, only a newly added favorite matters. It becomes the sole row, and
        // the view switches to SUCCESS.
        if (count == 0) {
            Logger.d("event.isFavorited=" + isFavorited);
            if (isFavorited) {
                adapter.insertItemAtTop(0, new TableFavorite(data));
                setViewState(ViewState.SUCCESS);
            }
        } else {
            int pos = adapter.findPosition(data);
            Logger.d("pos=" + pos);
            // A found row means the item is already listed. An unfavorite removes it, while a
            // favorite for a listed item is logged as an error and ignored.
            if (pos >= 0) {
                if (!isFavorited) {
                    adapter.removeItem(pos);
                    reloadIfEmpty();
                } else {
                    String msg = "error !!! pos="+ pos + ",data=" + data;
                    Logger.error(msg);
                }
            } else if (isFavorited) {
                adapter.insertItemAtTop(0, new TableFavorite(data));
            }
        }
    }

    /**
     * The presenter calls this after a toggle confirms that the item is no longer a favorite.
     */
    @Override
    public void removeItemAt(int pos) {
        adapter.removeItem(pos);
        reloadIfEmpty();
    }

    /**
     * Removing the last row hands a first-page reload to the empty state through runWhenReady.
     * While rows remain, nothing happens.
     */
    private void reloadIfEmpty() {
        if (adapter.getDataSize() == 0) {
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    presenter.refreshList();
                }
            });
        }
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    /**
     * Here "ready" means showing the empty state with the runnable passed to showEmpty. When that
     * runnable runs is decided by BaseFragment.
     */
    @Override
    public void runWhenReady(Runnable runnable) {
        showEmpty(runnable);
    }

    @Override
    public void showFavorites(boolean reset, List<TableFavorite> list) {
        // reset is true for page one: the state switches to SUCCESS and the list replaces the
        // adapter's contents. Later pages are appended, and the spinner stops in both cases.
        if (reset) {
            setViewState(ViewState.SUCCESS);
        }
        swipeRefreshLayout.setRefreshing(false);
        if (reset) {
            adapter.setItems(list);
        } else {
            adapter.addItems(list);
        }
    }

    @Override
    public void showLoading() {
        setViewState(ViewState.LOADING);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(boolean isEmpty, String msg, Runnable retry) {
        // isEmpty is the presenter's firstPage flag. A first-page failure shows the error view
        // with its retry, while a later-page failure only shows a toast and drops the retry.
        if (isEmpty) {
            showError(msg, retry);
        } else {
            ScreenUtils.showToast(getContext(), msg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("");
        // Cancels the presenter's pending page load, so its callbacks do not reach views that have
        // been torn down.
        presenter.refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.d("");
    }
}
