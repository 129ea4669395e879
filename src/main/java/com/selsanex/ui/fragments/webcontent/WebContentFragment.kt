/*
 * Shows a tabbed pager of web posts (online resources, blogs or news), chosen by the titleKey
 * navigation argument, with a results label, pagination buttons and toolbar text taken from
 * NotificationController. onCreateView inflates the binding and hands it the view model.
 * onViewCreated then builds the pager and tabs, whose selection sets the view model's
 * sortingOrder, and observes the view model's LiveData to refresh the toolbar and results label.
 * updateResults reads the recent or popular model and writes the pagination labels and the
 * "first–last of count" text. onResume logs a page view keyed by the view model's postType.
 */
package com.selsanex.ui.fragments.webcontent

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.getPageRange
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TabbedPagerBinding
import app.format.NumberFormatter
import app.presentation.OnboardingPagerAdapter
import com.google.android.material.tabs.TabLayout
import app.strings2.HomeStringKey
import app.strings2.SearchStrings
import app.library.support.StringFormatter
import support.ToolbarHelper
import app.library.support.ViewUtils
import app.ui.webview.SnackbarCallbacks
import app.ui.webview.applyTabTextAppearance
import app.ui.webview.setOnClickHandler
import webcontent.NotificationController
import webcontent.WebContentFragmentArgs

@AndroidEntryPoint
class WebContentFragment : Fragment() {

    private lateinit var binding: TabbedPagerBinding
    /**
     * Scoped to this fragment by viewModels(), but built by the activity's factory because
     * defaultViewModelProviderFactory is overridden at the end of the class.
     */
    val viewModel: NotificationController by viewModels()
    private val args: WebContentFragmentArgs by navArgs<WebContentFragmentArgs>()

