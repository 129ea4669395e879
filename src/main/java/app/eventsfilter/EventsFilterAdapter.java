/*
 * Builds the recycler adapter for the events filter screen by registering one delegate per row
 * class: expandable group headers, checkbox filters, switch filters and empty spacer rows.
 * Checkbox and switch taps go through FilterSelectionListener, and header taps go through an
 * inline delegate. Each tap ends in the fragment's onFilterClick with a FilterItem or a
 * HeaderItem. The adapter also holds the view model as its string source, the search query, the
 * price bounds and a map of row positions that EventsFilterAction reads to scroll back to a tapped
 * row.
 */
package app.eventsfilter;


import kotlin.collections.MapsKt;
import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment;

import java.util.LinkedHashMap;


import common.EventsFilterCategoryParser;

import app.recycler.BaseAdapter;

import kotlin.Lazy;

import kotlin.Pair;

import app.adapters.DelegateAdapter;
import app.recycler.AdapterDelegate;
import app.sections.CheckBoxFilter;
import app.sections.EmptyItem;
import app.sections.ExpandableSectionHeader;
import app.sections.ExpandableHeaderHolder;
import app.sections.SwitchFilter;

import kotlin.jvm.internal.Intrinsics;

public final class EventsFilterAdapter extends BaseAdapter {
    public static final Lazy categoryLookup = EventsFilterCategoryParser.categories;
    public final EventsFilterViewModel stringsDataSource;
    public final String query;
    public final Integer minPrice;
    public final Integer maxPrice;
    // Adapter positions keyed by category key or filter id.
    public final LinkedHashMap positions;

    public EventsFilterAdapter(EventsFilterViewModel stringsDataSource, String query, Integer minPrice, Integer maxPrice, EventsFilterFragment fragment) {
        // The map passed to the superclass keys each delegate by the class of row it draws. The
        // checkbox and switch delegates share FilterSelectionListener, with kinds 0 and 1 telling
        // the two row types apart.
        super(MapsKt.mapOf(new Pair[]{new Pair(ExpandableSectionHeader.class, headerDelegate(query, fragment)), new Pair(CheckBoxFilter.class, new DelegateAdapter(new FilterSelectionListener(fragment, 0))), new Pair(SwitchFilter.class, new DelegateAdapter(SwitchFilter.class, new FilterSelectionListener(fragment, 1), 13)), new Pair(EmptyItem.class, new DelegateAdapter())}));
        // Java requires the super call first, so this check runs only after the delegates are
        // built, but still before any field is set.
        Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
        this.stringsDataSource = stringsDataSource;
        this.query = query;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        // A LinkedHashMap keeps keys in insertion order. It starts empty, because the constructor
        // records no positions.
        this.positions = new LinkedHashMap<>();
    }

    /** The view model, whose strings the rows' texts come from. */
    public final EventsFilterViewModel getStrings() {
        return this.stringsDataSource;
    }

    /** The rows' positions by category key or filter id, as the list was last built. */
    public final java.util.Map<String, Integer> getFilterPositions() {
        // The cast returns the same live map, not a copy, so callers see positions added later.
        return (java.util.Map<String, Integer>) this.positions;
    }

    /** A divider goes under a row that another row of its group follows (not the spacer that closes it). */
    public final boolean showDividerAt(int position) {
        // For rows [header, filter, filter, spacer], positions 0 and 1 get a divider. Position 2
        // does not, because row 3 is a spacer. The last position never does, because position + 1
        // reaches the item count.
        return position + 1 < getItemCount() && !(getItem(position) instanceof EmptyItem) && !(getItem(position + 1) instanceof EmptyItem);
    }

    /**
     * The group headers (the header role of the merged SectionItemDelegate): title, applied count
     * tinted with [countColor], open or closed; a tap reports the group to the fragment.
     */
    private static AdapterDelegate headerDelegate(String countColor, EventsFilterFragment fragment) {
        return new AdapterDelegate(ExpandableSectionHeader.class) {
            @Override
            public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(android.view.ViewGroup parent) {
                // Inflates the header layout through data binding without attaching it to the
                // parent, since RecyclerView attaches rows itself.
                app.ui.binding.CountBadgeBinding binding = androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.getContext()), com.selsanex.R.layout.item_expandable_section_header, parent, false);
                return new ExpandableHeaderHolder(binding, null);
            }

            @Override
            public void bindViewHolder(Object item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
                ExpandableSectionHeader header = (ExpandableSectionHeader) item;
                app.ui.binding.CountBadgeBinding binding = ((ExpandableHeaderHolder) holder).binding;
                binding.header = header;
                binding.countColor = countColor;
                synchronized (binding) {
                    // 3 sets the two low dirty bits, one for each variable just assigned, under
                    // the binding's own lock before the rebind request.
                    binding.dirtyFlags |= 3L;
                }
                binding.requestRebind();
                // Each bind replaces the recycled row's listener, so a tap always refers to the
                // header bound last. An id that fromKey cannot resolve is ignored.
                binding.getRoot().setOnClickListener(v -> {
                    com.selsanex.core.datamodels.EventsFilterCategory category = EventsFilterCategoryParser.fromKey(header.id);
                    if (category != null) {
                        fragment.onFilterClick(new HeaderItem(category));
                    }
                });
                // Applies the pending bindings at once, so a recycled row shows its new header
                // before it is drawn.
                binding.executePendingBindings();
            }

            @Override
            public int getLayoutId() {
                return com.selsanex.R.layout.item_expandable_section_header;
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Rows count as the same header when their ids match, so the diff treats a header
                // with other changed fields as an update rather than a new row.
                return Intrinsics.areEqual(((ExpandableSectionHeader) oldItem).id, ((ExpandableSectionHeader) newItem).id);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                // Relies on ExpandableSectionHeader's equals, so any field it compares that has
                // changed triggers a rebind.
                return oldItem.equals(newItem);
            }
        };
    }
}
