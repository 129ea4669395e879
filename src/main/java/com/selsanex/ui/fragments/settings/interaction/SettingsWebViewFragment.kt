/*
 * Shows a settings web page in a WebView under a toolbar whose account item shows the current
 * library card's avatar or initials. onCreateView turns the navigation arguments into the page
 * title and the URL to load, and sets up the toolbar item. onViewCreated then configures the
 * WebView, exposes the `AccountSwitch` JavaScript bridge, and observes both view models to drive
 * snackbars, the progress overlay and the account item, before asking for a card refresh. Events
 * raised by the page reach handleEvent. onPause publishes the companion object's account-switch
 * state as a fragment result, so that state is shared by every instance rather than held per
 * screen.
 */
package com.selsanex.ui.fragments.settings.interaction

import app.cards2.UserSwitchFragment as AccountSwitchDialog
import app.cards2.UserSwitchSheet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WebViewScreenBinding
import de.hdodenhof.circleimageview.CircleImageView
import extensions.generateAbbreviation
import extensions.isNotNullOrEmpty
import app.librarycard.LibraryCardViewModel
import navigation.toSearchSettingsWebView
import android.app.Dialog
import com.bumptech.glide.Glide
import app.navigation.SettingsClickListener
import app.navigation.SettingsJsBridge
import app.navigation.SettingsViewModel
import app.navigation.SettingsWebViewFragmentArgs
import app.library.support.ViewUtils
import app.library.support.ContextHelper
import app.library.support.MenuItemUtils
import utils.ToolbarUtils
import app.library.support.WebViewConfig
import utils.navigateTo
import utils.navigateUp
import utils.onCreateViewScope
import webclient.SearchEvent
import webclient.ShowEvent
import webclient.UiAction as UiActionHandler
import webclient.UiEventHandler
import app.deeplink.UrlVisitHandler
import webclient.UrlVisitHandlerEvent
import androidx.core.view.MenuItemCompat
import app.library.support.ConnectivityHelper
import app.librarycard.LibraryCardDialogMessage
import app.librarycard.LibraryCardEvent
import app.librarycard.LibraryCardSnackbarMessage
import app.librarycard.RefreshMode
import app.ui.webview.StatusLevel
import app.ui.webview.showSnackbar

@AndroidEntryPoint
class SettingsWebViewFragment : Hilt_SettingsWebViewFragment(), UiEventHandler<UiActionHandler> {


    /**
     * Despite its name this is the navigation arguments. It is read in onCreateView and again in
     * onCardSwitched to rebuild the URL.
     */
    val stateViewModel: SettingsWebViewFragmentArgs by navArgs()
    val webViewModel: SettingsViewModel by viewModels()
    /**
     * Both view models are fragment-scoped. This one runs card switching and removal, and the
     * other holds the page and account-item state.
     */
    val settingsViewModel: LibraryCardViewModel by viewModels()
    /**
     * Assigned only at the end of onCreateView. Any callback that touches it before then, such as
     * isPageLoading, would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewScreenBinding
    /**
     * These are dismissed in onPause when they are set, so an open account sheet or dialog closes
     * whenever the screen pauses.
     */
    @JvmField var callbacks: UserSwitchSheet? = null
    @JvmField var dialogFragment: AccountSwitchDialog? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This local shadows the property until it is assigned further down.
        val binding = WebViewScreenBinding.inflate(layoutInflater, container, false)
        stateViewModel.titleKey.let { webViewModel.pageTitle.value = it }
        val uRLs = stateViewModel.link
        val url = stateViewModel.url
        // An explicit url takes precedence over one derived from link. onCardSwitched repeats this
        // same rule, so keep the two in step.
        if (url != null) {
            webViewModel.navigationUrl.value = url
        } else {
            webViewModel.navigationUrl.value = webViewModel.getNavigationUrl(uRLs)
        }
        webViewModel.initViewType(stateViewModel.presenter)
        binding.viewModel = webViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.apply {
            // The item shows only when both flags are true. For example, a switch icon that is
            // visible with isAvatarVisible false leaves it hidden, while the initials view below
            // follows only the view-model flag.
            getMenuItem().isVisible = webViewModel.switchIconVisibility.value && stateViewModel.isAvatarVisible
            getActionTextView()?.visibility = if (webViewModel.switchIconVisibility.value) View.VISIBLE else View.GONE
            setNavigationOnClickListener(SettingsClickListener(this@SettingsWebViewFragment, 1))
            ToolbarUtils.setUpToolbar(this)
            val menuItem = getMenuItem()
            menuItem.title = webViewModel.viewTitle.value
            // The action view must exist before its click listener is attached. If there is none,
            // the safe call skips the listener.
            MenuItemUtils.setUpActionView(menuItem, null)
            menuItem.actionView?.setOnClickListener(SettingsClickListener(this@SettingsWebViewFragment, 0))
            // This abbreviation is the first text shown. showInitials or showAvatar replaces it
            // once the card data arrives.
            getActionTextView()?.text = webViewModel.viewTitle.value.generateAbbreviation()
        }
        this@SettingsWebViewFragment.binding = binding
        onCreateViewScope(this)

