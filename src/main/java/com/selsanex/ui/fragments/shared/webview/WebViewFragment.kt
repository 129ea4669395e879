/*
 * Shows a web page screen whose layout binding is inflated once and kept while the fragment lives.
 * Its toolbar items and title are set from the page view model. The LiveData observers added in
 * onViewCreated link view-model state to the toolbar, dialogs and navigation. The web view is
 * configured with callbacks back into this fragment for share state, downloads, dismissal and page
 * logging, and URL-override events arrive through handleEvent. A download-complete receiver is
 * created in onViewCreated, registered in onResume and unregistered in onPause. Back presses from
 * the system or the toolbar go through handleBack, which walks web history before leaving.
 */
package com.selsanex.ui.fragments.shared.webview

import app.util.StringUtils
import app.account.AnalyticsViewModel
import app.webview.DownloadCompleteReceiver
import app.webview.WebViewDropdownBridge
import app.webview.WebViewFragmentArgs
import app.webview.WebViewModel
import R2.Keys
import app.librarycard.LibraryCardViewModel
import app.cards2.UserSwitchFragment
import app.cards2.UserSwitchSheet as WebViewBottomSheet
import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.binding.WebPageBinding
import app.deeplink.UrlVisitHandler as DocumentProviderClickListener
import h3.KeyHandler
import h3.WebPageEvent
import m6.FlowDirections
import n6.BundleBuilder
import app.performance.PerformanceEvent
import app.library.support.ContextHelper
import app.library.support.FragmentUtils
import app.library.support.MenuItemUtils
import app.library.support.ToolbarConfig
import app.library.support.WebViewConfig
import app.webview.dismissInterceptor
import app.webview.isNativeFlowEnabled
import app.webview.libraryInformationProvider
import app.webview.performanceManager
import app.webview.webWhitelistEntryProvider
import com.selsanex.R

@AndroidEntryPoint
class WebViewFragment : Fragment(), KeyHandler<WebPageEvent> {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a returning
     * view reuses the same page and web view.
     */
    @JvmField var binding: WebPageBinding? = null
    /**
     * Remembered so the permission callback can resume the download once access is granted.
     */
    private var pendingDownloadUrl: String? = null
    /**
     * Created in onViewCreated, which runs before onResume, so the receiver exists by the time it
     * is registered.
     */
    private var downloadReceiver: DownloadCompleteReceiver? = null
    /**
     * Held so onPause can dismiss the sheet if it is still showing.
     */
    private var bottomSheet: WebViewBottomSheet? = null
    private var dialogFragment: UserSwitchFragment? = null

    /**
     * viewModel and patronViewModel are scoped to this fragment, while hostViewModel is shared
     * with the activity and its other fragments.
     */
    private val viewModel: WebViewModel by viewModels()
    private val patronViewModel: LibraryCardViewModel by viewModels()
    private val hostViewModel: AnalyticsViewModel by activityViewModels()
    private val navArgs: WebViewFragmentArgs by navArgs()

    /** The page's view model (the download receiver reads its strings). */
    val pageViewModel: WebViewModel get() = viewModel

