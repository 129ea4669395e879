/*
 * Shows the filter rows in a ListAdapter diffed by item id, and each row's layout id doubles as
 * its view type. A click runs ClickListener kind 24, whose default branch reads the
 * CheckBoxHolder's listener. This adapter, handed to each CheckBoxHolder it creates, is an
 * adapters.Callback, so accept receives the row, looks up its section in lazyValue and asks the
 * fragment to apply that option.
 */
package location.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.StringProvider
import app.filter.FacilityOption
import app.filter.OpenNowOption
import app.locationfilter.ExploreCategory
import app.sections.CheckBoxFilter
import app.sections.CheckBoxHolder
import app.sections.SectionHeader
import app.sections.SectionHeaderHolder
import app.sections.SimpleViewHolder
import app.ui.binding.CheckableItemBinding
import app.ui.binding.CountTextBinding
import app.ui.webview.setOnClickHandler
import com.selsanex.R
import listeners.ClickListener

/**
 * The location filter's list, which UiActionHandler case 28 fills from the selection: the open-now
 * row, a spacer, the facilities header with the chosen count, a row per facility. A row's click
 * toggles its option on the screen (the check listener role of the merged bottomappbar.b_2, kind
 * 13). Checked boxes take [checkedColor]; the summary and count the screen passes are shown by the
 * header row, not here.
 */
class FilterOptionAdapter(
    @JvmField val localizer: StringProvider,
    subtitle: String?,
    badgeCount: Int?,
    textColor: Int?,
    private val fragment: LocationFilterFragment
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF), adapters.Callback {

    /**
     * checkedColor is textColor exactly as passed, null included, while uncheckedColor is always
     * null.
     */
    @JvmField val checkedColor: Int? = textColor
    @JvmField val uncheckedColor: Int? = null

    /** Each check box row's position by its item id (kept up to date by case 28). */
    @JvmField val positionsByKey: MutableMap<String, Int> = HashMap()

    /**
     * Anything that is neither a check box nor a header, such as the spacer, gets the divider
     * layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CheckBoxFilter -> R.layout.item_filter_checkbox
        is SectionHeader -> R.layout.item_filter_section_header
        else -> R.layout.item_section_divider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_filter_checkbox ->
                CheckBoxHolder(DataBindingUtil.inflate<CheckableItemBinding>(inflater, viewType, parent, false), this)
            R.layout.item_filter_section_header ->
                SectionHeaderHolder(DataBindingUtil.inflate<CountTextBinding>(inflater, viewType, parent, false))
            else -> SimpleViewHolder(inflater.inflate(viewType, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CheckBoxFilter -> (holder as CheckBoxHolder).binding.apply {
                this.item = item
                dirtyFlags = dirtyFlags or 1L
                requestRebind()
                // A fresh listener on each bind carries this row's item, not the one the recycled
                // view showed before.
                root.setOnClickHandler(ClickListener(24, holder, item))
                executePendingBindings()
            }
            is SectionHeader -> (holder as SectionHeaderHolder).binding.apply {
                countInfo = item
                dirtyFlags = dirtyFlags or 4L
                requestRebind()
                executePendingBindings()
            }
        }
    }

    /** A check box row was clicked: its section says which option it toggles. */
    override fun accept(model: Any?) {
        // Any model other than a CheckBoxFilter throws on this cast.
        val row = model as CheckBoxFilter
        // A section id missing from the map gives null and the click is ignored; a FACILITIES row
        // applies FacilityOption with its itemId.
        when (lazyValue.value[row.sectionId]) {
            ExploreCategory.OPEN_NOW -> fragment.applyFilterOption(OpenNowOption)
            ExploreCategory.FACILITIES -> fragment.applyFilterOption(FacilityOption(row.itemId))
            null -> {}
        }
    }

    /**
     * lazyValue is built on first use and shared by every adapter.
     */
    companion object {
        /** The sections by their key. */
        @JvmField
        val lazyValue: Lazy<Map<String, ExploreCategory>> = lazy { ExploreCategory.values().associateBy { it.key } }

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                // Boxes match by itemId and headers by id, so a toggled box updates in place;
                // other rows match only when they are the same object.
                oldItem is CheckBoxFilter && newItem is CheckBoxFilter -> oldItem.itemId == newItem.itemId
                oldItem is SectionHeader && newItem is SectionHeader -> oldItem.id == newItem.id
                else -> oldItem === newItem
            }

            // The items' own equality decides whether a matched row is rebound.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
