/*
 * Declares the binding for a three-button action layout. It holds the three MaterialButtons and
 * two variables: a SavedSearchViewModel that supplies texts and a SavedSearchFragment2 that
 * receives clicks, and a concrete subclass reads both when it rebinds. Callers create the binding
 * through the static inflate method.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import app.savedsearch.SavedSearchFragment2;
import app.savedsearch.SavedSearchViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public SavedSearchViewModel viewModel;
    public SavedSearchFragment2 searchViewModel;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View view, MaterialButton firstButton,
                                MaterialButton secondButton, MaterialButton thirdButton) {
        // The zero reserves no slots for observed LiveData or observable fields.
        super(bindingComponent, view, 0);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil creates for saved_search_actions. With
        // attachToRoot false the caller adds the view itself, and root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.saved_search_actions, root, attachToRoot);
    }
}
