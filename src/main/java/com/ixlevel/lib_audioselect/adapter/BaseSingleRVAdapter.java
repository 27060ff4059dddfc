/*
 * A RecyclerView adapter for a single row type. onCreateViewHolder asks the subclass's
 * getViewBinding for a binding and wraps it in a BindingHolder. onBindViewHolder passes that
 * binding, the item from mData and its position to bindView. The list is held by reference, and
 * refreshData replaces its contents in place before telling RecyclerView that everything changed.
 */
package com.ixlevel.lib_audioselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.interfaces.OnListClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One row type per adapter: subclasses inflate the row binding and fill it for an item.
 */
public abstract class BaseSingleRVAdapter<T, B extends ViewBinding>
        extends RecyclerView.Adapter<BaseSingleRVAdapter.BindingHolder<B>> {
    protected Context mContext;
    /**
     * The constructor's list is kept as given, not copied. It must support clear and addAll,
     * because refreshData calls both. A fixed-size or unmodifiable list throws
     * UnsupportedOperationException there.
     */
    protected List<T> mData;
    /**
     * Null until setOnListClickListener is called. Subclasses that read it must allow for that.
     */
    protected OnListClickListener<T> onListClickListener;

    public BaseSingleRVAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    public abstract B getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    public abstract void bindView(B binding, T entity, int position);

    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    /**
     * Copies the items, so a caller may pass a list it keeps changing (or this adapter's own).
     */
    public void refreshData(List<T> data) {
        // A null argument clears the adapter. The copy is made before clear, so passing mData
        // itself doesn't empty the source before addAll.
        List<T> items = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mData.clear();
        mData.addAll(items);
        // Signals a full change, so every visible row is rebound, without item animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context, not from the parent's.
        return new BindingHolder<>(getViewBinding(viewType, LayoutInflater.from(mContext), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        // The position indexes straight into mData, so the list must not change without a notify
        // call.
        bindView(holder.binding, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class BindingHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingHolder(B binding) {
            // The binding's root becomes the holder's itemView.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
