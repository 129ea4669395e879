/*
 * Each concrete delegate ties an item class to holder creation, binding and diff checks. The
 * callback is optional; the one-argument constructor leaves it null.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;

/**
 * One row kind of a BaseAdapter: the item class it serves, the holder it makes, how it binds and
 * diffs an item. Its layout id is the row's view type.
 */
public abstract class AdapterDelegate {
    public final Class itemClass;
    public final Callback callback;

    public AdapterDelegate(Class itemClass) {
        this(itemClass, null);
    }

    public AdapterDelegate(Class itemClass, Callback callback) {
        this.itemClass = itemClass;
        this.callback = callback;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(Object item, RecyclerView.ViewHolder holder);

    public abstract int getLayoutId();

    /**
     * areItemsTheSame decides whether two items are the same row, and areContentsTheSame decides
     * whether that row needs rebinding.
     */
    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);
}
