package app.eventsfilter;


import kotlin.collections.MapsKt;
import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment;

import java.util.LinkedHashMap;


import initializers.LazyInitializer;

import recycler.BaseAdapter;

import kotlin.Lazy;

import kotlin.Pair;

import app.adapters.DelegateAdapter;
import app.delegate.DelegateHolder;
import app.sections.CheckBoxFilter;
import app.sections.EmptyItem;
import app.sections.ExpandableSectionHeader;
import app.sections.SectionItemDelegate;
import app.sections.SwitchFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the events filter list, with one delegate for each row class: section headers, check
 * boxes, switches and empty rows.
 */
public final class EventsFilterAdapter extends BaseAdapter {
    /**
     * Category lookup, built once on first access.
     */
    public static final Lazy categoryLookup = kotlin.LazyKt.lazy(new LazyInitializer(6));
    public final EventsFilterViewModel stringsDataSource;
    public final String query;
    public final Integer minPrice;
    public final Integer maxPrice;
    // Adapter positions keyed by category key or filter id.
    public final LinkedHashMap positions;

    /**
     * Only stringsDataSource is null-checked. The query is handed to the section header delegate,
     * and the fragment receives every click.
     */
    public EventsFilterAdapter(EventsFilterViewModel stringsDataSource, String query, Integer minPrice, Integer maxPrice, EventsFilterFragment fragment) {
        super(MapsKt.mapOf(new Pair[]{new Pair(ExpandableSectionHeader.class, new SectionItemDelegate(query, new DelegateHolder(26, fragment))), new Pair(CheckBoxFilter.class, new DelegateAdapter(new FilterSelectionListener(fragment, 0))), new Pair(SwitchFilter.class, new DelegateAdapter(SwitchFilter.class, new FilterSelectionListener(fragment, 1), 13)), new Pair(EmptyItem.class, new DelegateAdapter())}));
        Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
        this.stringsDataSource = stringsDataSource;
        this.query = query;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        // Starts empty. Scrolling back to the last clicked row reads these positions and does
        // nothing when a key has no entry.
        this.positions = new LinkedHashMap<>();
    }
}
