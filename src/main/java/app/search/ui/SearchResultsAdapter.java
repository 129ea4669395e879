/*
 * List adapter that shows the availability formats of one bib record, diffed by
 * BibFormatDiffCallback. onCreateViewHolder inflates a row binding and gives each holder the
 * adapter's bib record and dispatcher. onBindViewHolder writes the row's format into the binding,
 * rebinds it at once and attaches two ActionClickListener instances. Every row therefore shares
 * the same SearchBibData and differs only by format.
 */
package app.search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SettingsAdapter;
import app.library.support.ViewUtilsKt2;
import app.ui.binding.SearchResultBinding;
import app.ui.binding.SearchResultBindingImpl;
import app.ui.screens.TaggedDispatcher;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

public final class SearchResultsAdapter extends SettingsAdapter {
    public final SearchBibData searchBibData;
    public final TaggedDispatcher searchAvailability;

    public SearchResultsAdapter(SearchBibData searchBibData, TaggedDispatcher taggedDispatcher) {
        super(BibFormatDiffCallback.INSTANCE);
        this.searchBibData = searchBibData;
        this.searchAvailability = taggedDispatcher;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) viewHolder;
        Object item = getItem(i);
        BibAvailabilityFormat bibAvailabilityFormat = (BibAvailabilityFormat) item;
        SearchResultBinding searchResultBinding = searchResultViewHolder.binding;
        SearchBibData searchBibData = searchResultViewHolder.searchBibData;
        // The cast needs the inflated binding to be a SearchResultBindingImpl, since the fields
        // are set directly on it.
        SearchResultBindingImpl bindingImpl = (SearchResultBindingImpl) searchResultBinding;
        bindingImpl.searchBibData = searchBibData;
        bindingImpl.availabilityFormat = bibAvailabilityFormat;
        // dirtyFlags is changed under the binding's own lock, and the 2 flag marks the new values
        // as needing a rebind.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(6);
        bindingImpl.requestRebind();
        FrameLayoutButton frameLayoutButton = searchResultBinding.actionButton;
        ViewUtilsKt2.postDimensionToSelf(frameLayoutButton);
        // Listeners are replaced on each bind. The root gets 0, which sends a plain item, and the
        // action button gets 1, which sends one with isAction true.
        searchResultBinding.getRoot().setOnClickListener(new ActionClickListener(searchResultViewHolder, searchResultBinding, 0));
        searchResultBinding.actionButton.setOnClickListener(new ActionClickListener(searchResultViewHolder, searchResultBinding, 1));
        // Applies the pending binding now rather than on the next frame, so a recycled row never
        // shows its previous format.
        searchResultBinding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        int bindingId = SearchResultBinding.ABSENT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflated with no parent and not attached, because RecyclerView attaches the item view
        // itself.
        SearchResultBinding searchResultBinding = (SearchResultBinding) DataBindingUtil.inflate(layoutInflater, 2131558570, null, false, null);
        return new SearchResultViewHolder(searchResultBinding, this.searchBibData, this.searchAvailability);
    }
}
