/*
 * Turns a tap on a removable filter row (kind 0) or a group header (any other kind) into a
 * callback on the FilterClickListener: a FilterItem for the filter and a HeaderItem for the
 * header. Both click entry points lead into onClick, which resolves a section id through
 * CategoryLookup and drops the tap when the id or its category is missing. The adapter creates one
 * instance of each kind.
 */
package app.searchfilter;

import com.selsanex.core.datamodels.SearchFilterCategory;

import removable.RemoveItem;

import adapters.ItemClickCallback;

import app.sections.ExpandableSectionHeader;

import support.CategoryLookup;

public final class HeaderFilterMapper implements adapters.Callback, ItemClickCallback {
    public final int kind;
    /**
     * Stored as a Fragment but used as a FilterClickListener, so the listener given must be both;
     * a listener that is not a Fragment makes the constructor's cast throw.
     */
    public final androidx.fragment.app.Fragment listener;

    public HeaderFilterMapper(FilterClickListener filterClickListener, int kind) {
        this.kind = kind;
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
        // Kind 0 expects a RemoveItem and any other kind an ExpandableSectionHeader; a
        // model of the wrong type makes the cast throw.
        switch (this.kind) {
            case 0:
                RemoveItem selectedFilterItem = (RemoveItem) model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedFilterItem, "model");
                // A removable row with no section id, or with one that names no category, is
                // ignored.
                String sectionId = selectedFilterItem.sectionId;
                if (sectionId == null) {
                    return;
                }
                kotlin.Lazy defaults = CategoryLookup.categories;
                SearchFilterCategory category = CategoryLookup.fromKey(sectionId);
                if (category == null) {
                    return;
                }
                ((FilterClickListener) this.listener).onItemSelected(new FilterItem(selectedFilterItem.itemId, category));
                return;
            default:
                ExpandableSectionHeader expandableSectionHeader = (ExpandableSectionHeader) model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandableSectionHeader, "model");
                kotlin.Lazy headerDefaults = CategoryLookup.categories;
                // The header id is looked up directly as the category key; an id that names no
                // category gives no callback.
                SearchFilterCategory headerCategory = CategoryLookup.fromKey(expandableSectionHeader.id);
                if (headerCategory == null) {
                    return;
                }
                ((FilterClickListener) this.listener).onItemSelected(new HeaderItem(headerCategory));
                return;
        }
    }
}