    // No Hilt base: the view models come from the activity's factory (the app's graph).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; a denial leaves pendingDownloadUrl set and downloads
     * nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            pendingDownloadUrl?.let { downloadResource(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is always enabled, so it takes every back press while this fragment is
        // started; tying it to this fragment removes it when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBack()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = WebPageBinding.inflate(layoutInflater, container, false).apply {
                viewModel = this@WebViewFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
                // Share item shows only with the native flow enabled and a flow outside the three
                // listed; for example, native flow on with LEARN_MORE hides it.
                toolbar.getShareMenuItem().isVisible = this@WebViewFragment.viewModel.isNativeFlowEnabled &&
                        navArgs.flow !in listOf(NavigationFlow.LEARN_MORE, NavigationFlow.BIB_AVAILABILITY, NavigationFlow.WEB_CONTENT)

                toolbar.getTitleView()?.visibility =
                    if (this@WebViewFragment.viewModel.isNativeFlowEnabled) View.VISIBLE else View.GONE

                toolbar.setNavigationOnClickListener { this@WebViewFragment.handleBack() }

                // The user-switch item starts hidden; the dismissActionDescription observer or
                // onShareablePageStateChanged shows it later. Tapping it shares the page.
                toolbar.menu.findItem(R.id.action_user_switch).apply {
                    title = this@WebViewFragment.viewModel.getLocalizedString(Keys.SHARE_TITLE.value)
                    MenuItemUtils.setContentDescription(this, null)
                    isVisible = false
                    setOnMenuItemClickListener {
                        this@WebViewFragment.viewModel.share()
                        true
                    }
                }

                toolbar.getShareMenuItem().apply {
                    title = this@WebViewFragment.viewModel.menuTitle.value
                    MenuItemUtils.setContentDescription(this, null)
                    // The listener goes on the action view because an item drawn with a custom
                    // action view does not pass taps to a menu-item click listener.
                    actionView?.setOnClickListener { this@WebViewFragment.viewModel.share() }
                }

                toolbar.getTitleView()?.let { virtualLibCardText ->
                    virtualLibCardText.text = StringUtils.capitalize(this@WebViewFragment.viewModel.menuTitle.value)
                }

                ToolbarConfig.configureToolbar(toolbar)
            }
        }

        // Runs on every view creation, because a reused binding must follow the new view lifecycle
        // owner.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the registration in onResume.
        requireActivity().unregisterReceiver(downloadReceiver)

