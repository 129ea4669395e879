/*
 * Shows the event filters as a dialog list of grouped, collapsible sections. onCreateView builds
 * the adapter and list, then hands the home screen's current dashboard data and preferences to the
 * filter view model. After that, each dataLiveData emission redraws the list through
 * updateAdapterList. Taps come back through onFilterClick: a header tap toggles its group in the
 * view model's expandedGroups set and re-emits filterCount, and an option tap passes its id and
 * category to extractFilterPath. onCreateView must run before the other methods, because they use
 * the lateinit binding and adapter it sets.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import animation.FilterItemAnimator
import com.selsanex.R
import com.selsanex.core.datamodels.EventsFilterCategory
import dagger.hilt.android.AndroidEntryPoint
import app.home.HomeViewModel as DashboardViewModel
import app.ui.binding.ContentFrameBinding
import app.eventsfilter.EventsFilterAdapter
import app.eventsfilter.EventsFilterViewModel
import app.eventsfilter.FilterItem
import app.eventsfilter.HeaderItem
import app.sections.CheckBoxFilter
import app.sections.EmptyItem
import app.sections.SwitchFilter
import common.SearchHeaderItemBinding
import common.GroupHeaderFactory.create as createSectionHeader
import recycler.addDivider
import app.strings2.FilterStringKey as SettingsSection
import utils.configureDialog
import androidx.lifecycle.ViewModelProvider
import app.eventsfilter.EventsFilterAction
import app.eventsfilter.EventsFilterHandler
import app.home.HomeViewModel
import app.ui.webview.addScrollCallback

@AndroidEntryPoint
class EventsFilterFragment : DialogFragment() {

    /**
     * Set in onCreateView; reading either property before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentFrameBinding
    lateinit var eventsFilterAdapter: EventsFilterAdapter

    /**
     * Read by the item animator's lambda, so the animator sees whichever row was tapped most
     * recently.
     */
    private var lastEvent: SearchHeaderItemBinding? = null

    /**
     * Both view models resolve through the activity's factory overridden below; the dashboard one
     * is activity-scoped and so is shared with the home screen.
     */
    private val eventsViewModel: EventsFilterViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    override fun getTheme(): Int = 2132082705

    /** The home screen's view model, which gets the dashboard the applied filters give. */
    @JvmField val homeViewModel: Lazy<HomeViewModel> = lazy { dashboardViewModel }

    /** The last tapped row, which the list scrolls back to once the view model is idle again. */
    @JvmField var lastClickedItem: SearchHeaderItemBinding? = null

    /** The view model comes from the activity's (Hilt's) factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    fun getViewModel(): EventsFilterViewModel = eventsViewModel

    /** While a load runs the rows are off (see updateAdapterList); once it ends the list goes back to the tapped row. */
    fun showLoading(isLoading: Boolean) {
        // Posting queues the action to run after the list's pending layout work rather than inside
        // this call; a true value does nothing here.
        if (!isLoading) binding.recyclerView.post(EventsFilterAction(this, 0)::invoke)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list takes no taps while the view model is busy; each state shows on the screen.
        val busy = EventsFilterHandler(this, 0)
        binding.recyclerView.addScrollCallback { busy.invoke(binding.recyclerView) as Boolean }
        val states = EventsFilterHandler(this, 1)
        eventsViewModel.state.observe(viewLifecycleOwner) { states.invoke(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when the fragment has no context.
        val highlightColor = context?.getColor(R.color.black)

        eventsFilterAdapter = EventsFilterAdapter(
            eventsViewModel,
            eventsViewModel.searchQuery,
            eventsViewModel.themeColor,
            highlightColor,
            this,
        )

        binding = ContentFrameBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = eventsViewModel
        binding.recyclerView.apply {
            adapter = eventsFilterAdapter
            addDivider { position -> eventsFilterAdapter.showDividerAt(position) }
            // The animator gets a lambda rather than the current value, which is still null here,
            // so it reads lastEvent when it animates.
            itemAnimator = FilterItemAnimator { lastEvent }
        }

        // The emitted boolean becomes isEnabled, which switches every option row on or off
        // together.
        eventsViewModel.dataLiveData.observe(viewLifecycleOwner) {
            updateAdapterList(it)
        }

        // The dashboard value is passed as it stands and may be null if the home screen has not
        // loaded it yet.
        eventsViewModel.startFiltering(
            dashboardViewModel.dashboardData.value,
            dashboardViewModel.preferences.get()
        )

        configureDialog()

        return binding.root
    }

    fun onFilterClick(item: SearchHeaderItemBinding) {
        // Both fields are set before the state changes, so the animation and the later scroll-back
        // refer to this row.
        lastEvent = item
        lastClickedItem = item

        when (item) {
            is HeaderItem -> {
                val group = item.category
                eventsViewModel.expandedGroups.apply {
                    // Example: with {A} expanded, tapping A leaves {} and tapping B gives {A, B}.
                    if (contains(group)) remove(group) else add(group)
                }
                // Re-emit the current value so observers refresh
                eventsViewModel.filterCount.value = eventsViewModel.filterCount.value
            }

            is FilterItem -> {
                eventsViewModel.extractFilterPath(item.id, item.category)
            }
        }
    }

    fun updateAdapterList(isEnabled: Boolean) {
        val filters = eventsViewModel.filterDataModel
        val expandedGroups = eventsViewModel.expandedGroups
        val newList = mutableListOf<Any>()

        // A null filterDataModel or groups submits an empty list, which clears the screen.
        filters?.groups?.forEach { group ->
            val strings = eventsFilterAdapter.strings
            val header = createSectionHeader(
                strings,
                group.category.key,
                strings.getStringForKey(group.category.key),
                expandedGroups.contains(group.category),
                group.selectedFilters
            )
            // The index is recorded before the add, so it equals the header's position. Example:
            // the first header gets 0, its two options 1 and 2, the spacer 3, and the next header
            // 4.
            eventsFilterAdapter.filterPositions[header.id] = newList.size
            newList.add(header)

            // A collapsed group adds only its header and spacer.
            if (header.isExpanded) {
                group.filters.forEach { filterOption ->
                    when (group.category) {

                        // EVENT_OPTIONS becomes switch rows; every other category becomes checkbox
                        // rows with the count appended, e.g. a name and 12 give "Name (12)".
                        EventsFilterCategory.EVENT_OPTIONS -> SwitchFilter(
                            parentId = header.id,
                            id = filterOption.id,
                            title = filterOption.name,
                            status = if(filterOption.isPreferred)  strings.getStringForKey(SettingsSection.PREFERRED.key()) else null,
                            isPreferred = filterOption.isPreferred,
                            isSelected = filterOption.isSelected,
                            isDisabled = !isEnabled,
                            query = eventsFilterAdapter.query,
                        )

                        else -> CheckBoxFilter(
                            parentId = header.id,
                            id = filterOption.id,
                            name = "${filterOption.name} (${filterOption.count})",
                            status = if(filterOption.isPreferred)  strings.getStringForKey(SettingsSection.PREFERRED.key()) else null,
                            isPreferred = filterOption.isPreferred,
                            isSelected = filterOption.isSelected,
                            isDisabled = !isEnabled,
                            minPrice = eventsFilterAdapter.minPrice,
                            maxPrice = eventsFilterAdapter.maxPrice,
                        )

                    }.apply {
                        // Option ids are stored in the same filterPositions map as header ids.
                        eventsFilterAdapter.filterPositions[filterOption.id] = newList.size
                        newList.add(this)
                    }
                }
            }
            // Every group gets a spacer, whether or not it is expanded.
            newList.add(EmptyItem)
        }

        // The whole rebuilt list replaces the previous one on each call.
        eventsFilterAdapter.submitList(newList)
    }
}
