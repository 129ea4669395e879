/*
 * Hosts a web page inside a dialog whose toolbar close item also shows the active library card's
 * name and avatar. Navigation arguments choose the flow, title key and values handed to
 * WebViewModel, which loads the page and pushes jump-to URLs. LibraryCardViewModel's card, loading
 * and switching states update the toolbar, dismiss helper dialogs or reload the page. Link
 * effects, downloads, share state and back presses from the web view all come back through this
 * fragment. A download-complete receiver is created in onViewCreated, registered in onResume and
 * unregistered in onPause. Hilt injection is wired by hand through a lazily built context wrapper
 * and component manager.
 */
package com.selsanex.ui.fragments.shared.webview

import app.ui.navigation.DismissAction
import app.account.AnalyticsViewModel
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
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
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ui.binding.WebPageBinding
import de.hdodenhof.circleimageview.CircleImageView
import dialogs.LoadingDialogFragment
import app.cards2.UserSwitchFragment
import kotlinx.coroutines.launch
import app.librarycard.LibraryCardViewModel
import localization.SettingsAccountAccessibility
import navgraph.WebViewDirections
import app.performance.PerformanceEvent
import routing.RouteDirections
import text.formatTitle
import utils.applyIconTint
import utils.applyInsets
import utils.configureDialog
import utils.downloadFile
import utils.hasPermission
import utils.navigateTo
import utils.navigateUp
import utils.setup
import utils.shareContent
import app.deeplink.UrlVisitHandler as BibWebViewClient
import webclient.EffectHandler
import webview.DialogFragmentModule
import app.webview.DownloadCompleteReceiver
import app.webview.WebViewFragmentArgs
import app.webview.WebViewModel

/**
 * Implements EffectHandler so the web view client, which is given this fragment, can hand link
 * effects back here. Implements GeneratedComponentManager so Hilt can reach the fragment's
 * component.
 */
class DialogWebViewFragment : DialogFragment(), EffectHandler<EffectHandler.Effect>, GeneratedComponentManager<Any> {

    /**
     * Bound to the layout; drives page loading, titles, analytics and the providers handed to the
     * web client.
     */
    val dialogViewModel: WebViewModel by viewModels()

    /**
     * Holds library card state: active card name and avatar, loading, switching and removal flags.
     */
    private val webViewModel: LibraryCardViewModel by viewModels()

    private val sharedViewModel: AnalyticsViewModel by activityViewModels()

    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Kept across view recreation, because onCreateView inflates only while this is still null.
     */
    @JvmField var binding: WebPageBinding? = null
    /**
     * Remembered so a download can be retried once the storage permission result arrives.
     */
    private var pendingDownloadUrl: String? = null
    /**
     * Null until onViewCreated creates it; onResume registers it and onPause unregisters it.
     */
    private var downloadReceiver: DownloadCompleteReceiver? = null

