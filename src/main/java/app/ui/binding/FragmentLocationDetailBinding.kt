/*
 * Looks up the location screen's app bar, toolbar, header, section list and custom-link text with
 * requireViewById, so a missing id throws at construction. Setting locationData or
 * isCustomUrlEnabled marks the binding dirty and requests a rebind. executeBindings then copies
 * the name into both the toolbar and the header and sets the link text. It shows either the link
 * or the sections list, never both. viewModel and sharedViewModel are plain holders and trigger
 * nothing.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.branch.location.LocationViewModel
import app.locations3.LocationsViewModel
import com.google.android.material.appbar.AppBarLayout
import com.selsanex.R
import com.selsanex.core.datamodels.LocationData

/**
 * Binding of fragment_location_detail: the collapsing header with the branch's name, the collapsed
 * toolbar, the sections list and the link to the branch's own web page, shown instead of the
 * sections when the library gives one.
 */
class FragmentLocationDetailBinding(view: View) : ViewDataBinding(null, view, 0) {
    val appBarLayout: AppBarLayout = view.requireViewById(R.id.location_app_bar)
    val toolbar: Toolbar = view.requireViewById(R.id.location_toolbar)
    val sectionAppBar = SectionAppBar(view.requireViewById<View>(R.id.location_header))
    val sectionList = SectionList(view.requireViewById<View>(R.id.location_sections))
    val customUrlLink: TextView = view.requireViewById(R.id.location_custom_url)

    var viewModel: LocationViewModel? = null
    var sharedViewModel: LocationsViewModel? = null
    /**
     * Chooses which one of the link and the sections list is visible; the other is set to GONE.
     */
    var isCustomUrlEnabled: Boolean = false
        set(value) {
            field = value
            invalidateAll()
        }
    var locationData: LocationData? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /** Set by a change of the variables, cleared once the views show it. */
    private var dirty = true

    init {
        // Tags the root so the data binding library can map the view back to this binding.
        setRootTag(view)
    }

    override fun executeBindings() {
        // The flag is cleared before the writes, so hasPendingBindings reports false once this
        // pass has started.
        dirty = false
        // With no locationData, the name and the link text are both null, which clears the toolbar
        // title, the header name and the link.
        val name = locationData?.name
        toolbar.title = name
        sectionAppBar.nameView.text = name
        customUrlLink.text = locationData?.customUrl
        // For example, true gives the link VISIBLE and the sections GONE, and false gives the
        // reverse, whatever customUrl holds.
        customUrlLink.visibility = if (isCustomUrlEnabled) View.VISIBLE else View.GONE
        sectionList.root.visibility = if (isCustomUrlEnabled) View.GONE else View.VISIBLE
    }

    /**
     * The constructor passes zero observed fields, so changes reach this binding only through the
     * setters.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    /** The expanded header: back button, the branch's name and the button that collapses it. */
    class SectionAppBar(val root: View) {
        val toolbarBack: Toolbar = root.requireViewById(R.id.location_header_toolbar)
        val nameView: TextView = root.requireViewById(R.id.location_header_name)
        val viewLocationDetailButton: Button = root.requireViewById(R.id.location_header_details_button)
    }

    /** The sections list. */
    class SectionList(val root: View) {
        val sectionsRecyclerView: RecyclerView = root.requireViewById(R.id.location_sections_list)

        init {
            // Set once here so the list lays out vertically before any adapter is attached.
            sectionsRecyclerView.layoutManager = LinearLayoutManager(root.context)
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLocationDetailBinding(inflater.inflate(R.layout.fragment_location_detail, parent, attachToParent))
    }
}
