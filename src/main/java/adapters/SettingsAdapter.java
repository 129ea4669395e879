/*
 * Base ListAdapter in which every row's view type is getLayoutId. Rows come from createViewHolder
 * unless a subclass overrides onCreateViewHolder, and every bound holder must be an ItemBinder,
 * which receives its item.
 */
package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.recycler.ItemBinder;

/**
 * A list adapter whose rows are diffed by the given callback; subclasses make and bind the rows.
 * Adapters made from a list instead make their rows in {@link #createViewHolder(ViewGroup)}, and
 * each row binds its own item ({@link ItemBinder}).
 */
public abstract class SettingsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /** Items are the same when equal. */
    private static final DiffUtil.ItemCallback<Object> EQUAL_ITEMS = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Plain equality for both checks, so a changed item is replaced as a new row rather
            // than updated in place.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    public SettingsAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /** An adapter showing [items]. */
    public SettingsAdapter(List items) {
        super(EQUAL_ITEMS);
        submitList(items);
    }

    /** Shows [items] in place of the current ones. */
    public void setItems(List items) {
        // A new list is diffed against the current one by the adapter's callback off the main
        // thread and applied afterwards; passing the very list already shown changes nothing.
        submitList(items);
    }

    /** The layout of this adapter's rows, which is their view type; 0 when rows come in one kind. */
    public int getLayoutId() {
        // Returns 0 unless overridden, and then every row shares view type 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId();
    }

    /** A row of a list-made adapter. */
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // A subclass that overrides neither this nor onCreateViewHolder fails when its first row
        // is created.
        throw new UnsupportedOperationException("rows of " + getClass().getName() + " are made in onCreateViewHolder");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Every holder must implement ItemBinder, or binding it throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemBinder) holder).bind(getItem(position));
    }
}
