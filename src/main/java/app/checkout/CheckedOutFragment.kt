/*
 * Shows a dialog listing the active account's checked-out items, with the account's name, initials
 * or avatar on the toolbar. updateCheckedOutItems copies rows into CheckedOutItemsViewModel's
 * displayItems, and the fragment observes those and rebuilds the list. The rows come either from a
 * loans view model or from the scanner view model, both scoped to the parent fragment. The copy
 * runs again whenever the scanner's barcode set changes. LibraryCardViewModel's switch, error and
 * removal streams drive snackbars, a remove-card dialog and closing the list. Destroying the
 * fragment outside a configuration change posts a CHECKEDOUT_ITEMS result to the parent fragment
 * manager.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.account.AnalyticsViewModel
import app.adapter.FunctionObserver
import app.cards2.UserSwitchFragment
import app.cards2.UserSwitchSheet
import app.checkout2.CheckoutViewModel
import app.librarycard.LibraryCardViewModel
import app.library.support.MenuItemUtils
import app.library.support.ToolbarUtils
import androidx.lifecycle.Observer
import app.text.NameFormatter
import app.ui.binding.BaseToolbarListBinding
import app.library.DisplayLoading
import app.library.support.ConnectivityHelper
import app.library.support.ViewUtils
import app.librarycard.LibraryCardDialogMessage
import app.librarycard.LibraryCardEvent
import app.librarycard.LibraryCardSnackbarMessage
import app.librarycard.RefreshMode
import app.ui.webview.StatusLevel
import app.ui.webview.addDivider
import app.ui.webview.showSnackbar
import com.bumptech.glide.Glide
import com.selsanex.R
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import de.hdodenhof.circleimageview.CircleImageView
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.CheckedOutDisplayItemFactory
import com.selsanex.core.datamodels.CheckedOutItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckedOutFragment : DialogFragment() {

    /**
     * Owned by the parent fragment rather than this dialog, so it outlives the dialog;
     * updateCheckedOutItems reads its per-account items map and active account.
     */
    private val scannerViewModel: CheckoutScannerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )
    /**
     * Owned by this dialog; it holds the rows, count text and account state that the binding and
     * the observers read.
     */
    private val checkedOutViewModel: CheckedOutItemsViewModel by viewModels()
    /**
     * Also owned by the parent fragment; its checkoutDisplayItems are the rows used when
     * hasCheckedOutItems is true.
     */
    private val loansViewModel: CheckoutViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )
    val libraryViewModel: LibraryCardViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    /**
     * Dismissed in onDestroy when not null, so an open sheet does not outlive the list.
     */
    var bottomSheetDialog: UserSwitchSheet? = null
    var dialogFragment: UserSwitchFragment? = null

    /**
     * Set at the end of onCreateView; every callback that reads it is registered later, in
     * onViewCreated.
     */
    private lateinit var binding: BaseToolbarListBinding

    // No Hilt base: the view models come from the activity's factory (the app's graph).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Requires the toolbar's menu to hold R.id.action_account, because a null from findItem fails
     * on assignment to the non-null MenuItem type.
     */
    private fun getMenuItem(toolbar: Toolbar): MenuItem {
        val accountMenu: MenuItem = toolbar.menu.findItem(R.id.action_account)
        return accountMenu
    }

    /**
     * Null when the item has no action view or the action view lacks the text view; callers use
     * safe calls, so a missing view just skips the update.
     */
    private fun getActionTextView(toolbar: Toolbar): TextView? {
        val actionView: MenuItem = getMenuItem(toolbar)
        val textView =
            actionView.actionView?.findViewById<TextView>(R.id.account_text_view_action_bar)
        return textView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = BaseToolbarListBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkedOutViewModel
        }
        // Creates the shared scanner view model together with the view
        scannerViewModel
        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().navigate(CheckedOutFragmentDirections.openAccount())
            }
            with(toolbar) {
                // With showHeader false (either multi-account flag off), both the account item and
                // its text are hidden, though they are still titled below.
                getMenuItem(toolbar).isVisible = checkedOutViewModel.showHeader
                getActionTextView(toolbar)?.visibility =
                    if (checkedOutViewModel.showHeader) View.VISIBLE else View.GONE
                ToolbarUtils.setup(toolbar)
                with(getMenuItem(toolbar)) {
                    title = checkedOutViewModel.getSignedInAccessibilityText()
                    MenuItemUtils.setContentDescription(
                        this,
                        checkedOutViewModel.getSignedInAccessibilityText(),
                    )
                    actionView?.setOnClickListener {
                        findNavController().navigate(
                            CheckedOutFragmentDirections.openAccount(),
                        )
                    }
                }
                getActionTextView(toolbar)?.run {
                    // isDismissed holds the stored user display name, or an empty string when none
                    // is stored.
                    text = NameFormatter.format(checkedOutViewModel.isDismissed)
                    contentDescription = checkedOutViewModel.getSignedInAccessibilityText()
                }
            }
        }

        // Assigned only after setup; the field is lateinit, so reading it before this point would
        // throw.
        this.binding = binding
        return binding.root
    }

    override fun getTheme(): Int = 2132082706

    override fun onDestroy() {
        // The result is skipped while the activity is recreated for a configuration change, but it
        // is still sent when there is no activity, since null != true.
        if (activity?.isChangingConfigurations != true) parentFragmentManager.setFragmentResult(
            "CHECKEDOUT_ITEMS",
            bundleOf("isDismissed" to true),
        )
        super.onDestroy()
        bottomSheetDialog?.dismiss()
        dialogFragment?.dismiss()
    }

    /**
     * Analytics screen name
     */
    override fun onResume() {
        super.onResume()
        analyticsViewModel.trackScreenView(AnalyticsScreenName.CHECKEDOUT_LIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills the list once from the current values before any observer is attached.
        updateCheckedOutItems()
        checkedOutViewModel.displayItemsExposed.observe(
            this,
            FunctionObserver(::showCheckedOutItems, 5),
        )
        // Each change to the scanned barcode set rebuilds the rows; the set itself is ignored and
        // the items are reread from the view models.
        scannerViewModel.checkedOutBarcodesLiveData.observe(
            this,
            FunctionObserver({ _: Set<String?> -> updateCheckedOutItems() }, 5),
        )
        // Only DisplayLoading is announced, with loadingLabel; clearAccountState sets that state
        // on a card switch.
        checkedOutViewModel.signedInState.observe(
            viewLifecycleOwner,
            Observer { if (it is DisplayLoading) binding.root.announceForAccessibility(checkedOutViewModel.loadingLabel) },
        )
        checkedOutViewModel.assignedColorObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(::tintAccountName, 5),
        )
        checkedOutViewModel.initialsObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(::showInitials, 5),
        )
        libraryViewModel.isRemoving.observe(
            viewLifecycleOwner,
            FunctionObserver(::onCardSwitched, 5),
        )
        libraryViewModel.error.observe(
            viewLifecycleOwner,
            FunctionObserver(::showCardError, 5),
        )
        // analyticsLiveData acts as a home-reload flag here: onCardSwitched sets it to true and
        // onHomeReloadRequested sets it back to false.
        analyticsViewModel.analyticsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(::onHomeReloadRequested, 5),
        )
        libraryViewModel.removeResult.observe(
            viewLifecycleOwner,
            FunctionObserver(::onCardRemoved, 5),
        )
        checkedOutViewModel.avatarUrlObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(::showAvatar, 5),
        )
    }

    private fun updateCheckedOutItems(): Unit {
        // hasCheckedOutItems is the RFID_CHECKOUT flag; when it is on, the loan rows are used as
        // built, and a null value is read as an empty list.
        if (checkedOutViewModel.hasCheckedOutItems) {
            val loans = loansViewModel.checkoutDisplayItems.value ?: emptyList()
            with(checkedOutViewModel) {
                val list = loans.toList()
                updateItemCount(list.size)
                displayItems.value = list
            }
        } else {
            // Only the active account's entry is read from the per-account map; a missing map or
            // account gives an empty list, so updateItemCount(0) runs.
            val checkedOutItems: List<CheckedOutItem> =
                scannerViewModel.checkedOutItemsLiveData.value?.get(scannerViewModel.activeAccount) ?: emptyList()
            with(checkedOutViewModel) {
                // Kept on the view model so that clearAccountState can drop it on a card switch.
                this.checkedOutItems = checkedOutItems
                updateItemCount(checkedOutItems.size)
                // Each item maps to one row, in order, through a factory given the locale provider
                // and the view model itself.
                displayItems.value =
                    CheckedOutDisplayItemFactory(
                        localeProvider,
                        this,
                    ).run {
                        checkedOutItems.map { checkedOutDisplayItem ->
                            createCheckedOutDisplayItem(checkedOutDisplayItem)
                        }
                    }
            }
        }
    }

    /** Shows the items as the list's rows, a divider between them. */
    private fun showCheckedOutItems(items: List<CheckedOutDisplayItem>) {
        // A new adapter is set on every emission rather than updating the old one.
        binding.recyclerView.adapter = CheckedOutAdapter(items)
        // The count check adds the divider only once; without it, every list update would stack
        // another divider.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addDivider()
    }

    /** Tints the account item's name with the card's colour. */
    private fun tintAccountName(color: String?) {
        // The colour string is passed to ViewUtils unchanged, null included.
        getActionTextView(binding.toolbar)?.let { ViewUtils.setBackgroundTint(it, color) }
    }

    /** The card has no avatar: its initials take the picture's place. */
    private fun showInitials(initials: String?) {
        val toolbar = binding.toolbar
        // Hides the image and shows the text, the reverse of showAvatar, so whichever of the two
        // observables emitted last decides what the toolbar shows.
        getMenuItem(toolbar).actionView?.findViewById<CircleImageView>(R.id.account_image)?.visibility = View.GONE
        getActionTextView(toolbar)?.run {
            visibility = View.VISIBLE
            text = initials
            contentDescription = checkedOutViewModel.getSignedInAccessibilityText()
        }
        with(getMenuItem(toolbar)) {
            title = checkedOutViewModel.getSignedInAccessibilityText()
            MenuItemCompat.setTooltipText(this, checkedOutViewModel.getSignedInAccessibilityText())
        }
    }

    /** The card's avatar replaces its initials. */
    private fun showAvatar(url: String?) {
        val toolbar = binding.toolbar
        getActionTextView(toolbar)?.visibility = View.GONE
        getMenuItem(toolbar).actionView?.findViewById<CircleImageView>(R.id.account_image)?.let {
            it.visibility = View.VISIBLE
            // The url goes to Glide as received, so a null url is passed through too.
            Glide.with(it.context).asDrawable().load(url).into(it)
        }
    }

    /**
     * Another card is now in use: the list of the account before is dropped, the home tab is
     * asked to reload, and the list closes.
     */
    private fun onCardSwitched(switched: Boolean) {
        // False emissions are ignored, so only an actual switch closes the list.
        if (!switched) return
        binding.root.showSnackbar(libraryViewModel.cardSwitchedMessage, StatusLevel.SUCCESS)
        checkedOutViewModel.clearAccountState()
        libraryViewModel.hideRemoveProgress()
        // Observers of analyticsLiveData see true, this fragment's onHomeReloadRequested among
        // them, and that observer resets it to false.
        analyticsViewModel.analyticsLiveData.value = true
        // Dismissing leads to onDestroy, which posts the CHECKEDOUT_ITEMS result unless a
        // configuration change is under way.
        dismiss()
    }

    /** A failed card switch: a dialog offering to remove the card, or a snackbar. */
    private fun showCardError(event: LibraryCardEvent) {
        // The dialog's positive action removes the card with RefreshMode.FORCED, and the outcome
        // comes back through removeResult into onCardRemoved.
        when (event) {
            is LibraryCardDialogMessage -> ConnectivityHelper.showMessageDialog(
                requireContext(),
                event.message,
                positiveAction = { libraryViewModel.removeCard(event.libraryCard, RefreshMode.FORCED) },
            )
            is LibraryCardSnackbarMessage ->
                binding.root.showSnackbar(event.message.description, StatusLevel.CRITICAL)
        }
    }

    /** A home reload was asked for: the request is taken back once seen. */
    private fun onHomeReloadRequested(reload: Boolean) {
        if (reload) analyticsViewModel.analyticsLiveData.value = false
    }

    /** A removed card: a snackbar worded for a removal by the patron or by the app. */
    private fun onCardRemoved(result: Pair<Boolean, RefreshMode>) {
        if (!result.first) return
        // Only MANUAL selects manualText. A removal made from showCardError's dialog arrives as
        // (true, FORCED) and so shows automaticText.
        val message = if (result.second == RefreshMode.MANUAL) libraryViewModel.manualText else libraryViewModel.automaticText
        binding.root.showSnackbar(message, StatusLevel.SUCCESS)
    }
}