    /**
     * Dismissed on pause and whenever a loading or removing flag turns false.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    private var parentDialog: UserSwitchFragment? = null

    /**
     * The deprecated overload checks that a re-attach uses the same activity, because the context
     * wrapper is built once and keeps the first context.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both overloads can run; the injected flag keeps injection to a single pass.
        initializeInjector()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeInjector()
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and always enabled, so system back goes through
        // navigateBack and pops web history before leaving the dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    lifecycleScope.launch {
                        navigateBack()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding =
                WebPageBinding.inflate(layoutInflater, container, false)
                .apply {
                    viewModel = dialogViewModel
                    lifecycleOwner = viewLifecycleOwner
                    toolbar.apply {
                        // The close item shows only when the native flow is on and the flow is not
                        // one of these three. For example, with LEARN_MORE it stays hidden even
                        // when the native flow is enabled.
                        findMenuItem(this).isVisible =
                            dialogViewModel.isNativeFlowEnabled() &&
                                listOf(
                                    NavigationFlow.LEARN_MORE,
                                    NavigationFlow.BIB_AVAILABILITY,
                                    NavigationFlow.WEB_CONTENT
                                ).none { it == args.flow }
                        findTitleView(this)?.isVisible = dialogViewModel.isNativeFlowEnabled()
                        setNavigationOnClickListener {
                            lifecycleScope.launch {
                                navigateBack()
                            }
                        }
                        // Share menu
                        menu.findItem(R.id.shareOption).apply {
                            title = dialogViewModel.getLocalizedString(
                                SettingsAccountAccessibility.SHARE_TITLE.key
                            )
                            applyIconTint(null)
                            isVisible = false
                            setOnMenuItemClickListener {
                                true
                            }
                        }
                        // Close button
                        findMenuItem(this).apply {
                            title = dialogViewModel.closeTitle.value
                            applyIconTint(null)
                            actionView?.setOnClickListener { lifecycleScope.launch { navigateBack() } }
                        }
                        // Title
                        findTitleView(this)?.text = formatTitle(dialogViewModel.closeTitle.value)
                        applyInsets()
                    }
                }
        }

        // Runs on every call, even when an existing binding is reused.
        configureDialog()
        return binding?.root
    }

    @Suppress("DEPRECATION")
    override fun getTheme(): Int = R.style.webPageModalStyle

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the Hilt context wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver is only live while the
        // fragment is resumed.
        requireActivity().unregisterReceiver(downloadReceiver)
        loadingDialog?.dismissLoading()
        parentDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        val notificationIntentFilter =
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From Android 13 (TIRAMISU) a runtime-registered receiver must declare whether it is
        // exported. The download-complete broadcast is sent by the download provider, a separate
        // app, so EXPORTED is passed there; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                downloadReceiver,
                notificationIntentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(downloadReceiver, notificationIntentFilter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow and titles are set up first. Then observers and the web view client are in
        // place. loadPage runs last, so the first URL is handled by the configured client.
        dialogViewModel.setTitleForKey(key = DismissAction.CLOSE)
        dialogViewModel.navigateToFlow(args.flow, args.values)
        dialogViewModel.setPageTitle(args.titleKey, args.values?.hashMap)
        // Add observers
        addObservers()
        binding?.webView?.apply {
            // Page events are routed to this fragment's callbacks: load state goes to the view
            // model, while share visibility, downloads, dismissal, bib-page state and insecure
            // pages are handled here.
            setup(
                onPageLoadState = dialogViewModel::onPageLoadStateChanged,
                client = BibWebViewClient(
                    dialogViewModel.sessionProvider,
                    this@DialogWebViewFragment,
                    dialogViewModel.whitelistProvider,
                    dialogViewModel.linkResolver,
                    args.openExternalLinks
                ),
                onShareablePageChange = this@DialogWebViewFragment::onShareablePageStateChanged,
                onDownloadRequest = this@DialogWebViewFragment::downloadResource,
                onDismiss = this@DialogWebViewFragment::onDismissListener,
                analyticsProvider = dialogViewModel,
                isBibApp = this@DialogWebViewFragment::isBibPage,
                onUnsecurePage = this@DialogWebViewFragment::onUnsecurePage
            )
        }
        // Created here so it exists before onResume registers it. A finished download refreshes
        // the library cards, and the cards observer then reloads the page.
        downloadReceiver = DownloadCompleteReceiver {
            lifecycleScope.launch {
                webViewModel.refreshLibraryCardsSuspend()
            }
        }
        dialogViewModel.loadPage()
    }

    private fun addObservers() {
        // URLs pushed by the view model are loaded straight into the web view.
        dialogViewModel.jumpToPage.observe(viewLifecycleOwner) { url ->
            binding?.webView?.loadUrl(url)
        }

        webViewModel.apply {
            activeCardName.observe(viewLifecycleOwner) { name ->
                binding?.toolbar?.let { findTitleView(it)?.text = name }
            }
            activeCardAvatar.observe(viewLifecycleOwner) { avatar ->
                binding?.toolbar?.let { findAvatarView(it)?.setImageBitmap(avatar) }
            }
            isLoading.observe(viewLifecycleOwner) { loading ->
                if (!loading) loadingDialog?.dismissLoading()
            }
            // Any change to the card list reloads the page so it reflects the current cards.
            cards.observe(viewLifecycleOwner) {
                binding?.webView?.reload()
            }
        }

        webViewModel.apply {
            // When a card switch finishes, the switcher dialog is closed.
            isSwitching.observe(viewLifecycleOwner) { switching ->
                if (!switching) parentDialog?.dismiss()
            }
            isRemoving.observe(viewLifecycleOwner) { removing ->
                if (!removing) loadingDialog?.dismissLoading()
            }
            removeResult.observe(viewLifecycleOwner) {
                binding?.webView?.reload()
            }
            // A close request goes through navigateBack, so web history is popped first if there
            // is any.
            closeEvent.observe(viewLifecycleOwner) {
                navigateBack()
            }
        }
    }

    // Callbacks handed to the web view setup
    private fun onShareablePageStateChanged(isShareable: Boolean) {
        binding?.toolbar?.menu?.findItem(R.id.shareOption)?.isVisible = isShareable
    }

    private fun onDismissListener(isDismissed: Boolean) {
        // Only a true value closes anything; false is ignored.
        if (isDismissed) navigateBack()
    }

    private fun isBibPage(isBib: Boolean) {
        // Hides the close item on bib pages. For example, isBib = true gives false whatever the
        // native flow setting.
        binding?.toolbar?.let { findMenuItem(it).isVisible = !isBib && dialogViewModel.isNativeFlowEnabled() }
    }

    private fun onUnsecurePage(url: String) {
        // Insecure pages are handed to an outside app through ACTION_VIEW instead of loading in
        // this web view.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory so view models are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun handleEffect(effect: EffectHandler.Effect) {
        // A START performance event is logged before every effect, then the effect is dispatched
        // by type. Empty refreshes the card, Url opens another web view, Route navigates by route,
        // and Share opens the system share flow.
        effect.let {
            dialogViewModel.logPerformanceEvent(
                eventType = PerformanceEvent.START
            )
            when (it) {
                EffectHandler.Empty -> dialogViewModel.refreshLibraryCard()
                is EffectHandler.Url -> navigateTo(
                    WebViewDirections.actionGlobalWebView(it.url, Presenter.WEBVIEW)
                )
                is EffectHandler.Route -> navigateTo(RouteDirections.forRoute(Presenter.WEBVIEW, it.route))
                is EffectHandler.Share -> requireContext().shareContent(it.sharableContent)
            }
        }
    }

    /**
     * When the web view has history, it steps back one page and resets the page title with null
     * values, then returns without leaving. Otherwise it logs START and navigates up. For example,
     * two pages deep means two calls stay in the dialog and a third leaves it.
     */
    fun navigateBack() {
        binding?.webView?.let {
            if (it.canGoBack()) {
                binding?.webView?.goBack()
                dialogViewModel.setPageTitle(args.titleKey, null)
                return
            }
        }
        dialogViewModel.logPerformanceEvent(
            eventType = PerformanceEvent.START
        )
        navigateUp()
    }

