/*
 * Declares the views of a five-button bar and the SearchViewModel it shows. A subclass such as
 * BrandedButtonsBinding supplies the views and the binding logic, and inflate builds the binding
 * from the search_type_sheet layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import com.selsanex.ui.viewhelpers.RelativeLayoutButton;
import com.google.android.material.button.MaterialButton;

import app.search.SearchViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public ButtonBarBinding(DataBindingComponent bindingComponent, View root, RelativeLayoutButton primaryButton, MaterialButton secondaryButton, MaterialButton advancedSearchButton, RelativeLayoutButton tertiaryButton, MaterialButton accountButton) {
        // The 2 is the number of observed field slots; BrandedButtonsBinding uses slots 0 and 1 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.advancedSearchButton = advancedSearchButton;
        this.tertiaryButton = tertiaryButton;
        this.accountButton = accountButton;
    }

    public final MaterialButton accountButton;
    public final MaterialButton advancedSearchButton;
    public final RelativeLayoutButton primaryButton;
    public final MaterialButton secondaryButton;
    public final RelativeLayoutButton tertiaryButton;
    /**
     * Not final, and executeBindings reads it on each pass. When it is null, BrandedButtonsBinding
     * binds null texts and the default icon tint.
     */
    public SearchViewModel viewModel;
    public static final int NO_INDEX = 0;

    /** The search type sheet (layout search_type_sheet). */
    public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_type_sheet, root, attachToRoot);
    }
}
