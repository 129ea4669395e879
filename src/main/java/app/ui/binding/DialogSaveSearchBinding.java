/*
 * Binds the save-search dialog's name field, close button and save button by id, and inflates
 * through DataBindingUtil. Every data-binding hook is a no-op: nothing is observed, nothing is
 * ever pending and invalidateAll does nothing. The viewModel field therefore only holds a
 * reference for callers to use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import app.search.SearchViewModel;

/** Binding of dialog_save_search: the name field, close and save; nothing is bound from the view model. */
public final class DialogSaveSearchBinding extends ViewDataBinding {
    public SearchViewModel viewModel;
    public final EditText queryEditText;
    public final ImageButton closeButton;
    public final MaterialButton saveSearchButton;

    public DialogSaveSearchBinding(View view) {
        super(null, view, 0);
        queryEditText = view.findViewById(R.id.query_edit_text);
        closeButton = view.findViewById(R.id.close_button);
        saveSearchButton = view.findViewById(R.id.save_search_button);
        setRootTag(view);
    }

    public static DialogSaveSearchBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attach, so the caller places the returned root itself, for
        // example in a dialog.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_save_search, null, false);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The base was given zero observed fields, so there is no change to react to.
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
