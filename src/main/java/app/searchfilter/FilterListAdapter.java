/*
 * Builds and shows the search filter list: submitFilters flattens the data model's visible groups
 * into typed row models, and the delegate map from createDelegates picks a renderer for each row
 * class. Each group yields a header, then its filter rows only if its category is in the expanded
 * set, and always a closing EmptyItem spacer. While flattening, the position of each header and
 * check box row is recorded by key, so findPosition can later locate a tapped HeaderItem or
 * FilterItem. Taps travel from the delegates through FilterItemMapper and HeaderFilterMapper to
 * the shared FilterClickListener.
 */
package app.searchfilter;


import app.adapters.DelegateAdapter;

import com.selsanex.core.datamodels.SearchFilter;
import com.selsanex.core.datamodels.SearchFilterCategory;
import com.selsanex.core.datamodels.SearchFilterDataModel;
import com.selsanex.core.datamodels.SearchFilterGroup;

import common.GroupHeaderFactory;

import app.adapter.SortComparator;

import app.config.StringProvider;

import filteritems.MarkedItem;
import removable.RemoveItem;

import formatting.CountFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import support.CategoryLookup;

import app.recycler.BaseAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.sections.ExpandableHeaderHolder;
import app.ui.binding.CountBadgeBinding;

import com.selsanex.R;

import app.sections.CheckBoxFilter;
import app.sections.EmptyItem;
import app.sections.ExpandableSectionHeader;
import app.recycler.AdapterDelegate;
import app.sections.SubsectionHeader;

import app.strings2.FilterStringKey;
import app.strings2.LocaleProvider;
import app.strings2.MasterKey;

import app.library.support.ViewUtilsKt;
import app.library.support.StringFormatter;

public final class FilterListAdapter extends BaseAdapter {
    public static final kotlin.Lazy lazyDefaults = CategoryLookup.categories;
    public final Integer leadingIcon;
    public final LocaleProvider localeProvider;
    /**
     * Maps a header id or check box item id to its index in the last submitted list; submitFilters
     * rebuilds it and findPosition reads it.
     */
    public final LinkedHashMap positionByKey;
    public final StringProvider stringsDataSource;
    public final Integer trailingIcon;

    /**
     * The delegate map is built by a static method and handed to the super constructor, because
     * instance fields cannot be used before super returns; sectionTitle and the listener are
     * captured by the delegates and not stored.
     */
    public FilterListAdapter(StringProvider stringsDataSource, LocaleProvider localeProvider, String sectionTitle, Integer leadingIcon, Integer trailingIcon, FilterClickListener filterClickListener) {
        super(createDelegates(sectionTitle, filterClickListener));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.stringsDataSource = stringsDataSource;
        this.localeProvider = localeProvider;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.positionByKey = new LinkedHashMap();
    }

    // Maps each row model class to the delegate that renders it.
    private static Map createDelegates(String sectionTitle, FilterClickListener filterClickListener) {
        // Each of the six row classes gets a delegate: header and removable rows report through
        // HeaderFilterMapper (kinds 1 and 0), check box and marked rows through FilterItemMapper
        // (kinds 0 and 1), and subsection and empty rows take no listener.
        kotlin.Pair[] pairs = new kotlin.Pair[6];
        AdapterDelegate sectionItemDelegate = new AdapterDelegate(ExpandableSectionHeader.class, new HeaderFilterMapper(filterClickListener, 1)) {
            // The group headers: title, applied count (tinted with the badge colour), expanded
            // icon; a tap reports the header to the listener.
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                // Inflated without attaching to the parent, since the RecyclerView attaches the
                // row itself.
                CountBadgeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_expandable_section_header, parent, false);
                return new ExpandableHeaderHolder(binding, callback);
            }

