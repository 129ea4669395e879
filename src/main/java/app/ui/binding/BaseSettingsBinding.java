/*
 * Base binding of the unregister-account screen. It owns the views and the included user-card
 * binding, and it stores the view model. Setting the view model always invalidates the whole
 * binding, so a subclass rebinds every view from it. setVariable accepts only the viewModel
 * variable and routes it through the same setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cynelix.LibraryCardsViewModel;

import com.google.android.material.button.MaterialButton;
import com.selsanex.BR;

/**
 * Base for the unregister-account screen's binding (UserSettingsBinding): the question and message
 * texts, the privacy and unregister buttons, the toolbar, the included user card and the view model.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final TextView renewalView;
    public final MaterialButton detailsView;
    public final Toolbar toolbar;
    public final MaterialButton numberView;
    public final TextView pinView;
    public final LinearButtonBinding userCard;
    /**
     * Assigning this field directly skips invalidateAll, so the views update only when
     * setViewModel is used.
     */
    public LibraryCardsViewModel viewModel;

    public BaseSettingsBinding(DataBindingComponent bindingComponent, View root, TextView renewalView,
                               MaterialButton detailsView, Toolbar toolbar, MaterialButton numberView,
                               TextView pinView, LinearButtonBinding userCard) {
        // One observed field: the view model's uiStateLive (the card item).
        super(bindingComponent, root, 1);
        this.renewalView = renewalView;
        this.detailsView = detailsView;
        this.toolbar = toolbar;
        this.numberView = numberView;
        this.pinView = pinView;
        this.userCard = userCard;
        // Registers the user card as a child binding, so the data-binding framework includes it in
        // this binding's pending checks and lifecycle.
        setContainedBinding(userCard);
    }

    public void setViewModel(LibraryCardsViewModel viewModel) {
        this.viewModel = viewModel;
        // Every view-model change triggers a full rebind; no partial flag is kept for it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for the viewModel id; for any other id it returns false, meaning the
        // variable was not handled. A value of another type fails the cast.
        if (variableId == BR.viewModel) {
            setViewModel((LibraryCardsViewModel) value);
            return true;
        }
        return false;
    }
}
