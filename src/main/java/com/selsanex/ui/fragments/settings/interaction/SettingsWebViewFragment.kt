package com.selsanex.ui.fragments.settings.interaction

import accountswitch.AccountSwitchDialog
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
import app.navigation.BackPressDialog
import app.navigation.HiltBaseFragment
import app.navigation.SettingsClickListener
import app.navigation.SettingsJsBridge
import app.navigation.SettingsViewModel
import app.navigation.SettingsWebViewFragmentArgs
import app.navigation.SettingsWebViewObserver
import app.library.support.ContextHelper
import app.library.support.MenuItemUtils
import utils.ToolbarUtils
import app.library.support.WebViewConfig
import utils.navigateTo
import utils.navigateUp
import utils.onCreateViewScope
import webclient.SearchEvent
import webclient.ShowEvent
import app.dispatch.UiActionHandler
import webclient.UiEventHandler
import app.deeplink.UrlVisitHandler
import webclient.UrlVisitHandlerEvent

@AndroidEntryPoint
class SettingsWebViewFragment : HiltBaseFragment(0), UiEventHandler<UiActionHandler> {


    val stateViewModel: SettingsWebViewFragmentArgs by navArgs()
    val webViewModel: SettingsViewModel by viewModels()
    val settingsViewModel: LibraryCardViewModel by viewModels()
    private lateinit var binding: WebViewScreenBinding
    var callbacks: UserSwitchSheet? = null
    var dialogFragment: AccountSwitchDialog? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = WebViewScreenBinding.inflate(layoutInflater, container, false)
        stateViewModel.navTitle?.let { webViewModel.pageTitle.value = it }
        val uRLs = stateViewModel.uRLs
        val url = stateViewModel.url
        // An explicit url argument takes precedence; the list of URLs is only consulted when no
        // single url was passed.
        if (url != null) {
            webViewModel.navigationUrl.value = url
        } else {
            webViewModel.navigationUrl.value = webViewModel.getNavigationUrl(uRLs)
        }
        webViewModel.initViewType(stateViewModel.type)
        binding.viewModel = webViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.apply {
            // The switch menu item is shown only when the view model allows the switch icon and
            // the user was already logged in; the text view follows the view model flag alone.
            getMenuItem().isVisible = webViewModel.switchIconVisibility.value && stateViewModel.isAlreadyLoggedIn
            getActionTextView()?.visibility = if (webViewModel.switchIconVisibility.value) View.VISIBLE else View.GONE
            setNavigationOnClickListener(SettingsClickListener(this@SettingsWebViewFragment, 1))
            ToolbarUtils.setUpToolbar(this)
            val menuItem = getMenuItem()
            menuItem.title = webViewModel.viewTitle.value
            MenuItemUtils.setUpActionView(menuItem, null)
            menuItem.actionView?.setOnClickListener(SettingsClickListener(this@SettingsWebViewFragment, 0))
            getActionTextView()?.text = webViewModel.viewTitle.value.generateAbbreviation()
        }
        // The property is assigned only after the toolbar is configured, so the lateinit binding
        // is never read half set up by the extension helpers.
        this@SettingsWebViewFragment.binding = binding
        onCreateViewScope(this)

        return this.binding.root
    }


    override fun onPause() {
        // The username is forwarded to the view model only when it is neither null nor empty.
        if(accountUsername.isNotNullOrEmpty()){
            webViewModel.setLofoDetails(accountUsername)
        }
        // The result is posted on every pause, so the previous screen receives the current switch
        // flag and username even when no switch happened.
        parentFragmentManager.setFragmentResult(
            "accountSettingSwitched",
            bundleOf("accountSettingSwitched" to accountSettingSwitched,
                "accountUsernameSwitched" to accountUsername)
        )
        // Open sheets and dialogs are dismissed after the result is posted so they do not outlive
        // the paused screen.
        super.onPause()
        callbacks?.dismiss()
        dialogFragment?.dismiss()
    }

    // EXTENSIONS

    private fun Toolbar.getMenuItem(): MenuItem = menu.findItem(R.id.switchOption)
    private fun Toolbar.getAvatarView() = getMenuItem().actionView?.findViewById<CircleImageView>(R.id.switchImage)
    private fun Toolbar.getActionTextView() = getMenuItem().actionView?.findViewById<TextView>(R.id.accountDisplay)

    /**
     * These values live in the companion object, so they are shared by every instance and survive
     * the fragment being recreated.
     */
    companion object {
        val presenter = Presenter.SETTINGS_WEBVIEW
        var accountSettingSwitched = false
        var accountUsername: String? = ""
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textWebView.apply {

            WebViewConfig.setUpWebView(
                this,
                ::isPageLoading,
                UrlVisitHandler(
                    webViewModel.sharedPreferenceStorage,
                    this@SettingsWebViewFragment,
                    webViewModel.webWhitelistEntryProvider,
                    webViewModel.errorHandler,
                    false
                ),
                ::onDismissListener,
                webViewModel
            )



        }
        // The bridge is exposed to page scripts under the name "AccountSwitch"; pages call it by
        // that exact name.
        binding.textWebView.addJavascriptInterface(SettingsJsBridge(), "AccountSwitch")
        // Each observer shares one class, and the integer selects which response it handles; these
        // numbers must stay in step with that class.
        settingsViewModel.switchedUserAccountDetails.observe(viewLifecycleOwner, SettingsWebViewObserver(this,0))
        settingsViewModel.errorResponse.observe(viewLifecycleOwner, SettingsWebViewObserver(this,1))
        settingsViewModel.error.observe(viewLifecycleOwner, SettingsWebViewObserver(this,2))
        settingsViewModel.loading.observe(viewLifecycleOwner, SettingsWebViewObserver(this,3))
        webViewModel.savedUrl.observe(viewLifecycleOwner, SettingsWebViewObserver(this,4))
        webViewModel.lofoErrorResponse.observe(viewLifecycleOwner, SettingsWebViewObserver(this,5))
        webViewModel.lofoError.observe(viewLifecycleOwner, SettingsWebViewObserver(this,6))
        webViewModel.lofoLoading.observe(viewLifecycleOwner, SettingsWebViewObserver(this,7))
        // init runs after all observers are attached so that no early emission is missed.
        webViewModel.init()
    }

    /**
     * UrlVisitHandlerEvent opens search with the visited url, SearchEvent opens search with its
     * query, and ShowEvent shows its text as a message.
     */
    override fun handleEvent(event: UiActionHandler) {
        when (event) {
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

    override fun onCreateDialog(savedInstanceState: Bundle?) = BackPressDialog(this, requireContext())

    /**
     * The screen is closed only when loading reports an error.
     */
    fun onDismissListener(hasError: Boolean) {
        if (hasError) dismiss()
    }

    /**
     * The avatar is hidden while a page loads and shown again once loading ends.
     */
    fun isPageLoading(isLoading: Boolean) {
        binding.toolbar.getAvatarView()?.isVisible = !isLoading
    }


    /**
     * Back first walks the web view history and leaves the screen only when no earlier page
     * exists.
     */
    fun navigateBack() {
        if (binding.textWebView.canGoBack()) binding.textWebView.goBack() else navigateUp()
    }
}
