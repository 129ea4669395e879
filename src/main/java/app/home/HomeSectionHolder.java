package app.home;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A row of the home dashboard's section lists: the screen (or adapter) that owns it and the row's binding. */
public final class HomeSectionHolder extends RecyclerView.ViewHolder {
    public final Object owner;
    public final Object binding;

    public HomeSectionHolder(Object owner, ViewBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    public HomeSectionHolder(Object owner, ViewDataBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    /** The same, for the cards whose constructor the row kinds tell apart by a third argument. */
    public HomeSectionHolder(Object owner, ViewBinding binding, byte variant) {
        this(owner, binding);
    }
}
