package app.explore

import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterDataModel

/** What the dashboard filter's list shows: the filter groups, the groups opened, and whether the rows are off (a load runs). */
class FilterRows(
    val filters: SearchFilterDataModel?,
    val expandedGroups: LinkedHashSet<SearchFilterCategory>,
    val isDisabled: Boolean,
)
