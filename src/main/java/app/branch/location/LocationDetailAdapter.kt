/*
 * The RecyclerView adapter for the branch page. setData replaces the whole list and redraws it.
 * The DividerItem object gets the divider layout; every other item shares one row layout with a
 * title view and a value view. Binding turns each item kind into a title and an optional
 * multi-line value and adds timeline dots to hours rows. A row is clickable only when it has a
 * link: InformationItem links go to openPage, and ContactItem links go to openLink.
 */
package app.branch.location

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sections.DividerItem
import com.selsanex.R
import com.selsanex.core.datamodels.BranchSections
import com.selsanex.core.datamodels.InformationItem

/**
 * The branch page's rows: header, hours, closures, contacts, facilities and features. A contact
 * with a link opens it through [openLink]; a facility or feature with a page opens it through
 * [openPage].
 */
class LocationDetailAdapter(
    val viewModel: LocationViewModel,
    val context: Context,
    val locationId: String?,
    private val openLink: (Intent) -> Unit,
    private val openPage: (Intent) -> Unit,
) : RecyclerView.Adapter<LocationDetailAdapter.RowHolder>() {

    /** Where the contact rows begin (the count of the rows before them). */
    var numberOfClosuresSection = 0

    private var items: List<Any> = emptyList()

    fun setData(list: List<Any>) {
        items = list
        // Every row is rebound and no item animations run.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * This compares by identity with the DividerItem object, so an equal but separate object still
     * gets a normal row.
     */
    override fun getItemViewType(position: Int) = if (items[position] === DividerItem) DIVIDER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = if (viewType == DIVIDER) R.layout.item_branch_divider else R.layout.item_branch_row
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Divider rows have nothing to bind.
        if (getItemViewType(position) == DIVIDER) return
        val item = items[position]
        var link: Intent? = null
        var page = false
        // Missing parts are dropped before joining. Example: a BranchNameItem with title "Main",
        // status "Open", isPreferred false and distance "2 km" gets the value "Main\nOpen\n2 km".
        // If every part is null the value is "", which hides the value view. An unknown item shows
        // its toString() as the title.
        val (title, value) = when (item) {
            is BranchNameItem -> item.name to listOfNotNull(
                item.title, item.status, item.preferenceDisplayText?.takeIf { item.isPreferred }, item.distance
            ).joinToString("\n")
            is SectionTitleItem -> item.title to null
            is AlertItem -> item.title to item.note
            is TodayHoursItem -> item.title to listOfNotNull(item.time, item.openedSpecialHourName, item.openedSpecialHourTime).joinToString("\n")
            is HoursItem -> item.title to item.time
            is ClosureItem -> item.title to listOfNotNull(item.time, item.statusText).joinToString("\n")
            is ContactItem -> {
                // A ContactItem without linkUrl leaves link null, so the row is not clickable.
                link = item.linkUrl?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
                item.title to item.value
            }
            is InformationItem -> {
                // page is set even when url is null. In that case link stays null, so no click is
                // wired.
                link = item.url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
                page = true
                item.title to null
            }
            else -> item.toString() to null
        }
        holder.title.text = title
        holder.title.setTypeface(null, if (item is SectionTitleItem || item is BranchNameItem) Typeface.BOLD else Typeface.NORMAL)
        holder.value.text = value
        // Today's and the week's rows carry the dots of the hours timeline.
        val (titleDot, valueDot) = when (item) {
            is TodayHoursItem -> item.drawableId to 0
            is HoursItem -> item.drawableURLResId to item.drawableURLResIdBottom
            else -> 0 to 0
        }
        // A resource id of 0 means no drawable. That also clears any dot left over from a recycled
        // row.
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(titleDot, 0, 0, 0)
        holder.value.setCompoundDrawablesRelativeWithIntrinsicBounds(valueDot, 0, 0, 0)
        // Visibility is set on every bind, so a recycled row whose value had been hidden is shown
        // again.
        holder.value.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (item is BranchNameItem) holder.itemView.contentDescription = item.contentDescription
        // Passing a null listener removes the listener from a previous bind. setOnClickListener
        // makes the view clickable even when given null, so isClickable has to be set after this
        // call.
        holder.itemView.setOnClickListener(link?.let { intent -> View.OnClickListener { if (page) openPage(intent) else openLink(intent) } })
        holder.itemView.isClickable = link != null
    }

    /**
     * Each view is looked up once, on first use. requireViewById throws when the id is missing
     * from the layout.
     */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView by lazy { view.requireViewById(R.id.branch_row_title) }
        val value: TextView by lazy { view.requireViewById(R.id.branch_row_value) }
    }

    companion object {
        /**
         * These values are the two view types returned by getItemViewType.
         */
        private const val ROW = 0
        private const val DIVIDER = 1

        /** The rows of a facilities or features section: one per item, linked to its page when it has one. */
        fun buildSectionItems(section: BranchSections): List<Any> =
            (section.sectionData as? List<*>)?.filterIsInstance<InformationItem>() ?: emptyList()
    }
}
