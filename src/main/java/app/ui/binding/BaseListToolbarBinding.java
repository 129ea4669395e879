/*
 * Abstract binding for a message list screen with a toolbar, a RecyclerView, header and
 * empty-state sub-bindings, and a LibraryMessageViewModel variable. Callers create it through
 * inflate, which lets the data-binding library pick the concrete binding registered for the
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import app.librarymessage.LibraryMessageViewModel;

public abstract class BaseListToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public LibraryMessageViewModel viewModel;
    public final LinearLayout container;
    public final ViewStateActionsBinding emptyStateView;
    public final ViewStateActionsBinding headerView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public BaseListToolbarBinding(DataBindingComponent bindingComponent, View view, ViewStateActionsBinding headerView, RecyclerView recyclerView, Toolbar toolbar, ViewStateActionsBinding emptyStateView, LinearLayout container) {
        // Three observable-field slots are reserved here, unlike the sibling bases that pass zero,
        // so a subclass can watch up to three observables for rebinding.
        super(bindingComponent, view, 3);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyStateView = emptyStateView;
        this.container = container;
    }

    public static BaseListToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred from this method, so the binding generated for the
        // layout must be a subtype of this class for the assignment to succeed.
        return DataBindingUtil.inflate(inflater, R.layout.library_message_list, root, attachToRoot);
    }
}
