/*
 * Handles the saved search fragment's observed values and clicks in one Function1, with switchId
 * choosing the behavior and the value cast to whatever that case expects. Case 0 pushes a new list
 * of saved searches into the fragment's adapter, cases 1 and 2 show snackbars, cases 3 to 5 move
 * between pages through the view model, case 6 opens a search and any other id asks for
 * confirmation in a dialog. Every case returns Unit.
 */
package app.savedsearch;

import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.core.datamodels.SavedSearchModel;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;

import app.adapters.ListItemAdapter;
import androidx.databinding.ViewDataBinding;
import app.dialog.DialogMessage;
import app.search.PageNavigation;
import app.search.SearchCallback;
import app.search.SearchItemCallback;
import app.ui.dialogs.Dialogs;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

// Observers and click handlers of SavedSearchFragment; switchId selects the handler
public final class SavedSearchHandler implements Function1 {
    public final int switchId;
    public final SavedSearchFragment fragment;

    public SavedSearchHandler(SavedSearchFragment fragment, int switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchId) {
            case 0: {
                // The value must be a SavedSearchModel here; any other type makes the cast throw.
                SavedSearchModel savedSearches = (SavedSearchModel) value;
                ListItemAdapter adapter = this.fragment.adapter;
                List<SavedSearch> list = savedSearches.getSavedSearch();
                // Copies the items into a new list, so the adapter gets a list instance separate
                // from the model's.
                List<SavedSearch> arrayList = new ArrayList();
                for (SavedSearch next : list) {
                    arrayList.add(next);
                }
                adapter.submitItems(arrayList);
                return Unit.INSTANCE;
            }
            case 1:
                // Only true shows the view model's current success message; false does nothing.
                if ((Boolean) value) {
                    SavedSearchFragment savedSearchFragment = this.fragment;
                    ViewDataBinding binding = savedSearchFragment.binding;
                    ViewUtilsKt.showSnackbar(binding.root, (String) savedSearchFragment.getViewModel().successMessage.getValue(), StatusLevel.SUCCESS, 28);
                }
                return Unit.INSTANCE;
            case 2: {
                String savedSearchNameChangedMsg = (String) value;
                // An empty message is ignored, so resetting the value to "" shows no snackbar.
                if (savedSearchNameChangedMsg.length() > 0) {
                    SavedSearchFragment savedSearchFragment = this.fragment;
                    ViewDataBinding binding = savedSearchFragment.binding;
                    ViewUtilsKt.showSnackbar(binding.root, savedSearchNameChangedMsg, StatusLevel.CRITICAL, 28);
                }
                return Unit.INSTANCE;
            }
            // Cases 3 to 5 only ask the view model to change page; the new page arrives through
            // the case 0 observer.
            case 3:
                this.fragment.getViewModel().changePage(PageNavigation.FIRST_PAGE);
                return Unit.INSTANCE;
            case 4:
                this.fragment.getViewModel().changePage(PageNavigation.BACK);
                return Unit.INSTANCE;
            case 5:
                this.fragment.getViewModel().changePage(PageNavigation.FORWARD);
                return Unit.INSTANCE;
            // Case 6 opens the clicked search directly, with no confirmation.
            case 6: {
                SavedSearch search = (SavedSearch) value;
                this.fragment.openSavedSearch(search);
                return Unit.INSTANCE;
            }
            // Covers every switchId from 7 up, and negatives too; the dialog's text comes from the
            // view model's current confirmationDialog value, and the clicked search travels in the
            // SearchItemCallback.
            default: {
                SavedSearch search = (SavedSearch) value;
                SavedSearchFragment savedSearchFragment = this.fragment;
                Dialogs.showDialog(savedSearchFragment.requireContext(), (DialogMessage) savedSearchFragment.getViewModel().confirmationDialog.getValue(), null,
                        new SearchItemCallback(4, search, savedSearchFragment), new SearchCallback(6));
                return Unit.INSTANCE;
            }
        }
    }
}
