/*
 * Single-argument callback that dispatches on a type code fixed at construction, using two
 * captured objects whose runtime types depend on that code. The view codes pass a tapped item to
 * the owning renderer's listener. The dialog codes launch a coroutine in a view model's scope.
 * Code 5 maps a saved-search model to pagination labels. Each code must be paired with matching
 * objects, or the casts throw ClassCastException.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.core.datamodels.SavedSearchModel;
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest;
import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;

import app.config.StringProvider;
import kotlin.Pair;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import dialogs.OptionsDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import listeners.ItemClickListener;
import models.SearchModel;
import app.ratings.RatingViewHolder;
import savedsearch.SavedSearchActionBlock;
import app.savedsearch.SavedSearchViewModel;
import searchitems.RatingListener;
import app.ui.screens.SavedSearchesHeaderItem;
import searchitems.SavedSearchesHeaderRenderer;
import shelfitems.ShelfItem;
import shelves.ShelfItemRenderer;
import suggestions.MarkedItem;
import suggestions.MarkedItemRenderer;
import suggestions.SuggestionItem;
import suggestions.SuggestionRenderer;
import app.library.support.ViewUtils;

public final class SearchFragmentCallback implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(final Object arg) {
        // Every branch except code 5 returns Unit; code 5 returns the labels built from its
        // argument.
        Unit unit = Unit.INSTANCE;
        Object secondArg = second;
        Object firstArg = first;
        switch (type) {
            case 0: {
                // Code 0: second holds a pair of a saved-search id and an update request; the
                // update runs asynchronously in the search view model's scope.
                Intrinsics.checkNotNullParameter((OptionsDialog) arg, "it");
                SearchViewModel viewModel = ((SearchFragment) firstArg).getSearchViewModel();
                Pair pair = (Pair) secondArg;
                long longValue = ((Number) pair.getFirst()).longValue();
                SavedSearchRequest request = (SavedSearchRequest) pair.getSecond();
                Intrinsics.checkNotNullParameter(request, "savedSearchRequest");
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateSavedSearchBlock(viewModel, longValue, request, null), 3);
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ItemClickListener listener = ((SuggestionRenderer) firstArg).listener;
                // The listener may be unset, and the tap is then ignored; codes 2, 3, 6 and the
                // rating branch follow the same pattern.
                if (listener != null) {
                    listener.onItemClick((SuggestionItem) secondArg);
                }
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ItemClickListener listener = ((MarkedItemRenderer) firstArg).listener;
                if (listener != null) {
                    listener.onItemClick((MarkedItem) secondArg);
                }
                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ItemClickListener listener = ((SavedSearchesHeaderRenderer) firstArg).listener;
                if (listener != null) {
                    listener.onItemClick((SavedSearchesHeaderItem) secondArg);
                }
                return unit;
            }
            case 4: {
                OptionsDialog dialog = (OptionsDialog) arg;
                Intrinsics.checkNotNullParameter(dialog, "it");
                // Code 4: first is the saved search and second the saved-search screen. The action
                // block is started with the id, and the dialog is dismissed right after the launch
                // without waiting for the coroutine.
                long id = ((SavedSearch) firstArg).getId();
                SavedSearchViewModel viewModel = ((SavedSearchFragment) secondArg).getSavedSearchViewModel();
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SavedSearchActionBlock(viewModel, id, null), 3);
                dialog.dismiss();
                return unit;
            }
            case 5: {
                SavedSearchModel model = (SavedSearchModel) arg;
                Intrinsics.checkNotNullParameter(model, "it");
                // Code 5: builds labels from the model's pagination, with first as the search
                // model and second as the string source.
                return ViewUtils.buildPaginationLabels(model.getPagination(), (SearchModel) firstArg, (StringProvider) secondArg);
            }
            case 6: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ItemClickListener listener = ((ShelfItemRenderer) firstArg).listener;
                if (listener != null) {
                    listener.onItemClick((ShelfItem) secondArg);
                }
                return unit;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                int launchMode = AppSwitcherActivity.INITIAL_VALUE;
                ((AppSwitcherActivity) firstArg).selectLibrary((String) secondArg);
                return unit;
            }
            default: {
                // Any code not listed above lands here, treating first as a rating and second as
                // its view holder.
                Intrinsics.checkNotNullParameter((View) arg, "it");
                RatingModel model = (RatingModel) firstArg;
                // The rating is marked selected before the listener is told, and it stays selected
                // even when no listener is set.
                model.setSelected(true);
                RatingListener listener = ((RatingViewHolder) secondArg).listener;
                if (listener != null) {
                    listener.onRatingSelected(model);
                }
                return unit;
            }
        }
    }

    /**
     * Nothing here ties type to the object types; a wrong pairing fails only when invoke casts.
     */
    public SearchFragmentCallback(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
