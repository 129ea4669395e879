/*
 * Renders a borrowing list in a toolbar-topped RecyclerView whose toolbar card item shows the
 * selected card's avatar and title and opens a user switcher on tap. The activity-scoped
 * featureFlagController supplies the items, loading and empty flags, navigation and web-view
 * events and the avatar, and the fragment observes each against the view lifecycle and renders it.
 * A fragment-scoped libraryCardController reports card removal, errors and removal results, and
 * some of these trigger featureFlagController.load(). onCreateView must run first, because it
 * assigns binding, which onViewCreated and the toolbar lookups use.
 */
package com.selsanex.ui.fragments.mainfragments.borrowing

import app.adapter.SavedSearchesAdapter
import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProvider
import app.cards2.UserSwitchFragment
import app.cards2.UserSwitchSheet
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerToolbarBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.adapters.DelegateAdapter
import events.Cipher
import app.librarycard.LibraryCardViewModel
import app.performance.PerformanceEvent
import app.ui.webview.addInsetDivider
import app.library.support.setupToolbar
import app.borrowing.*
import app.util.StringUtils

@AndroidEntryPoint
class BorrowingFragment : Fragment() {

    /**
     * Assigned anew in onCreateView for each view, so reading it before then throws.
     */
    lateinit var binding: RecyclerToolbarBinding
    lateinit var listAdapter: SavedSearchesAdapter

    /**
     * Activity-scoped, so its state outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    val featureFlagController: FeatureFlagController by activityViewModels()

    val accountViewModel: AnalyticsViewModel by activityViewModels()

    var baseFragment: UserSwitchSheet? = null

    /**
     * Set each time the card action view is tapped, replacing any earlier reference; onDestroyView
     * dismisses it.
     */
    var userSwitchFragment: UserSwitchFragment? = null

    /**
     * viewModels() builds this with the defaultViewModelProviderFactory overridden at the end of
     * the class.
     */
    val libraryCardController: LibraryCardViewModel by viewModels()

    val args: BorrowingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RecyclerToolbarBinding.inflate(layoutInflater, container, false)
        // Lets binding expressions observe LiveData only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = featureFlagController


        val toolbar: Toolbar = binding.toolbar
        // menuVisible is read once here and not observed, so later changes do not update the item
        // or the title.
        findCardMenuItem(toolbar).isVisible = featureFlagController.menuVisible.value
        findTitleView(toolbar)?.visibility = if (featureFlagController.menuVisible.value) View.VISIBLE else View.GONE
        toolbar.setupToolbar()

        // actionView may be null, in which case no click listener is attached.
        findCardMenuItem(toolbar).actionView?.setOnClickListener {
            userSwitchFragment = UserSwitchFragment.showUserSwitcher(this, BorrowingCardListener(this))
        }

        findTitleView(toolbar)?.apply {
            text = featureFlagController.titleText.value
            contentDescription = featureFlagController.description
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        baseFragment?.clearState()
        userSwitchFragment?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a page view is logged each time the screen returns to the
        // foreground, not only on first creation.
        accountViewModel.logPageView(AnalyticsScreenName.BORROWING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each item class maps to its own delegate: header taps go to the controller, and status
        // rows use BorrowingCardListener, which calls back into onStatusClicked.
        listAdapter = SavedSearchesAdapter(
            mapOf(
                HeaderItem::class.java to DelegateAdapter(HeaderItem::class.java, adapters.Callback { item ->
                    featureFlagController.onHeaderClicked(item as HeaderItem)
                }, 8),
                StatusItem::class.java to DelegateAdapter(StatusItem::class.java, BorrowingCardListener(this), 9)
            )
        )

        binding.toolbar.setupToolbar()
        binding.recyclerView.apply {
            adapter = listAdapter
            addInsetDivider()
        }

        // Observing with viewLifecycleOwner removes these observers in onDestroyView, so a
        // recreated view does not stack duplicate observers.
        featureFlagController.itemsLiveData.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
        }

        featureFlagController.screenEvents.observe(viewLifecycleOwner, this::openWebView)

        featureFlagController.loadingStateLiveData.observe(viewLifecycleOwner) {
            // filterView visibility is also set by isRemoving below, so whichever LiveData emits
            // last decides it.
            binding.filterView.root.isVisible = it
        }

        featureFlagController.emptyEvents.observe(viewLifecycleOwner) {
            binding.searchBar.root.isVisible = it
        }

        featureFlagController.navigationEvents.observe(viewLifecycleOwner) {
            findNavController().navigate(it.destination, it.navArgs)
        }

        featureFlagController.avatar.observe(viewLifecycleOwner) {
            findAvatarView(binding.toolbar)?.setImageDrawable(it)
        }

        libraryCardController.run {
            isRemoving.observe(viewLifecycleOwner) {
                binding.filterView.root.isVisible = it
                // Another card is in use: the home tab is asked to reload, as My Shelves' switch does, and
                // this list loads the card's sections (its loading view then follows the load).
                if (it) {
                    accountViewModel.analyticsLiveData.value = true
                    hideRemoveProgress()
                    featureFlagController.load()
                }
            }

            error.observe(viewLifecycleOwner) {
                Toast.makeText(
                    requireContext(),
                    it?.friendlyMessage ?: getString(R.string.alert_something_went_wrong_text),
                    Toast.LENGTH_LONG
                ).show()
            }

            removeResult.observe(viewLifecycleOwner) {
                // Only a result whose first value is true reloads; a false result leaves the list
                // as it is.
                if (it.first) featureFlagController.load()
            }
        }

        featureFlagController.run {
            // Tracing starts before load() is called, so the trace covers the initial load.
            startTracing(PerformanceEvent.START)
            load()
        }
    }

    /**
     * Locate the card menu item inside the given Toolbar.
     */
    fun findCardMenuItem(toolbar: Toolbar): MenuItem {
        // If the menu lacks this id, the null from findItem fails the non-null return type and
        // throws.
        return toolbar.menu.findItem(R.id.item_borrowing_card)
    }

    /**
     * Retrieves the ImageView instance for the avatar of the selected borrowing card.
     */
    fun findAvatarView(toolbar: Toolbar): CircleImageView? {
        // Null when the card item has no action view or the action view has no child with this id.
        return findCardMenuItem(toolbar).actionView?.findViewById(R.id.borrowing_card_image)
    }

    /**
     * Retrieves the TextView instance for the title of the card menu item.
     */
    fun findTitleView(toolbar: Toolbar): TextView? {
        return findCardMenuItem(toolbar).actionView?.findViewById(R.id.tvTitle)
    }

    /**
     * Opens the web view for the given borrowing event, if it was not handled yet.
     */
    fun openWebView(item: Cipher<Borrowing>) {
        // A null from getContentIfNotHandled ends the method without navigating.
        val content = item.getContentIfNotHandled() ?: return
        // Only WebViewItem content navigates; any other Borrowing content is ignored.
        when (content) {
            is WebViewItem -> {
                // The link, title key and values come from the event, and Presenter.MY_BORROWING
                // is added to build the web destination.
                val navArgs = content.navArgs
                findNavController().navigate(
                    ToWebFragment(navArgs.link, navArgs.titleKey, Presenter.MY_BORROWING, navArgs.values)
                )
            }
        }
    }

    /** A status row's tap (BorrowingCardListener) opens its navigation action. */
    fun onStatusClicked(item: StatusItem) = featureFlagController.onStatusClicked(item)

    // No Hilt base: the fragment's view models come from the activity's factory (the app's graph).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
