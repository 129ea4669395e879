/*
 * Drives a RecyclerView list whose rows can be of any class. Each item is matched to an
 * AdapterDelegate in the map, first by its exact class and then by the first key class it is an
 * instance of. One Delegates object serves both as the ListAdapter's diff callback and as that
 * lookup, so submitList diffs each pair of rows through the delegate of their shared class. A
 * delegate's layout id doubles as the row's view type: onCreateViewHolder maps it back to a
 * delegate to build the holder, and onBindViewHolder looks the delegate up again to bind.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * A list adapter over delegates: the item's class picks its AdapterDelegate, which makes, binds and
 * diffs the row.
 */
public class BaseAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * This is the very map instance that Delegates holds, since the caller's map is kept and not
     * copied, so any change to it also changes lookup and diffing.
     */
    public final Map<Class, AdapterDelegate> delegates;
    private final Delegates diff;

    public BaseAdapter(Map delegates) {
        this(new Delegates(delegates));
    }

    /**
     * Private so the one Delegates can be handed to super and also kept in a field, since nothing
     * may run before the super call.
     */
    private BaseAdapter(Delegates diff) {
        super(diff);
        this.diff = diff;
        this.delegates = diff.delegates;
    }

    /**
     * Throws IllegalStateException when no key class is the item's class or one it is an instance
     * of.
     */
    public final AdapterDelegate delegateFor(Object item) {
        AdapterDelegate delegate = diff.find(item);
        if (delegate == null) throw new IllegalStateException("No delegate for " + item.getClass().getName());
        return delegate;
    }

    /** Shows [items] in place of the current rows. */
    public void setItems(java.util.List items) {
        submitList(items);
    }

    @Override
    public int getItemViewType(int position) {
        return delegateFor(getItem(position)).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first delegate in the map's iteration order with this layout id builds the holder,
        // so delegates sharing a layout id are told apart only by that order.
        for (AdapterDelegate delegate : delegates.values()) {
            if (delegate.getLayoutId() == viewType) return delegate.createViewHolder(parent);
        }
        throw new IllegalStateException("No delegate for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        delegateFor(item).bindViewHolder(item, holder);
    }

    /** Items of different classes never match; items of one class are diffed by its delegate. */
    private static final class Delegates extends DiffUtil.ItemCallback<Object> {
        final Map<Class, AdapterDelegate> delegates;

        Delegates(Map delegates) {
            this.delegates = delegates;
        }

        /** The delegate of the item's class, else of the first class the item is an instance of. */
        AdapterDelegate find(Object item) {
            AdapterDelegate delegate = delegates.get(item.getClass());
            if (delegate != null) return delegate;
            for (Map.Entry<Class, AdapterDelegate> entry : delegates.entrySet()) {
                if (entry.getKey().isInstance(item)) return entry.getValue();
            }
            return null;
        }

        private AdapterDelegate sameKind(Object oldItem, Object newItem) {
            // Different classes give null, so such pairs are never the same item or the same
            // contents; the same happens when no delegate matches.
            return oldItem.getClass() == newItem.getClass() ? find(oldItem) : null;
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            AdapterDelegate delegate = sameKind(oldItem, newItem);
            return delegate != null && delegate.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            AdapterDelegate delegate = sameKind(oldItem, newItem);
            return delegate != null && delegate.areContentsTheSame(oldItem, newItem);
        }
    }
}
