/*
 * Turns a tap on a checkbox or switch filter row into a FilterItem for the fragment's
 * onFilterClick. Kind 0 expects a CheckBoxFilter and any other kind a SwitchFilter, matching how
 * the adapter registers them. The row's section id is resolved to a category with fromKey. The tap
 * is dropped silently when the row has no section id or the id names no known category.
 */
package app.eventsfilter;

import com.selsanex.core.datamodels.EventsFilterCategory;
import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment;

import app.sections.CheckBoxFilter;
import app.sections.SwitchFilter;

import common.EventsFilterCategoryParser;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;


import adapters.Callback;

public final class FilterSelectionListener implements Callback {
    public final int kind;
    public final EventsFilterFragment fragment;

    public FilterSelectionListener(EventsFilterFragment eventsFilterFragment, int kind) {
        this.kind = kind;
        this.fragment = eventsFilterFragment;
    }

    @Override
    public final void accept(Object event) {
        EventsFilterFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A row of the other class would fail this cast with ClassCastException, so the
                // kind must match the delegate it is given to.
                CheckBoxFilter it = (CheckBoxFilter) event;
                Intrinsics.checkNotNullParameter(it, "model");
                String sectionId = it.sectionId;
                if (sectionId != null) {
                    Lazy lazy = EventsFilterAdapter.categoryLookup;
                    EventsFilterCategory category = EventsFilterCategoryParser.fromKey(sectionId);
                    if (category != null) {
                        // The row's item id becomes the key that EventsFilterAction later looks up
                        // in the adapter's position map.
                        fragment.onFilterClick(new FilterItem(it.itemId, category));
                        return;
                    }
                    return;
                }
                return;
            default:
                SwitchFilter it2 = (SwitchFilter) event;
                Intrinsics.checkNotNullParameter(it2, "model");
                String sectionId2 = it2.sectionId;
                if (sectionId2 != null) {
                    Lazy lazy2 = EventsFilterAdapter.categoryLookup;
                    EventsFilterCategory category2 = EventsFilterCategoryParser.fromKey(sectionId2);
                    if (category2 != null) {
                        fragment.onFilterClick(new FilterItem(it2.itemId, category2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