            @Override
            public void bindViewHolder(Object item, RecyclerView.ViewHolder holder) {
                ExpandableSectionHeader header = (ExpandableSectionHeader) item;
                ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) holder;
                CountBadgeBinding binding = headerHolder.binding;
                binding.header = header;
                binding.countColor = sectionTitle;
                // The binding fields are assigned directly, so the dirty bits (value 3) are raised
                // by hand under the binding's lock before a rebind is requested.
                synchronized (binding) {
                    binding.dirtyFlags |= 3L;
                }
                binding.requestRebind();
                // The click listener is set on every bind, so it captures the header just bound
                // and not one from an earlier use of the recycled holder.
                binding.getRoot().setOnClickListener(v -> ((HeaderFilterMapper) headerHolder.listener).onItemClick(header));
                // Runs the pending rebind now, inside this bind call, instead of waiting for the
                // rebind that requestRebind schedules.
                binding.executePendingBindings();
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_expandable_section_header;
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Headers count as the same item when their ids match; areContentsTheSame then
                // compares whole headers with equals, so a change in any other field redraws the
                // row.
                return kotlin.jvm.internal.Intrinsics.areEqual(((ExpandableSectionHeader) oldItem).id, ((ExpandableSectionHeader) newItem).id);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }
        };
        DelegateAdapter delegateAdapter = new DelegateAdapter(new FilterItemMapper(filterClickListener, 0));
        DelegateAdapter delegateAdapter2 = new DelegateAdapter(RemoveItem.class, new HeaderFilterMapper(filterClickListener, 0), 22);
        DelegateAdapter delegateAdapter3 = new DelegateAdapter(MarkedItem.class, new FilterItemMapper(filterClickListener, 1), 23);
        DelegateAdapter delegateAdapter4 = new DelegateAdapter(12, SubsectionHeader.class);
        DelegateAdapter delegateAdapter5 = new DelegateAdapter();
        pairs[0] = new kotlin.Pair(ExpandableSectionHeader.class, sectionItemDelegate);
        pairs[1] = new kotlin.Pair(CheckBoxFilter.class, delegateAdapter);
        pairs[2] = new kotlin.Pair(RemoveItem.class, delegateAdapter2);
        pairs[3] = new kotlin.Pair(MarkedItem.class, delegateAdapter3);
        pairs[4] = new kotlin.Pair(SubsectionHeader.class, delegateAdapter4);
        pairs[5] = new kotlin.Pair(EmptyItem.class, delegateAdapter5);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    public final ArrayList buildFilterRows(SearchFilterGroup.FlattenedGroup flattenedGroup, boolean expanded) {
        Iterable<SearchFilter> filters = flattenedGroup.getFilters();
        // Capacity is the number of filters, or 10 when the iterable's size is not known.
        ArrayList rows = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filters, 10));
        Iterator<SearchFilter> it = filters.iterator();
        while (true) {
            String name;
            // Reset on each pass; it stays true only for SORT_BY groups.
            boolean isSortBy = true;
            if (!it.hasNext()) {
                return rows;
            }
            SearchFilter searchFilter = it.next();
            SearchFilterCategory category = flattenedGroup.getCategory();
            SearchFilterCategory searchFilterCategory = SearchFilterCategory.SORT_BY;
            // Sort options show the bare name; other filters append their count, so a filter named
            // Drama whose count formats as 12 reads "Drama (12)".
            if (category != searchFilterCategory) {
                StringBuilder sb = new StringBuilder();
                sb.append(searchFilter.getName());
                sb.append(" (");
                int count = searchFilter.getCount();
                LocaleProvider localeProvider = this.localeProvider;
                String formattedCount = CountFormatter.format(count, localeProvider);
                sb.append(formattedCount);
                sb.append(")");
                name = sb.toString();
            } else {
                name = searchFilter.getName();
            }
            String key = flattenedGroup.getCategory().getKey();
            String id = searchFilter.getId();
            String preferredLabel;
            // Only preferred filters carry the localized PREFERRED label; the rest pass null.
            if (searchFilter.isPreferred()) {
                preferredLabel = this.stringsDataSource.getStringForKey(FilterStringKey.PREFERRED.getKey());
            } else {
                preferredLabel = null;
            }
            boolean preferred = searchFilter.isPreferred();
            boolean selected = searchFilter.isSelected();
            // Collapsed follows the adapter-wide expanded flag, not whether this group is open; in
            // submitFilters this method runs only for groups that are open.
            boolean collapsed = !expanded;
            if (flattenedGroup.getCategory() != searchFilterCategory) {
                isSortBy = false;
            }
            rows.add(new CheckBoxFilter(key, id, name, preferredLabel, preferred, selected, collapsed, isSortBy, this.leadingIcon, this.trailingIcon));
        }
    }

    /**
     * Returns the indexed position of a tapped header (by category key) or filter (by id), or null
     * when that key is not indexed, for example a filter shown as a marked or removable row. Any
     * other FilterListRow subclass throws.
     */
    public final Integer findPosition(FilterListRow metadataReader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadataReader, "item");
        String key;
        if (metadataReader instanceof HeaderItem) {
            key = ((HeaderItem) metadataReader).category.getKey();
        } else {
            if (!(metadataReader instanceof FilterItem)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            key = ((FilterItem) metadataReader).id;
        }
        return (Integer) this.positionByKey.get(key);
    }

    public final void submitFilters(SearchFilterDataModel searchFilterDataModel, LinkedHashSet expandedCategories, boolean expanded) {
        List flatten;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandedCategories, "expandedCategories");
        // A null data model or a null group list gives an empty list, which still clears the
        // indexed positions and is still submitted.
        List<SearchFilterGroup> visibleGroups = searchFilterDataModel != null ? searchFilterDataModel.getVisibleGroups() : null;
        if (visibleGroups == null) {
            flatten = kotlin.collections.EmptyList.INSTANCE;
        } else {
            Iterable<SearchFilterGroup> iterable = visibleGroups;
            ArrayList groupRowLists = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<SearchFilterGroup> it = iterable.iterator();
            while (it.hasNext()) {
                SearchFilterGroup searchFilterGroup = it.next();
                // Whether a group is open comes from the expanded set; the separate expanded
                // argument only reaches the check box rows.
                boolean isExpanded = expandedCategories.contains(searchFilterGroup.getCategory());
                ArrayList groupRows = new ArrayList();
                // The header is always added and carries the group's total applied count, whether
                // the group is open or not.
                groupRows.add(GroupHeaderFactory.create(this.stringsDataSource, searchFilterGroup.getCategory().getKey(), searchFilterGroup.getName(), isExpanded, searchFilterGroup.getTotalApplied()));
                if (isExpanded) {
                    if (searchFilterGroup instanceof SearchFilterGroup.FlattenedGroup) {
                        // GENRE, TOPIC and CONTENT groups list selected filters as removable rows,
                        // labelled with the localized remove string given the filter name as
                        // title, and the others as marked rows with their formatted count; the
                        // combined rows are then sorted with SortComparator(20).
                        switch (searchFilterGroup.getCategory()) {
                            case GENRE:
                            case TOPIC:
                            case CONTENT:
                                SearchFilterGroup.FlattenedGroup flattenedGroup2 = (SearchFilterGroup.FlattenedGroup) searchFilterGroup;
                                Iterable<SearchFilter> filters = flattenedGroup2.getFilters();
                                ArrayList categoryRows = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filters, 10));
                                for (SearchFilter searchFilter : filters) {
                                    categoryRows.add(searchFilter.isSelected() ? new RemoveItem(flattenedGroup2.getCategory().getKey(), searchFilter.getId(), searchFilter.getName(), StringFormatter.formatStringResource(this.stringsDataSource, FilterStringKey.REMOVE_FILTER.getKey(), kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair[]{new kotlin.Pair("title", searchFilter.getName())}))) : new MarkedItem(flattenedGroup2.getCategory().getKey(), searchFilter.getId(), searchFilter.getName() + " (" + CountFormatter.format(searchFilter.getCount(), this.localeProvider) + ")"));
                                }
                                groupRows.addAll((Collection) kotlin.collections.CollectionsKt.sortedWith(categoryRows, new SortComparator(20)));
                                break;
                            default:
                                // Every other flattened category gets check box rows in data
                                // order.
                                groupRows.addAll(buildFilterRows((SearchFilterGroup.FlattenedGroup) searchFilterGroup, expanded));
                                break;
                        }
                    } else {
                        if (!(searchFilterGroup instanceof SearchFilterGroup.NestedGroup)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // Each subgroup of a nested group adds its own subsection header followed
                        // by its check box rows.
                        for (SearchFilterGroup.FlattenedGroup flattenedGroup : ((SearchFilterGroup.NestedGroup) searchFilterGroup).getSubgroups()) {
                            String id = flattenedGroup.getId();
                            String name = flattenedGroup.getName();
                            SearchFilterCategory category = flattenedGroup.getCategory();
                            String subgroupId = flattenedGroup.getId();
                            Integer materialIconRes;
                            // Only FORMAT subgroups look up an icon, through a MasterKey built
                            // from the subgroup id.
                            if (category == SearchFilterCategory.FORMAT) {
                                materialIconRes = ViewUtilsKt.getMaterialIconRes(new MasterKey(subgroupId, 0).getCategory());
                            } else {
                                materialIconRes = null;
                            }
                            // Subgroups without a format icon fall back to a default drawable.
                            groupRows.add(new SubsectionHeader(id, materialIconRes != null ? materialIconRes.intValue() : 2131230988, name));
                            groupRows.addAll(buildFilterRows(flattenedGroup, expanded));
                        }
                    }
                }
                // The spacer closes every group, open or closed; showDividerAt relies on it to
                // stop dividers at group ends.
                groupRows.add(EmptyItem.INSTANCE);
                groupRowLists.add(groupRows);
            }
            flatten = kotlin.collections.CollectionsKt.flatten(groupRowLists);
        }
        this.positionByKey.clear();
        // Example: two groups, the first open with three check box filters and the second closed,
        // flatten to header, three filters, spacer, header, spacer; the stored positions are 0 for
        // the first header, 1 to 3 for the filters and 5 for the second header.
        int index = 0;
        for (Object obj : flatten) {
            int nextIndex = index + 1;
            // The index goes negative only after it passes Integer.MAX_VALUE rows, and then this
            // throws instead of storing a wrapped position.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Only section headers and checkbox rows are indexed. Keys from earlier
            // submissions are cleared before indexing.
            String key = obj instanceof ExpandableSectionHeader ? ((ExpandableSectionHeader) obj).id : obj instanceof CheckBoxFilter ? ((CheckBoxFilter) obj).itemId : null;
            if (key != null) {
                // Headers and filters share one key space; when a key repeats, the later row's
                // position replaces the earlier one.
                this.positionByKey.put(key, Integer.valueOf(index));
            }
            index = nextIndex;
        }
        submitList(flatten);
    }

    /** Shows the dashboard filter's rows (the explore filter screen). */
    public final void updateItems(app.explore.FilterRows rows) {
        submitFilters(rows.getFilters(), rows.getExpandedGroups(), rows.isDisabled());
    }

    /** A divider goes under a row that another row of its group follows (not the spacer that closes it). */
    public final boolean showDividerAt(int position) {
        // Example: for rows header, filter, filter, spacer, positions 0 and 1 get a divider, 2
        // does not because a spacer follows it, and 3 does not because it is the spacer and also
        // the last row.
        return position + 1 < getItemCount() && !(getItem(position) instanceof EmptyItem) && !(getItem(position + 1) instanceof EmptyItem);
    }
}
