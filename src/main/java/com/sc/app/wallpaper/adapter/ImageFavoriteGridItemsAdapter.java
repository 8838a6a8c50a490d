/*
 * Shows the favorites as a grid of images, each with a checked heart. A heart tap calls the
 * presenter's toggleFavorite with false. The position helpers edit the list in place with
 * single-row notices, so the rest of the grid keeps its views.
 */
package com.sc.app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.app.wallpaper.db.TableFavorite;
import com.sc.app.wallpaper.db.TableWallpaper;
import com.sc.app.wallpaper.ui.modules.favorite.FavoritesPresenter;
import com.sc.app.wallpaper.utils.app.GlideAccess;

import app.wallpaper.lib.core.R;

/**
 * Favorites grid: one image per favorite; its heart un-favorites it.
 */
public class ImageFavoriteGridItemsAdapter extends BaseListAdapter<TableFavorite> {

    FavoritesPresenter presenter;

    public ImageFavoriteGridItemsAdapter(Context context, FavoritesPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    public void insertItemAtTop(int position, TableFavorite item) {
        items.add(position, item);
        // Any position from 0 to the size works; past the size it throws.
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Position of the favorite with the same photo id, or -1.
     */
    public int findPosition(TableWallpaper wallpaper) {
        for (int i = 0; i < items.size(); i++) {
            // The first match by photoId wins; each stored photoId must be non-null, since equals
            // is called on it.
            if (items.get(i).photoId.equals(wallpaper.photoId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridImageHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridImageHolder holder = (GridImageHolder) viewHolder;
        TableFavorite item = items.get(position);
        GlideAccess.getGlideApp(context)
                .load(item.getGridUrl(holder.imgv.getAspectRatio()))
                .placeholder(R.drawable.ic_placeholder)
                .into(holder.imgv);
        // Every row here is a favorite, so the heart is always drawn checked.
        holder.imgvFavorite.setImageResource(R.drawable.ic_heart_checked);
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder));
        holder.imgvFavorite.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because inserts and
            // removals shift rows without rebinding them. A value of -1 means the row is on its
            // way out.
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < items.size()) {
                presenter.toggleFavorite(pos, items.get(pos), false);
            }
        });
    }
}
