/*
 * Turns a tap on a check box row (kind 0) or a marked row (any other kind) into a FilterItem for
 * the FilterClickListener. Both click entry points lead into onClick, which resolves the row's
 * section id to a filter category through CategoryLookup and drops the tap when either one is
 * missing. The adapter builds one instance of each kind, one per row type.
 */
package app.searchfilter;

import com.selsanex.core.datamodels.SearchFilterCategory;

import filteritems.MarkedItem;

import adapters.ItemClickCallback;

import app.sections.CheckBoxFilter;

import support.CategoryLookup;

public final class FilterItemMapper implements adapters.Callback, ItemClickCallback {
    public final int kind;
    /**
     * Stored as a Fragment but called as a FilterClickListener, so the listener passed in must be
     * both.
     */
    public final androidx.fragment.app.Fragment listener;

    public FilterItemMapper(FilterClickListener filterClickListener, int kind) {
        this.kind = kind;
        // Both branches cast the same way; a listener that is not a Fragment makes the cast throw
        // at construction.
        switch (kind) {
            case 1:
                this.listener = (androidx.fragment.app.Fragment) filterClickListener;
                return;
            default:
                this.listener = (androidx.fragment.app.Fragment) filterClickListener;
                return;
        }
    }

    /** Check box rows report through accept (listeners.ClickListener). */
    @Override
    public final void accept(Object model) {
        onClick(model);
    }

    /** Marked and removable rows report through onItemClick (DelegateAdapter), header rows through SectionItemDelegate. */
    @Override
    public final void onItemClick(Object item) {
        onClick(item);
    }

    public final void onClick(Object model) {
        // Kind 0 casts the model to CheckBoxFilter and any other kind to MarkedItem; a model of
        // the other type throws before the null check runs.
        switch (this.kind) {
            case 0:
                CheckBoxFilter checkBoxFilter = (CheckBoxFilter) model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkBoxFilter, "model");
                String sectionId = checkBoxFilter.sectionId;
                if (sectionId == null) {
                    return;
                }
                kotlin.Lazy defaults = CategoryLookup.categories;
                // A section id that names no category ends the tap with no callback, just as a
                // missing id does.
                SearchFilterCategory category = CategoryLookup.fromKey(sectionId);
                if (category == null) {
                    return;
                }
                ((FilterClickListener) this.listener).onItemSelected(new FilterItem(checkBoxFilter.itemId, category));
                return;
            default:
                MarkedItem markedItem = (MarkedItem) model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(markedItem, "model");
                String markedSectionId = markedItem.sectionId;
                if (markedSectionId == null) {
                    return;
                }
                kotlin.Lazy markedDefaults = CategoryLookup.categories;
                SearchFilterCategory markedCategory = CategoryLookup.fromKey(markedSectionId);
                if (markedCategory == null) {
                    return;
                }
                ((FilterClickListener) this.listener).onItemSelected(new FilterItem(markedItem.itemId, markedCategory));
                return;
        }
    }
}
