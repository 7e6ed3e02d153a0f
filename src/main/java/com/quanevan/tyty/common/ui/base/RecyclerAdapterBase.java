/*
 * A generic RecyclerView adapter that holds a list of items and passes holder creation and binding
 * to a ListItemProvider. When that provider is a RecyclerViewProvider, it can also set the item
 * count and view types, so positions past the end of the list can exist. Those positions are bound
 * with null data and their clicks are ignored. Click and long-click listeners are attached at bind
 * time and read the holder's current adapter position when they fire.
 */
package com.quanevan.tyty.common.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.common.app.AppConfig;

import java.util.List;

public class RecyclerAdapterBase<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> {
    private List<T> items;
    private OnItemClickListener<T, E> itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private ListItemProvider<T, E> binder;
    private boolean playSound = true;

    public RecyclerAdapterBase(List<T> items, ListItemProvider<T, E> binder) {
        this.items = items;
        this.binder = binder;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public E onCreateViewHolder(ViewGroup parent, int viewType) {
        return binder.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(E holder, int position) {
        // The listeners are set again on every bind and look up the position only when clicked, so
        // a holder that has moved reports its current position.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));

        holder.itemView.setOnLongClickListener(v -> onItemLongClicked(holder, v));

        if (binder instanceof RecyclerViewProvider && items != null && position >= items.size()) {
            binder.bindViewHolder(holder, position, null);
        } else {
            binder.bindViewHolder(holder, position, (items != null) ? items.get(position) : null);
        }
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, View view) {
        if (itemClickListener != null) {
            if (binder instanceof RecyclerViewProvider && items != null && holder.getAdapterPosition() >= items.size()) {
                return;
            }
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The click sound plays before the listener runs.
                if(playSound) {
                    AppConfig.soundPlayer.playClick();//自带点击音效
                }
                itemClickListener.onItemClick((E) holder, holder.getAdapterPosition(), items.get(holder.getAdapterPosition()));
            }
        }
    }

    private boolean onItemLongClicked(RecyclerView.ViewHolder holder, View view) {
        if (itemLongClickListener != null) {
            if (binder instanceof RecyclerViewProvider && items != null && holder.getAdapterPosition() >= items.size()) {
                return false;
            }
            // When a listener is set, a long press on a holder with no position still returns true
            // and consumes the event.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                return itemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition());
            }
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        if (binder instanceof RecyclerViewProvider) {
            int c = ((RecyclerViewProvider) binder).getCount();
            if (c > 0) return c;
        }

        return (items != null) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (binder instanceof RecyclerViewProvider) {
            return ((RecyclerViewProvider) binder).getViewType(position);
        }
        return super.getItemViewType(position);
    }

    public interface OnItemClickListener<T, E extends RecyclerView.ViewHolder> {
        void onItemClick(E viewHolder, int position, T data);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);
    }

}
