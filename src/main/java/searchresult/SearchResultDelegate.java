/*
 * Adapter delegate for search-result rows: createViewHolder inflates a data-binding layout and
 * hands the holder the callback and view model, and bindViewHolder pushes the bib data and view
 * model into the binding, wires the title tap and fills a nested list of formats. The diff methods
 * match rows by bib id and bind them again when the items differ. Within bind the binding
 * variables are set first, because the nested list reads the bib data back out of the binding.
 */
package searchresult;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Callback;
import app.recycler.AdapterDelegate;
import app.search.SearchViewModel;
import app.search.ui.BibItem;
import app.search.ui.SearchResultsAdapter;
import app.ui.binding.SearchHeaderBinding;
import app.ui.binding.SearchResultBinding2;
import app.ui.screens.TaggedDispatcher;

import com.selsanex.core.datamodels.SearchBibData;

import kotlin.jvm.internal.Intrinsics;

/**
 * The search results' title row: the search-result role (kind 1) of the merged MultiTypeItemAdapter,
 * whose other kinds name the shelf and rating rows. The row shows the title and lists its formats.
 */
public final class SearchResultDelegate extends AdapterDelegate {
    public final SearchViewModel viewModel;

    public SearchResultDelegate(SearchViewModel viewModel, Callback callback) {
        super(BibItem.class, callback);
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Inflates the layout getLayoutId also returns, without attaching it to the parent.
        SearchResultBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558571, viewGroup, false, null);
        return new SearchResultViewHolder(binding, (Callback) this.callback, viewModel);
    }

    @Override
    public void bindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder) {
        BibItem bibItem = (BibItem) obj;
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) viewHolder;
        SearchBibData searchBibData = bibItem.searchBibData;
        // Throws NullPointerException when the item has no bib data, before any view is touched.
        Intrinsics.checkNotNullParameter(searchBibData, "bibData");
        SearchResultBinding2 searchResultBinding2 = searchResultViewHolder.binding;
        // The same binding object seen as its generated class, whose variable fields and dirty
        // flags are written directly.
        SearchHeaderBinding searchResultBindingImpl = (SearchHeaderBinding) searchResultBinding2;
        searchResultBindingImpl.SearchResultBinding = searchBibData;
        // Each variable sets its dirty bit under the binding's lock, announces its property id and
        // requests a rebind, as generated setters do.
        synchronized (searchResultBindingImpl) {
            searchResultBindingImpl.dirtyFlags |= 2;
        }
        searchResultBindingImpl.notifyPropertyChanged(77);
        searchResultBindingImpl.requestRebind();
        searchResultBindingImpl.viewModel = searchResultViewHolder.viewModel;
        synchronized (searchResultBindingImpl) {
            searchResultBindingImpl.dirtyFlags |= 1;
        }
        searchResultBindingImpl.notifyPropertyChanged(81);
        searchResultBindingImpl.requestRebind();
        // MultiClickListener's search-result kind (8): the title's tap reports the bib with no format.
        searchResultBinding2.button.setOnClickListener(view -> {
            Callback callback = searchResultViewHolder.callback;
            // Read at click time, so a recycled row reports the result it now shows.
            SearchBibData bibData = searchResultBinding2.SearchResultBinding;
            // Clicks on a row with no bib data are dropped.
            if (callback != null && bibData != null) {
                callback.accept(new BibItem(bibData, null, 6));
            }
        });
        // Each bind builds a new availability adapter for the nested list of formats.
        ListAdapter availabilityAdapter = new SearchResultsAdapter(searchBibData, new TaggedDispatcher(searchResultViewHolder));
        searchResultBinding2.recyclerView.setAdapter(availabilityAdapter);
        SearchBibData searchBib = searchResultBinding2.SearchResultBinding;
        // A null format list shows an empty nested list.
        availabilityAdapter.submitList(searchBib != null ? searchBib.getAvailableFormats() : null);
        // Applies pending bindings now instead of on the next frame, so a reused row is not drawn
        // with the previous result.
        searchResultBinding2.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return 2131558571;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Ids compare with Intrinsics.areEqual, which treats two nulls as equal; a matching id
        // keeps the row in place.
        return Intrinsics.areEqual(((BibItem) oldItem).searchBibData.getId(), ((BibItem) newItem).searchBibData.getId());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Compares with BibItem's equals; false makes the list bind the row again.
        return ((BibItem) oldItem).equals(newItem);
    }
}
