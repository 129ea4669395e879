/*
 * Wraps an inflated sheet_save_search view tree: the name field and the close and save buttons,
 * each found by id once in the constructor. inflate goes through DataBindingUtil. The lifecycle
 * overrides are empty because nothing is bound, so the sheet's owner reads the field and handles
 * both clicks through these public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import search.SaveSearchViewModel;

/** Binding of sheet_save_search: the name field, close and save; nothing is bound from the view model. */
public final class SheetSaveSearchBinding extends ViewDataBinding {
    /**
     * Public and settable, but never read here, so the name field is not filled from the view
     * model or written back to it.
     */
    public SaveSearchViewModel viewModel;
    public final EditText searchQueryText;
    public final ImageButton closeButton;
    public final MaterialButton saveSearchButton;

    public SheetSaveSearchBinding(View view) {
        // Zero observable slots: no LiveData or observable field is watched by this binding.
        super(null, view, 0);
        searchQueryText = view.findViewById(R.id.search_query_text);
        closeButton = view.findViewById(R.id.close_button);
        saveSearchButton = view.findViewById(R.id.save_search_button);
        setRootTag(view);
    }

    public static SheetSaveSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sheet_save_search, root, attachToRoot);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
