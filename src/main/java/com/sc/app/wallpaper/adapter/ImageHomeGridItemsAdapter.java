/*
 * Holds the home feed's wallpapers and, while showBottom is set, one extra footer row at position
 * items.size(); getItemCount, getItemViewType and the bind guard all depend on that flag. Favorite
 * state lives on each TableWallpaper: the heart flips it through the presenter, and setFavorite
 * writes it back.
 */
package com.sc.app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.home.HomePresenter;
import com.sc.app.wallpaper.utils.app.GlideAccess;

import app.wallpaper.lib.core.R;

import java.util.List;

/**
 * Home grid: one image with a favorite heart per wallpaper, and a full-width loader row at the
 * end while a page loads.
 */
public class ImageHomeGridItemsAdapter extends BaseListAdapter<TableWallpaper> {
    static final int TYPE_ITEM = 0;
    static final int TYPE_BOTTOM = 1;

    HomePresenter presenter;
    boolean showBottom = false;

    public ImageHomeGridItemsAdapter(Context context, HomePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it skips every notify call.
     */
    public List<TableWallpaper> getWallpapers() {
        return items;
    }

    public int getWallpaperCount() {
        return items.size();
    }

    public void setWallpapers(List<TableWallpaper> list) {
        setItems(list);
    }

    public void addWallpapers(List<TableWallpaper> list) {
        // With the footer shown, the new rows go in at its old position and it moves down: 20
        // wallpapers plus 10 puts the footer at 30.
        addItems(list);
    }

    public void showBottomView() {
        // The guard keeps a second call from announcing a row that already exists, which would put
        // RecyclerView's count out of step.
        if (!showBottom) {
            showBottom = true;
            notifyItemInserted(items.size());
        }
    }

    public void hideBottomView() {
        if (showBottom) {
            showBottom = false;
            notifyItemRemoved(items.size());
        }
    }

    public boolean isBottomPosition(int position) {
        return showBottom && position == items.size();
    }

    /**
     * Position of the wallpaper with the same photo id, or -1.
     */
    public int findPosition(TableFavorite favorite) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).photoId.equals(favorite.photoId)) {
                return i;
            }
        }
        return -1;
    }

    public void setFavorite(int position, boolean isFavorite) {
        items.get(position).isFavorite = isFavorite;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // For example, 20 wallpapers with the footer shown gives 21.
        return items.size() + (showBottom ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isBottomPosition(position) ? TYPE_BOTTOM : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_BOTTOM) {
            // ViewHolder is abstract, so the footer gets an empty anonymous subclass; there is
            // nothing to bind in it.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_grid_bottom, parent, false)) { };
        }
        return new GridImageHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer row has no data, so binding stops here.
        if (!(viewHolder instanceof GridImageHolder)) {
            return;
        }
        GridImageHolder holder = (GridImageHolder) viewHolder;
        TableWallpaper item = items.get(position);
        GlideAccess.getGlideApp(context)
                .load(item.getGridUrl(holder.imgv.getAspectRatio()))
                .placeholder(R.drawable.ic_placeholder)
                .into(holder.imgv);
        holder.imgvFavorite.setImageResource(item.isFavorite ? R.drawable.ic_heart_checked : R.drawable.ic_heart_uncheck);
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder));
        holder.imgvFavorite.setOnClickListener(v -> {
            // Read at tap time because inserts and removals shift rows without rebinding them; the
            // state sent is the opposite of the current one.
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < items.size()) {
                presenter.toggleFavorite(pos, items.get(pos), !items.get(pos).isFavorite);
            }
        });
    }
}
