package adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows are diffed by the given callback; subclasses make and bind the rows.
 */
public abstract class SettingsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public SettingsAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
