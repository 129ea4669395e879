package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.locations3.LocationsViewModel
import app.ui.adapter.DeviceListAdapter
import app.strings2.LocationStrings
import com.selsanex.R

/**
 * Binding of refreshable_list, a page of the locations tab: the branch rows, the nearest branch's
 * line and, where the page offers it ([showRefresh]), the box asking to turn on location, titled from
 * [viewModel]'s strings. With a [viewModel], the rows are its branches, nearest first.
 */
class RefreshableListBinding(view: View) : ViewDataBinding(null, view, 1) {
    val refreshLayout: SwipeRefreshLayout = view as SwipeRefreshLayout
    val recyclerView: RecyclerView = view.requireViewById(R.id.recycler_view)
    val alsoPlaying: TextView = view.requireViewById(R.id.also_playing)
    val refreshBox = RefreshBox(view.requireViewById(R.id.refresh_box))

    var viewModel: LocationsViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }
    var showRefresh: Boolean = false
        set(value) {
            field = value
            invalidateAll()
        }

    /** Set by a change of the variables, cleared once the views show it. */
    private var dirty = true

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        setRootTag(view)
    }

    override fun executeBindings() {
        dirty = false
        updateLiveDataRegistration(0, viewModel?.filteredLocations)
        viewModel?.filteredLocations?.value?.let { branches ->
            (recyclerView.adapter as? DeviceListAdapter)?.submitList(branches.sortedWith(compareBy(nullsLast()) { it.distance }))
        }
        viewModel?.let {
            refreshBox.title.text = it.getStringForKey(LocationStrings.ENABLE_LOCATION_TITLE.key)
            refreshBox.subtitle.text = it.getStringForKey(LocationStrings.ENABLE_LOCATION_SUBTITLE.key)
            refreshBox.enableLocationButton.text = it.getStringForKey(LocationStrings.ENABLE_LOCATION_BUTTON_TITLE.key)
        }
        if (!showRefresh) refreshBox.root.visibility = View.GONE
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    /** The box asking to turn on location: its texts and the button that asks. */
    class RefreshBox(val root: View) {
        val title: TextView = root.requireViewById(R.id.refresh_box_title)
        val subtitle: TextView = root.requireViewById(R.id.refresh_box_subtitle)
        val enableLocationButton: Button = root.requireViewById(R.id.enable_location_button)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RefreshableListBinding(inflater.inflate(R.layout.refreshable_list, parent, attachToParent))
    }
}
