/*
 * Keeps its own item list, which subclasses bind. setItems and addItems copy into it and send
 * RecyclerView the matching change notice, and clicks go through onItemClick to the listener.
 */
package com.sc.app.wallpaper.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items with an item click listener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener<T> {
        void onItemClick(View v, T item, int position);
    }

    protected Context context;
    protected List<T> items = new ArrayList<>();
    protected ItemClickListener<T> itemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getDataSize() {
        return items.size();
    }

    public void setItems(List<T> list) {
        items.clear();
        // The given list is copied, so later changes to it don't reach the adapter; a null list
        // throws.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        int start = items.size();
        items.addAll(list);
        // For example, 20 items plus 10 new ones notifies an insert of 10 at position 20.
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Calls the click listener with the item at the holder's current position.
     */
    protected void onItemClick(View v, RecyclerView.ViewHolder holder) {
        int pos = holder.getAdapterPosition();
        // getAdapterPosition is -1 while a change is pending, and the upper bound rejects rows
        // past the items, such as a footer.
        if (itemClickListener != null && pos >= 0 && pos < items.size()) {
            itemClickListener.onItemClick(v, items.get(pos), pos);
        }
    }
}
