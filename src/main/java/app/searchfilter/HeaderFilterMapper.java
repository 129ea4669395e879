package app.searchfilter;

import com.selsanex.core.datamodels.SearchFilterCategory;

import filteritems.SelectedFilterItem;

import recycler.Callback;

import app.sections.ExpandableSectionHeader;

import support.CategoryLookup;

/**
 * Turns a clicked selected filter row (kind 0) or section header row (any other kind) into a
 * click-listener event.
 */
public final class HeaderFilterMapper implements Callback {
    public final int kind;
    public final androidx.fragment.app.r_2 listener;

    /**
     * Both branches store the same listener; only the kind decides which model type onClick
     * expects.
     */
    public HeaderFilterMapper(FilterClickListener filterClickListener, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.listener = (androidx.fragment.app.r_2) filterClickListener;
                return;
            default:
                this.listener = (androidx.fragment.app.r_2) filterClickListener;
                return;
        }
    }

    @Override
    public final void onClick(Object model) {
        // Kind 0 expects a SelectedFilterItem and any other kind an ExpandableSectionHeader; a
        // model of the wrong type makes the cast throw.
        switch (this.kind) {
            case 0:
                SelectedFilterItem selectedFilterItem = (SelectedFilterItem) model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedFilterItem, "model");
                String sectionId = selectedFilterItem.sectionId;
                // Rows with no section id, or with a key CategoryLookup cannot resolve, are
                // dropped without notifying the listener.
                if (sectionId == null) {
                    return;
                }
                kotlin.Lazy defaults = FilterListAdapter.lazyDefaults;
                SearchFilterCategory category = CategoryLookup.fromKey(sectionId);
                if (category == null) {
                    return;
                }
                ((FilterClickListener) this.listener).onItemSelected(new FilterItem(selectedFilterItem.itemId, category));
                return;
            default:
                // A header click becomes a HeaderItem for the category only, with no item id.
                ExpandableSectionHeader expandableSectionHeader = (ExpandableSectionHeader) model;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandableSectionHeader, "model");
                kotlin.Lazy headerDefaults = FilterListAdapter.lazyDefaults;
                SearchFilterCategory headerCategory = CategoryLookup.fromKey(expandableSectionHeader.id);
                if (headerCategory == null) {
                    return;
                }
                ((FilterClickListener) this.listener).onItemSelected(new HeaderItem(headerCategory));
                return;
        }
    }
}
