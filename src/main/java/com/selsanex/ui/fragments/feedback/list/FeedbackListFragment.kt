/*
 * Shows a feedback list inside a dialog. onCreateView builds a recycler adapter that maps each
 * item class to a holder factory, then inflates the binding and sets up the toolbar. onViewCreated
 * feeds that adapter from the view model's filtered items and navigates whenever the view model
 * emits directions. Results pass both ways through the parent fragment manager: bundles under
 * "FEEDBACK_INPUT" go to the view model, and on destroy a "FEEDBACK_LIST" result reports the
 * dismissal. The adapter and binding are lateinit, so onCreateView must run before onViewCreated
 * uses them.
 */
package com.selsanex.ui.fragments.feedback.list

import app.recycler.BaseAdapter as FeedbackListAdapter
import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerToolbarBinding3 as FragmentFeedbackListBinding
import feedback.FeedbackLinkBase as AdditionalInfoFeedbackHolder
import feedback.FeedbackCategory as AdditionalInfoFeedbackItem
import feedback.FeedbackLink as AdditionalInfoSelectableFeedbackItem
import feedbacklist.FeedbackListState
import feedback.LicensesViewModel as FeedbackViewModel
import feedback.FeedbackSectionHeader as SelectableFeedbackItem
import recycler.fixRecyclerViewResetBehavior
import app.library.support.configureFragment as setUpFragment
import app.library.support.setupToolBarWithNavigation as setUpToolbar
import app.library.EventObserver
import adapters.Callback
import app.adapters.DelegateAdapter

@AndroidEntryPoint
class FeedbackListFragment : DialogFragment() {

    /**
     * The view model is stored in this fragment's own store but built with the activity's default
     * factory, so it lives only as long as this dialog fragment.
     */
    internal val listViewModel: FeedbackViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    lateinit var binding: FragmentFeedbackListBinding
    lateinit var listAdapter: FeedbackListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the additional-info factory below carries a Callback, so taps on those two item
        // classes reach listViewModel.onItemSelected, while SelectableFeedbackItem rows have no
        // callback.
        val selectableHolderFactory = DelegateAdapter(5, SelectableFeedbackItem::class.java)
        // Both additional-info item types share one holder factory
        val additionalInfoHolderFactory =
            DelegateAdapter(AdditionalInfoFeedbackHolder::class.java, Callback(listViewModel::onItemSelected), 6)
        // Two of the three keys point to the same factory instance, so both additional-info item
        // classes are bound by one holder type.
        val items = mapOf(
            SelectableFeedbackItem::class.java to selectableHolderFactory,
            AdditionalInfoFeedbackItem::class.java to additionalInfoHolderFactory,
            AdditionalInfoSelectableFeedbackItem::class.java to additionalInfoHolderFactory
        )

        listAdapter = FeedbackListAdapter(items)

        val binding = FragmentFeedbackListBinding.inflate(layoutInflater, container, false)
        // Setting the lifecycle owner and view model lets layout expressions observe
        // listViewModel's LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = listViewModel
        setUpToolbar(binding.toolbar)
        this.binding = binding
        setUpFragment(this)
        return binding.root
    }

    override fun onDestroy() {
        // This result is set on every destroy, so a listener keyed "FEEDBACK_LIST" receives
        // isDismissed = true whenever this fragment instance goes away.
        parentFragmentManager.setFragmentResult("FEEDBACK_LIST", bundleOf("isDismissed" to true))
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The page view is logged on every resume, so returning to this screen from one opened on
        // top of it counts again.
        analyticsViewModel.logPageView(AnalyticsScreenName.SHARE_FEEDBACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Each bundle set under "FEEDBACK_INPUT" is passed unchanged to
        // listViewModel.onFeedbackUpdated.
        setFragmentResultListener("FEEDBACK_INPUT") { _, result ->
            listViewModel.onFeedbackUpdated(result)
        }

        // Only Success states reach the adapter; any other state leaves the last shown items in
        // place.
        listViewModel.filteredItems.observe(viewLifecycleOwner) { t ->
            when (t) {
                is FeedbackListState.Success -> {
                    listAdapter.setItems(t.items)
                }
                else -> {
                }
            }
        }
        // Each NavDirections the observer receives is navigated with this fragment's
        // NavController.
        listViewModel.showDrawer
            .observe(
                this,
                EventObserver<NavDirections> { directions ->
                    findNavController().navigate(directions)
                }
            )

        // The adapter was created in onCreateView; fixRecyclerViewResetBehavior runs only after
        // the adapter has been attached.
        binding.recyclerView.apply {
            adapter = listAdapter
            fixRecyclerViewResetBehavior()
        }
    }

    override fun getTheme(): Int {
        return 2132082705
    }
}
