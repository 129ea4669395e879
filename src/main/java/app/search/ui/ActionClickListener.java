/*
 * Click handler for one search result row. It turns the row's bib data and availability format
 * into a BibItem and hands it to a callback. $r8$classId picks the case: 0 sends a plain item, and
 * any other value sends one with isAction true. SearchResultsAdapter wires 0 to the row root and 1
 * to the action button. The callback is reached through the target of the holder's
 * TaggedDispatcher. Nothing is sent when the bib data, the format or the callback is null.
 */
package app.search.ui;

import android.view.View;

import app.common.Callback;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;

import app.ui.binding.SearchResultBinding;
import app.ui.screens.TaggedDispatcher;

public final class ActionClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final SearchResultViewHolder holder;
    public final SearchResultBinding binding;

    public ActionClickListener(SearchResultViewHolder searchResultViewHolder, SearchResultBinding searchResultBinding, int i) {
        this.$r8$classId = i;
        this.holder = searchResultViewHolder;
        this.binding = searchResultBinding;
    }

    @Override
    public final void onClick(View view) {
        // Both branches read the binding at click time, so they see whatever item the row was last
        // bound to.
        switch (this.$r8$classId) {
            case 0:
                SearchResultViewHolder searchResultViewHolder = this.holder;
                SearchResultBinding searchResultBinding = this.binding;
                SearchBibData searchBibData = searchResultBinding.searchBibData;
                if (searchBibData != null) {
                    BibAvailabilityFormat bibAvailabilityFormat = searchResultBinding.availabilityFormat;
                    if (bibAvailabilityFormat != null) {
                        TaggedDispatcher taggedDispatcher = searchResultViewHolder.searchAvailability;
                        // target must be the result row's holder, otherwise the cast throws.
                        searchresult.SearchResultViewHolder callbackHost = (searchresult.SearchResultViewHolder) taggedDispatcher.target;
                        Callback callback = callbackHost.callback;
                        if (callback != null) {
                            // Flags 4 has bit 2 clear (4 & 2 = 0), so the format is kept and
                            // isAction is false.
                            callback.accept(new BibItem(searchBibData, bibAvailabilityFormat, 4));
                            break;
                        }
                    }
                }
                break;
            default:
                TaggedDispatcher taggedDispatcher2 = this.holder.searchAvailability;
                SearchResultBinding searchResultBinding2 = this.binding;
                SearchBibData searchBibData2 = searchResultBinding2.searchBibData;
                if (searchBibData2 != null) {
                    BibAvailabilityFormat bibAvailabilityFormat2 = searchResultBinding2.availabilityFormat;
                    if (bibAvailabilityFormat2 != null) {
                        searchresult.SearchResultViewHolder callbackHost2 = (searchresult.SearchResultViewHolder) taggedDispatcher2.target;
                        Callback callback2 = callbackHost2.callback;
                        if (callback2 != null) {
                            // The boolean constructor sets isAction to true, which marks a click
                            // on the action button rather than on the row.
                            callback2.accept(new BibItem(searchBibData2, bibAvailabilityFormat2, true));
                            break;
                        }
                    }
                }
                break;
        }
    }
}