        return this.binding.root
    }


    override fun onPause() {
        // The username defaults to "", so the details are saved only once some code has stored a
        // non-empty name.
        if(accountUsername.isNotNullOrEmpty()){
            webViewModel.setLofoDetails(accountUsername)
        }
        // This runs on every pause, including when nothing was switched. A newer result under the
        // same key replaces an earlier one that has not been delivered yet.
        parentFragmentManager.setFragmentResult(
            "accountSettingSwitched",
            bundleOf("accountSettingSwitched" to accountSettingSwitched,
                "accountUsernameSwitched" to accountUsername)
        )
        super.onPause()
        callbacks?.dismiss()
        dialogFragment?.dismiss()
    }

    // EXTENSIONS

    private fun Toolbar.getMenuItem(): MenuItem = menu.findItem(R.id.switchOption)
    /**
     * Both helpers return null when the menu item has no action view or the id is missing from it.
     */
    private fun Toolbar.getAvatarView() = getMenuItem().actionView?.findViewById<CircleImageView>(R.id.switchImage)
    private fun Toolbar.getActionTextView() = getMenuItem().actionView?.findViewById<TextView>(R.id.accountDisplay)

    /**
     * These are static fields, so their values survive this fragment and are seen by every
     * instance.
     */
    companion object {
        @JvmField val presenter = Presenter.SETTINGS_WEBVIEW
        var accountSettingSwitched = false
        var accountUsername: String? = ""
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {

            // The WebView reports loading through isPageLoading and errors through
            // onDismissListener. Links the page opens go through the UrlVisitHandler, which sends
            // its events back to this fragment's handleEvent.
            WebViewConfig.setUpWebView(
                this,
                ::isPageLoading,
                UrlVisitHandler(
                    webViewModel.sharedPreferenceStorage,
                    this@SettingsWebViewFragment,
                    webViewModel.webWhitelistEntryProvider,
                    webViewModel.libraryInformationProvider,
                    false
                ),
                ::onDismissListener,
                webViewModel
            )



        }
        // Pages can call the bridge as `AccountSwitch`, and it becomes available from the next
        // page load.
        binding.webView.addJavascriptInterface(SettingsJsBridge(), "AccountSwitch")
        // Observers are bound to the view lifecycle, so they stop once the view is destroyed.
        settingsViewModel.isRemoving.observe(viewLifecycleOwner) { onCardSwitched(it) }
        settingsViewModel.isSwitching.observe(viewLifecycleOwner) { binding.progressOverlay.root.isVisible = it }
        settingsViewModel.error.observe(viewLifecycleOwner) { showCardError(it) }
        settingsViewModel.removeResult.observe(viewLifecycleOwner) { onCardRemoved(it) }
        webViewModel.assignedColorObservable.observe(viewLifecycleOwner) { tintAccountName(it) }
        webViewModel.initialsObservable.observe(viewLifecycleOwner) { showInitials(it) }
        webViewModel.avatarUrlObservable.observe(viewLifecycleOwner) { showAvatar(it) }
        webViewModel.accessibilityTextObservable.observe(viewLifecycleOwner) { describeAccount(it) }
        // The refresh is requested after the observers are registered, so its results reach them.
        webViewModel.refreshLibraryCard()
    }

    override fun handleEvent(event: UiActionHandler) {
        when (event) {
            // A login request from the page starts the onboarding sync instead of navigating.
            UiActionHandler.OpenLoginScreen -> webViewModel.initiateOnboardingSync()
            is UrlVisitHandlerEvent -> navigateTo(
                SettingsDirections.toSearch(
                    event.url,
                    Presenter.SEARCH,
                    NavigatedFrom.OTHER
                )
            )
            is SearchEvent -> navigateTo(presenter toSearchSettingsWebView event.queryString)
            is ShowEvent -> ContextHelper.showMessage(requireContext(), event.text)
        }
    }

    /**
     * The full-screen theme lets the page fill the window when the fragment is shown as a dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), R.style.DialogThemeFullScreen) {
        // Back on the page's window walks the page's history first (navigateBack).
        @Suppress("OVERRIDE_DEPRECATION")
        override fun onBackPressed() = navigateBack()
    }

    /**
     * Only an error closes the screen; a false value does nothing.
     */
    fun onDismissListener(hasError: Boolean) {
        if (hasError) dismiss()
    }

    fun isPageLoading(isLoading: Boolean) {
        // The avatar is hidden while a page loads and shown again once it has finished.
        binding.toolbar.getAvatarView()?.isVisible = !isLoading
        // The loading overlay follows the page's load too.
        webViewModel.setPageLoading(isLoading)
    }


    fun navigateBack() {
        // At the first page of the history, Back leaves the screen through navigateUp.
        if (binding.webView.canGoBack()) binding.webView.goBack() else navigateUp()
    }

    /** After a card switch: its notice, and the page loaded again for the account now in use. */
    private fun onCardSwitched(switched: Boolean) {
        // This LiveData's false emissions are ignored.
        if (!switched) return
        binding.root.showSnackbar(settingsViewModel.cardSwitchedMessage, StatusLevel.SUCCESS)
        // Assigning navigationUrl reloads the page for the account now in use, and the remove
        // progress is hidden afterwards.
        webViewModel.navigationUrl.value = stateViewModel.url ?: webViewModel.getNavigationUrl(stateViewModel.link)
        settingsViewModel.hideRemoveProgress()
    }

    /** A failed card switch: a dialog offering to remove the card, or a snackbar. */
    private fun showCardError(event: LibraryCardEvent) {
        when (event) {
            is LibraryCardDialogMessage -> ConnectivityHelper.showMessageDialog(
                requireContext(),
                event.message,
                positiveAction = { settingsViewModel.removeCard(event.libraryCard, RefreshMode.FORCED) },
            )
            is LibraryCardSnackbarMessage ->
                binding.root.showSnackbar(event.message.description, StatusLevel.CRITICAL)
        }
    }

    /** A card was removed: the notice for a removal by the patron or by the app. */
    private fun onCardRemoved(result: Pair<Boolean, RefreshMode>) {
        // first marks success and second the refresh mode. MANUAL selects manualText, while any
        // other mode, including FORCED from the dialog above, selects automaticText.
        if (!result.first) return
        val message = if (result.second == RefreshMode.MANUAL) settingsViewModel.manualText else settingsViewModel.automaticText
        binding.root.showSnackbar(message, StatusLevel.SUCCESS)
    }

    /** The account item's initials take the card's colour. */
    private fun tintAccountName(color: String?) {
        binding.toolbar.getActionTextView()?.let { ViewUtils.setBackgroundTint(it, color) }
    }

    /** The card has no avatar: its initials take the picture's place. */
    private fun showInitials(initials: String?) {
        // showInitials and showAvatar each hide the other's view, so the latest emission of the
        // two decides which one shows.
        binding.toolbar.getAvatarView()?.visibility = View.GONE
        binding.toolbar.getActionTextView()?.apply {
            visibility = View.VISIBLE
            text = initials
        }
    }

    /** The card's avatar replaces its initials. */
    private fun showAvatar(url: String?) {
        binding.toolbar.getActionTextView()?.visibility = View.GONE
        binding.toolbar.getAvatarView()?.let {
            it.visibility = View.VISIBLE
            // Glide's request is tied to the image view's context.
            Glide.with(it.context).asDrawable().load(url).into(it)
        }
    }

    /** What screen readers say for the account item: the signed-in patron and how to change account. */
    private fun describeAccount(text: String?) {
        // The same text goes on both views and on the menu item, replacing the viewTitle set in
        // onCreateView, so either visible view reads the same.
        binding.toolbar.getAvatarView()?.contentDescription = text
        binding.toolbar.getActionTextView()?.contentDescription = text
        with(binding.toolbar.getMenuItem()) {
            title = text
            MenuItemCompat.setTooltipText(this, text)
        }
    }
}
