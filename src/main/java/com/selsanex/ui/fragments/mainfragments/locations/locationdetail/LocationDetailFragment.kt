/*
 * Shows one location's detail screen. It binds a data-bound layout to the location passed in the
 * navigation arguments, or loads the location by id through the fragment-scoped detail view model,
 * and rebuilds a sectioned RecyclerView whenever that view model emits section data. bindSections
 * turns each typed section into display items with dividers between them and gives the flat list
 * to a fresh adapter. getContext, both onAttach overloads and onGetLayoutInflater all go through
 * initComponentContext, so the wrapped component context exists before injection and inflation.
 * locationInfo starts from the arguments and is replaced by each loaded location.
 */
package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import app.util.StringUtils.capitalizeFirst
import app.text.hasText
import app.account.AnalyticsViewModel
import app.strings2.BranchStringKey as TermKey
import app.config.FeatureFlag
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BranchClosure
import com.selsanex.core.datamodels.BranchContact
import com.selsanex.core.datamodels.BranchSections
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.Hours
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.Name
import com.selsanex.core.datamodels.SectionType
import com.google.android.material.appbar.AppBarLayout
import app.sections.DividerItem
import app.locations3.LocationsViewModel as SharedViewModel
import app.ui.binding.FragmentLocationDetailBinding
import app.branch.location.AlertItem
import app.branch.location.BranchNameItem
import app.branch.location.ClosureItem
import app.branch.location.ContactItem
import app.branch.location.HoursItem
import app.branch.location.LocationDetailAdapter
import app.branch.location.LocationDetailFragmentArgs
import app.branch.location.LocationDetailFragmentInjector
import app.branch.location.LocationViewModel as LocationDetailViewModel
import app.branch.location.SectionTitleItem
import app.branch.location.TodayHoursItem
import app.ui.webview.scrollToTopDelayed
import app.ui.webview.setOnClickHandler
import java.util.Locale
import kotlinx.coroutines.launch
import app.library.EventObserver
import app.library.DisplayLoading
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.library.support.buildContentDescription
import app.library.support.formatAvailabilityStatus
import app.library.support.formatSpecialHours

/**
 * Implements GeneratedComponentManager so that generatedComponent can be requested from the
 * fragment itself; the component is created lazily on first request.
 */
class LocationDetailFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Wrapped context returned by getContext. It is built once by initComponentContext and never
     * cleared here.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Set from the FragmentGetContextFix check. When true, getContext returns the wrapper even
     * after the superclass context has become null.
     */
    private var hasInjectorContext = false

    /**
     * Volatile so that the double-checked creation in generatedComponent, guarded by
     * componentLock, publishes a fully built manager to other threads.
     */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    /**
     * Both onAttach overloads call inject, so this flag makes the injection step run only once per
     * instance.
     */
    private var componentInjected = false

    /**
     * The shared and analytics view models are scoped to the activity and shared with other
     * screens, while the detail view model lives and dies with this fragment.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val locationDetailViewModel: LocationDetailViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. onViewCreated, scrollToTop, bindSections and the result callbacks
     * all read it, so calling any of them earlier throws.
     */
    lateinit var binding: FragmentLocationDetailBinding
    /**
     * Seeded from the arguments in onCreateView and overwritten by every location the detail view
     * model emits. onResume reads its id.
     */
    var locationInfo: LocationData? = null
    private val navArgs: LocationDetailFragmentArgs by navArgs()

    /**
     * Registered as property initializers because the AndroidX result API requires registration
     * before the fragment is created. Both callbacks ignore the result and only re-evaluate every
     * binding expression.
     */
    val linkResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding.invalidateAll()
    }
    val selectionResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding.invalidateAll()
    }

    /**
     * Computed on each read. It is true only when the flag is on and the argument location has a
     * non-blank customUrl, so a location loaded by id never enables it.
     */
    val isCustomUrlEnabled: Boolean
        get() = sharedViewModel.isEnabled(FeatureFlag.CUSTOM_LOCATION_URL) &&
                hasText(navArgs.locationData?.customUrl)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts the render trace before any loading or inflation, so the measured span includes
        // both.
        locationDetailViewModel.performanceTracker.trace(
            TraceCategory.LOCATION_DETAIL,
            TraceName.LOCATION_DETAIL_RENDER,
            PerformanceEvent.START,
            BridgeDirection.NATIVE
        )

        // Arguments may carry the location data, an id, or both. The data is shown immediately,
        // and an id also triggers a fetch.
        navArgs.locationData?.let {
            locationInfo = it
        }
        navArgs.locationId?.let {
            // Loading state is set before the coroutine starts so that the first binding pass
            // already shows loading. The fetch runs in the view model's scope, so it outlives this
            // view, and it runs again each time the view is recreated.
            locationDetailViewModel.loadingState.value = DisplayLoading
            locationDetailViewModel.viewModelScope.launch {
                locationDetailViewModel.loadLocationDetail(it)
            }
        }
        binding = FragmentLocationDetailBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            // Using the view lifecycle owner stops layout LiveData updates when the view is
            // destroyed, even if the fragment is kept on the back stack.
            lifecycleOwner = viewLifecycleOwner
            viewModel = locationDetailViewModel
            sharedViewModel = this@LocationDetailFragment.sharedViewModel
            isCustomUrlEnabled = this@LocationDetailFragment.isCustomUrlEnabled
            // When there is no argument data, locationData stays unset until the locationDetail
            // observer delivers a value.
            locationInfo?.let { locationData = it }
        }
        return binding.root
    }

    /**
     * Returns null only when the superclass has no context and the fix flag is off. Otherwise it
     * makes sure the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasInjectorContext) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    /**
     * Wraps the default factory so that view models created for this fragment go through
     * DefaultViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    /**
     * Deprecated overload. Preconditions.checkState throws if an earlier attach produced a wrapper
     * whose activity differs from this one, because the fragment must not be retained across
     * activities.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val currentContext = componentContext
        Preconditions.checkState(
            currentContext == null || FragmentComponentManager.findActivity(currentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    private fun inject() {
        if (!componentInjected) {
            componentInjected = true
            // Resolves the Hilt injector for this fragment
            generatedComponent() as LocationDetailFragmentInjector
        }
    }

    /**
     * Clones the inflater onto the component context wrapper so that views inflated for this
     * fragment see that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    /**
     * Runs at most once. hasInjectorContext is computed from the same superclass context at the
     * moment the wrapper is made.
     */
    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasInjectorContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, with the location id as suffix; the suffix is null
        // while no location is known yet.
        analyticsViewModel.logPageView(
            name = AnalyticsScreenName.LOCATION_DETAILS,
            pageSuffix = locationInfo?.id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            sectionAppBar.toolbarBack.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // This button does not navigate; it collapses the app bar to reveal the content
            // underneath.
            sectionAppBar.viewLocationDetailButton.setOnClickHandler {
                appBarLayout.setExpanded(false)
            }
        }

        // A feature-flag change can flip isCustomUrlEnabled, so the binding variable is refreshed
        // on every emission.
        sharedViewModel.featureFlags.observe(viewLifecycleOwner) {
            binding.isCustomUrlEnabled = isCustomUrlEnabled
        }

        sharedViewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            scrollToTop()
        }

        locationDetailViewModel.locationDetail.observe(viewLifecycleOwner) { location ->
            locationInfo = location
            binding.locationData = location
        }
        // Each delivery through EventObserver calls bindSections, which replaces the adapter
        // rather than updating it.
        locationDetailViewModel.sections.observe(viewLifecycleOwner, EventObserver<List<BranchSections>> {
            bindSections(it)
        })
        // The scroll range is cached on the first offset callback. verticalOffset runs from 0 down
        // to minus that range. With a range of 300, an offset of -300 gives 0 and shows the
        // toolbar, while -299 hides it. A later change to the range is not picked up.
        var scrollRange = -1
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // The collapsed toolbar is shown only once the app bar is fully collapsed
                binding.toolbar.visibility =
                    if (scrollRange + verticalOffset == 0) View.VISIBLE else View.GONE
            }
        )
    }

    fun scrollToTop() {
        // Delegates to scrollToTopDelayed with a 50 ms delay.
        binding.root.scrollToTopDelayed(50L)
    }

    /**
     * The order is fixed: name, hours, closures, contact, facilities and features, with a divider
     * after each slot even when a section is missing. Only the first section of each type is used.
     * The casts on sectionData throw if the data has another type. The adapter receives the
     * argument location's id, not locationInfo's.
     */
    fun bindSections(sections: List<BranchSections>) {
        val bindSectionsAdapter = LocationDetailAdapter(
            locationDetailViewModel,
            requireContext(),
            navArgs.locationData?.id,
            { linkResultLauncher.launch(it) },
            { selectionResultLauncher.launch(it) }
        )
        binding.sectionList.sectionsRecyclerView.adapter = bindSectionsAdapter
        val modifiedList = mutableListOf<Any>()
        val nameSection = sections.find { it.type == SectionType.NAME }
        val viewModel = bindSectionsAdapter.viewModel
        nameSection?.let {
            val planVisitText = viewModel.getString(TermKey.BRANCH_PLAN_VISIT.key)
            val nameObj = it.sectionData as Name
            // The accessible description joins the visible parts, and includes the preference text
            // only when the location is preferred.
            val status = formatAvailabilityStatus(
                nameObj.availabilityStatus, bindSectionsAdapter.context, viewModel
            )
            modifiedList.add(
                BranchNameItem(
                    planVisitText,
                    nameObj.name,
                    status,
                    nameObj.preferenceDisplayText,
                    nameObj.isPreferred,
                    nameObj.distanceDisplayText,
                    nameObj.distanceAccessibilityLabel,
                    buildContentDescription(
                        listOf(
                            planVisitText,
                            nameObj.name,
                            status.toString(),
                            if (nameObj.isPreferred) nameObj.preferenceDisplayText else null,
                            nameObj.distanceAccessibilityLabel,
                        )
                    )
                )
            )
        }
        modifiedList.add(DividerItem)

        val hoursSection = sections.find { it.type == SectionType.HOURS }
        hoursSection?.let {
            modifiedList.add(SectionTitleItem(it.title))
            val alertText = viewModel.getString(TermKey.BRANCH_ALERT.key)
            val hours = it.sectionData as List<Hours>
            // Only the first hours entry with a note produces an alert; notes on later entries are
            // dropped.
            hours.find { item -> item.hourNote != null }?.hourNote?.let { hourNote ->
                modifiedList.add(
                    AlertItem(alertText, hourNote)
                )
            }
            val languageManager = viewModel.languageManager
            // Today's row gets the white dot only when special hours with a name apply. The
            // current locale falls back to the device default.
            val todayHours =
                hours.find { item -> item.isToday }?.let { hoursObj ->
                    TodayHoursItem(
                        title = capitalizeFirst(
                            hoursObj.title,
                            languageManager.currentLocale() ?: Locale.getDefault()
                        ),
                        time = hoursObj.value,
                        openedSpecialHourName = hoursObj.specialHourTime?.name,
                        openedSpecialHourTime = hoursObj.specialHourTime?.formatSpecialHours(
                            languageManager.currentLocale()
                                ?: Locale.getDefault()
                        ),
                        drawableId = if (hoursObj.specialHourTime?.name != null) R.drawable.circle_white_design else R.drawable.circle_gray_design
                    )
                }
            // When today has named special hours, a divider follows today's row, and every
            // other-day row then uses the white top dot.
            var isBoxesAdded = false
            todayHours?.let {
                modifiedList.add(it)
                if (it.openedSpecialHourName != null) {
                    modifiedList.add(DividerItem)
                    isBoxesAdded = true
                }
            }
            // Skips today and entries with blank titles. The index i refers to the full hours
            // list, so with 7 entries only i == 6 gets the white bottom dot, even when that entry
            // is itself skipped.
            modifiedList.addAll(hours.mapIndexedNotNull { i, hoursObj ->
                if (!hoursObj.isToday && hasText(hoursObj.title)) {
                    HoursItem(
                        title = capitalizeFirst(
                            hoursObj.title,
                            languageManager.currentLocale() ?: Locale.getDefault()
                        ),
                        time = hoursObj.value,
                        drawableURLResId = if (isBoxesAdded) R.drawable.circle_white_design else R.drawable.circle_gray_design,
                        drawableURLResIdBottom = if (i == hours.size - 1) R.drawable.circle_white_design else R.drawable.circle_gray_design
                    )
                } else {
                    null
                }
            })
        }
        modifiedList.add(DividerItem)
        val closuresSection = sections.find { it.type == SectionType.CLOSURES }
        closuresSection?.let {
            modifiedList.add(SectionTitleItem(it.title))
            val closureObj = it.sectionData as List<BranchClosure>
            modifiedList.addAll(closureObj.map { item ->
                val title = if (item.status.first == BranchStatus.CLOSED)
                    capitalizeFirst(
                        viewModel.getString(TermKey.BRANCH_CLOSED.key),
                        viewModel.languageManager.currentLocale() ?: Locale.getDefault()
                    )
                else item.status.second
                ClosureItem(
                    title = capitalizeFirst(
                        item.title,
                        viewModel.languageManager.currentLocale() ?: Locale.getDefault()
                    ),
                    time = item.date,
                    status = item.status.first,
                    statusText = title
                )
            })
        }
        modifiedList.add(DividerItem)
        // Counts every item up to and including the divider after closures. For example, name,
        // divider, hours title, today, six days, divider, closures title, two closures and divider
        // give 15.
        bindSectionsAdapter.numberOfClosuresSection = modifiedList.size
        val contactsSection = sections.find { it.type == SectionType.CONTACT }
        contactsSection?.let {
            modifiedList.add(SectionTitleItem(it.title))
            val contactsObj = it.sectionData as List<BranchContact>
            modifiedList.addAll(contactsObj.map { item ->
                ContactItem(
                    title = item.title,
                    value = item.value,
                    linkUrl = item.linkUrl
                )
            })
        }
        modifiedList.add(DividerItem)
        val facilitiesSection = sections.find { it.type == SectionType.FACILITIES }
        facilitiesSection?.let {
            modifiedList.add(SectionTitleItem(it.title))
            // Facilities and features items come from the adapter's own builder rather than being
            // mapped here.
            modifiedList.addAll(LocationDetailAdapter.buildSectionItems(facilitiesSection))
        }
        modifiedList.add(DividerItem)
        val featuresSection = sections.find { it.type == SectionType.FEATURES }
        featuresSection?.let {
            modifiedList.add(SectionTitleItem(it.title))
            modifiedList.addAll(LocationDetailAdapter.buildSectionItems(featuresSection))
        }
        // Hands the adapter a read-only copy of the assembled list.
        bindSectionsAdapter.setData(modifiedList.toList())
    }
}
