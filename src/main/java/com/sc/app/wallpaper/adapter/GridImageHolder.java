/*
 * Looks up the grid image and heart views once at creation, so the grid adapters bind them without
 * searching the layout again.
 */
package com.sc.app.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.app.wallpaper.widget.AspectRatioImgv;

import app.wallpaper.lib.core.R;

/**
 * Holds the views of item_grid_image: the image and its favorite heart.
 */
class GridImageHolder extends RecyclerView.ViewHolder {
    AspectRatioImgv imgv;
    ImageView imgvFavorite;

    GridImageHolder(View itemView) {
        super(itemView);
        imgv = itemView.findViewById(R.id.imgv_grid);
        imgvFavorite = itemView.findViewById(R.id.imgv_grid_favorite);
    }
}