    /**
     * On Android 13 and later the file downloads with no storage permission check, and a null URL
     * does nothing. Below that, a null context gives a null check result, which counts as not
     * granted and leads to a permission request.
     */
    fun downloadResource(downloadUrl: String?) {
        this.pendingDownloadUrl = downloadUrl
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadUrl?.let {
                requireContext().downloadFile(it)
            }
        } else {
            val isPermissionGranted =
                context?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (isPermissionGranted == true) {
                pendingDownloadUrl
                    ?.let { requireContext().downloadFile(it) }
            } else {
                // The result comes back through handlePermissionResult, which retries with the
                // stored URL.
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    companion object {
        fun findMenuItem(toolbar: Toolbar): MenuItem {
            // The close item carries the action view that holds the profile title and avatar.
            return toolbar.menu.findItem(R.id.closeOption)
        }

        fun findAvatarView(toolbar: Toolbar): CircleImageView? {
            // Null when the close item has no action view.
            return findMenuItem(toolbar).actionView?.findViewById(R.id.profileAvatarImageView)
        }

        fun findTitleView(toolbar: Toolbar): TextView? {
            return findMenuItem(toolbar).actionView?.findViewById(R.id.profileTextView)
        }
    }

    // region Permission launcher

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            handlePermissionResult(it)
        }

    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Calls downloadResource again, which checks the permission anew and this time
            // downloads.
            pendingDownloadUrl?.let(this@DialogWebViewFragment::downloadResource)
        }
    }

    // endregion

    // region Dagger section

    private var contextWrapper: ContextWrapper? = null
    private var injected = false
    private var isInjectedContext: Boolean = false

    override fun getContext(): Context? {
        // Before attach there is no base context, so null is returned unless the get-context fix
        // is disabled. In that case the injector is still initialized and its wrapper is returned.
        if (super.getContext() == null && !isInjectedContext) {
            return null
        }
        initializeInjector()
        return contextWrapper
    }

    private fun inject() {
        if (!injected) {
            // Set before injecting, so a second attach callback cannot inject twice.
            injected = true
            (generatedComponent() as DialogFragmentModule).inject(this)
        }
    }

    /**
     * Lazily creates the Hilt context wrapper and reads the get-context fix flag.
     */
    private fun initializeInjector() {
        // Built only once; the fix flag is read from the same base context at that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            isInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Volatile, together with the lock, gives double-checked creation: at most one manager is made
     * even when threads race.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The manager is non-null after the block above, and it returns its component.
        return componentManager!!.generatedComponent()
    }

    // endregion
}