        bottomSheet?.dismiss()
        dialogFragment?.dismiss()
        // Each pause sends the parent the current shared flag under the "myEventsListener" key.
        parentFragmentManager.setFragmentResult(
            "myEventsListener",
            bundleOf("myEventsSwitched" to myEventsSwitched)
        )
    }

    override fun onResume() {
        super.onResume()
        val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

        // From API 33 a context-registered receiver must declare whether it is exported; the
        // download broadcast is sent by the download provider, another app, so it is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                downloadReceiver,
                downloadCompleteFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(downloadReceiver, downloadCompleteFilter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Configures the model and starts the navigation flow before the title and observers are
        // set up.
        viewModel.configure(navArgs.isDismissAvailable)
        viewModel.navigateToFlow(navArgs.flow, navArgs.values)
        viewModel.setTitleForKey(navArgs.titleKey, navArgs.values?.hashMap)
        viewModel.titleState.observe(viewLifecycleOwner) { title ->
            binding?.apply {
                toolbar.getShareMenuItem().title = title
                toolbar.getTitleView()?.text = StringUtils.capitalize(title)
            }
        }
        // Only a true value rebinds the navigation click; false leaves the toolbar as it is.
        patronViewModel.backVisibleState.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                binding?.toolbar?.setNavigationOnClickListener { handleBack() }
            }
        }
        // Each emission creates a new sheet in the child fragment manager, while the dialog below
        // goes to the parent manager.
        patronViewModel.dismissActionState.observe(viewLifecycleOwner) {
            bottomSheet = WebViewBottomSheet()
            bottomSheet?.show(childFragmentManager, null)
        }
        patronViewModel.dismissAction.observe(viewLifecycleOwner) {
            dialogFragment = UserSwitchFragment(patronViewModel)
            dialogFragment?.show(parentFragmentManager, null)
        }
        patronViewModel.dismissActionDescription.observe(viewLifecycleOwner) { actionTitle ->
            binding?.toolbar?.menu?.findItem(R.id.action_user_switch)?.apply {
                title = actionTitle
                isVisible = true
            }
        }
        // URL-override events from the model are dispatched through handleEvent.
        viewModel.shouldOverrideUrl.observe(viewLifecycleOwner, this::handleEvent)
        viewModel.backVisible.observe(viewLifecycleOwner) { isVisible ->
            binding?.toolbar?.navigationIcon?.setVisible(isVisible, false)
        }
        viewModel.dismissInterceptor.observe(viewLifecycleOwner) {
            FragmentUtils.navigateBack(this)
        }
        viewModel.performanceManager.observe(viewLifecycleOwner) { event ->
            viewModel.logEvent(event)
        }

        // The web view gets method references into this fragment, plus a URL visit handler built
        // from user permissions, whitelist and library providers and the beta flag.
        binding?.webView?.let { webView ->
            WebViewConfig.configure(
                webView,
                viewModel::onPageLoadStateChanged,
                DocumentProviderClickListener(viewModel.currentUserPermissions, this, viewModel.webWhitelistEntryProvider, viewModel.libraryInformationProvider, navArgs.isBetaFeature),
                this::onShareablePageStateChanged,
                this::downloadResource,
                this::onDismissListener,
                viewModel,
                this::isBibPage,
                this::onUnsecurePage
            )
        }
        // Page scripts reach the bridge under the name "UpcomingEvent".
        binding?.webView?.addJavascriptInterface(WebViewDropdownBridge(), "UpcomingEvent")

        downloadReceiver = DownloadCompleteReceiver(this)
        viewModel.refreshWebview()
    }

    /**
     * The share item is looked up by a raw id; the profile image and the title view live in its
     * action view, so both are null when it has none.
     */
    private fun Toolbar.getShareMenuItem(): MenuItem = menu.findItem(2131361880)

    private fun Toolbar.getProfileImageView(): CircleImageView? =
        getShareMenuItem().actionView?.findViewById(2131361917)

    private fun Toolbar.getTitleView(): TextView? =
        getShareMenuItem().actionView?.findViewById(2131362262)

    /**
     * Only a true value is logged; false does nothing.
     */
    private fun isBibPage(isBibPage: Boolean) {
        if (isBibPage) {
            hostViewModel.logEvent(Keys.BIB_PAGE_OPENED.value)
        }
    }

    private fun onUnsecurePage(url: String) {
        hostViewModel.logEvent(Keys.UNSECURED_WEBPAGE_SHOWN.value, mapOf(Keys.URL_KEY.value to url))
    }

    private fun onShareablePageStateChanged(shouldShowShareTab: Boolean) {
        binding?.toolbar?.menu?.findItem(R.id.action_user_switch)?.isVisible = shouldShowShareTab
    }

    /**
     * Example: below API 33 without permission, the path is stored and permission is requested,
     * and the download happens through the launcher callback after a grant. With permission, the
     * stored path is downloaded at once. On API 33 and up it downloads directly. A null path
     * downloads nothing.
     */
    private fun downloadResource(relativePath: String?) {
        pendingDownloadUrl = relativePath
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val hasPermission =
                context?.let { ContextHelper.hasPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }

            // hasPermission is null when no context is attached, and that counts as not granted.
            if (hasPermission != true) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                pendingDownloadUrl?.let { ContextHelper.download(requireContext(), it) }
            }
        } else {
            // The permission is only required for android versions less than API 33
            relativePath?.let { ContextHelper.download(requireContext(), it) }
        }
    }

    private fun onDismissListener(isClicked: Boolean) {
        if (isClicked) {
            handleBack()
        }
    }

    /**
     * Handles navigating back to the previous WebView page or exiting the WebView altogether.
     * It is called when the back button is pressed on the WebView page.
     */
    private fun handleBack() {
        // Web history is used first, and the title is reset from its key without values.
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            viewModel.setTitleForKey(navArgs.titleKey, null)
            return
        }
        // START is logged just before leaving the screen.
        viewModel.logEvent(PerformanceEvent.START)
        FragmentUtils.navigateBack(this)
    }

    /**
     * Every event logs START first. Instance reloads the page, Link and Flow navigate with the
     * event URL tagged as WEBVIEW, and Share hands the URL to the system share.
     */
    override fun handleEvent(event: WebPageEvent) {
        viewModel.logEvent(PerformanceEvent.START)
        when (event) {
            is WebPageEvent.Instance -> viewModel.reload()
            is WebPageEvent.Link -> FragmentUtils.navigate(
                this, BundleBuilder.build(event.url, Presenter.WEBVIEW)
            )
            is WebPageEvent.Flow -> FragmentUtils.navigate(
                this, FlowDirections.create(Presenter.WEBVIEW, event.url)
            )
            is WebPageEvent.Share -> ContextHelper.share(requireContext(), event.url)
        }
    }

    /**
     * One value shared by every instance of this fragment and read in onPause.
     */
    companion object {
        // Passed to the parent as a fragment result when this screen is paused.
        @JvmField
        var myEventsSwitched: Boolean = false
    }
}