    /**
     * Activity scope, so every fragment in the same activity shares this analytics instance.
     */
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    /**
     * Runs on every return to the foreground, so each resume logs another page view.
     */
    override fun onResume() {
        super.onResume()
        // Track screen based on the post type
        val screenName = when (viewModel.postType) {
            WebContentPostType.ONLINE_RESOURCES -> AnalyticsScreenName.ONLINE_RESOURCES
            WebContentPostType.BLOGS -> AnalyticsScreenName.BLOGS
            WebContentPostType.NEWS -> AnalyticsScreenName.NEWS
            else -> AnalyticsScreenName.ONLINE_RESOURCES
        }
        analyticsViewModel.logPageView(screenName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner to the view's lifecycle makes binding expressions stop observing
        // once the view is destroyed, while the fragment itself may live on.
        binding = TabbedPagerBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            notificationController = viewModel
            ToolbarHelper.setUpToolbar(toolbar)
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Initially hide the copy button
            loadingBinding.actionButton.visibility = View.GONE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolve the post type from the title key
        val postType = when (args.titleKey) {
            HomeStringKey.ONLINE_RESOURCES.getKey() -> WebContentPostType.ONLINE_RESOURCES
            HomeStringKey.BLOG_POSTS.getKey() -> WebContentPostType.BLOGS
            HomeStringKey.NEWS.getKey() -> WebContentPostType.NEWS
            else -> null
        }

        postType?.let {
            // childFragmentManager makes the pages nested fragments owned by this fragment rather
            // than the activity.
            binding.pager.adapter = OnboardingPagerAdapter(this, childFragmentManager)

            // attach() creates one tab per adapter item and labels each from
            // getTabTitle(position).
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = viewModel.getTabTitle(position)
            }.attach()

            binding.tabLayout.applyTabTextAppearance()
            // Both listeners are registered, so each tab selection reaches SnackbarCallbacks and
            // the sorting listener below.
            binding.tabLayout.addOnTabSelectedListener(SnackbarCallbacks())
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The first tab lists recent posts, any other featured ones.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab gives a null position, which is not 0, so it picks FEATURED, as
                    // does position 1 or higher.
                    viewModel.sortingOrder.value = if (tab?.position == 0) SortingOrder.RECENT else SortingOrder.FEATURED
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // For online resources, refresh the pager after a short delay and right away
            if (it == WebContentPostType.ONLINE_RESOURCES) {
                // The direct notify below runs first; this posted one runs about 250 ms later on
                // the view's queue, so the adapter is rebound twice.
                binding.pager.postDelayed({
                    binding.pager.adapter?.notifyDataSetChanged()
                }, 250)

                binding.pager.adapter?.notifyDataSetChanged()
            }
        }

        // Observe title changes to update toolbar
        viewModel.title.observe(viewLifecycleOwner) { title ->
            binding.toolbar.title = title
        }

        // Observe count changes to update toolbar subtitle
        viewModel.count.observe(viewLifecycleOwner) { count ->
            binding.toolbar.subtitle = count?.toString()
        }

        // Observe total count changes
        viewModel.totalCount.observe(viewLifecycleOwner) {
            // LiveData delivers an already-set value on registration, so this can fire at once; it
            // always refreshes from the recent model, whatever tab is selected.
            updateResults(SortingOrder.RECENT)
        }

        // Observe loading changes
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) {
                updateResults(SortingOrder.RECENT)
            }
        }

        // Pagination buttons
        binding.paginationBinding.backToFirstPageButton.setOnClickHandler {
            // Paging is left entirely to the view model; the new results arrive through the
            // observers above.
            viewModel.movePageToFirst()
        }

        binding.paginationBinding.backToPreviousPageButton.setOnClickHandler {
            viewModel.moveToPreviousPage()
        }

        binding.paginationBinding.moveToNextPageButton.setOnClickHandler {
            viewModel.moveToNextPage()
        }

        // Set the selected tab based on the navigation argument
        val tabPosition = viewModel.resolveTab(args.titleKey)
        // The tab index comes from the view model's mapping of the same key the post type was
        // resolved from.
        viewModel.selectedTab.value = tabPosition

        // Also select the post type based on the title
        when (args.titleKey) {
            HomeStringKey.ONLINE_RESOURCES.getKey() -> viewModel.selectPostType(WebContentPostType.ONLINE_RESOURCES)
            HomeStringKey.BLOG_POSTS.getKey() -> viewModel.selectPostType(WebContentPostType.BLOGS)
            HomeStringKey.NEWS.getKey() -> viewModel.selectPostType(WebContentPostType.NEWS)
        }
    }

    private fun updateResults(sortingOrder: SortingOrder) {
        // Any order other than RECENT reads popularModel.
        val model = when (sortingOrder) {
            SortingOrder.RECENT -> viewModel.recentModel.value
            else -> viewModel.popularModel.value
        }
        // A null model changes nothing, so the label and pagination state keep their previous
        // values.
        model?.let {
            // Both containers go back to the top before the new page's labels are shown.
            binding.scrollView.scrollTo(0, 0)
            binding.pager.scrollTo(0, 0)

            it.entities?.pagination?.let { pagination ->
                val labels = ViewUtils.buildPaginationLabels(pagination, viewModel, viewModel)
                binding.searchResultsState = labels
            }

            // For example, a range of 21 and 40 with a count of 95 fills first=21, last=40,
            // count=95. With no pagination, all three placeholders format as 0.
            val pageRange = it.entities?.pagination?.getPageRange()
            binding.loadingBinding.label.text = StringFormatter.formatStringResource(
                viewModel,
                SearchStrings.SEARCH_RESULTS_COUNT_LABEL.getKey(),
                hashMapOf(
                    Pair("first", NumberFormatter.format(pageRange?.first ?: 0, viewModel)),
                    Pair("last", NumberFormatter.format(pageRange?.second ?: 0, viewModel)),
                    Pair("count", NumberFormatter.format(it.entities?.pagination?.count ?: 0, viewModel))
                )
            )
        }
    }

    // No Hilt base: the fragment's view models come from the activity's factory (the app's graph).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
