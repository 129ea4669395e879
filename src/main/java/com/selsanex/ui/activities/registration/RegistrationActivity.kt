/*
 * Hosts a registration web page in a toolbar layout driven by LoginViewModel. onCreate reads the
 * URL, credentials and optional transition from the intent and hands them to the view model, or
 * raises an error if any is missing. It then binds the layout, observes the error and navigation
 * streams, and wires the web view to report load state and URL visits. This activity is the
 * UriCallback for those visits, and a successful outcome marks the pending navigation resolved.
 */
package com.selsanex.ui.activities.registration

import app.account.AnalyticsViewModel
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.network.apicalls.login.NavigationTransition
import app.dispatch.ApiCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractWebToolbarBinding
import app.strings2.ErrorStringKey
import extensions.setupWebViewSettings
import handlers.DefaultErrorHandler
import app.library.LiveDataObserverAdapter
import app.presentation2.LoginViewModel
import app.deeplink.RequestOutcome
import app.deeplink.UriCallback
import app.deeplink.UrlVisitHandler
import app.dialog.DialogMessage
import app.dispatch.UiActionHandler
import app.library.support.ConnectivityHelper

@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity(), UriCallback {

    private val viewModel: LoginViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by viewModels()

    private lateinit var binding: AbstractWebToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key is looked up in the extras; with no extras at all every value is null, which
        // leads to the error branch below.
        val (url, username, password) = listOf("REGISTRATION_URL", "USERNAME", "PASSWORD")
            .map { intent.extras?.getString(it) }
        
        var from: NavigationTransition? = null
        intent.extras?.let { extras ->
            from = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ApiCompat.getNavigationTransition(extras) as? NavigationTransition
            } else {
                extras.getSerializable("FROM") as? NavigationTransition
            }
        }
        
        // All three values must be present; a missing one shows the unknown load error, but the
        // layout and web view are still set up.
        if (url != null && username != null && password != null) {
            // The cookie set on the registration URL has a different name in the DEMO environment
            // than in every other environment.
            if (viewModel.preferenceStorage.getSelectedEnvironment() == Environment.DEMO) {
                CookieManager.getInstance().setCookie(url, "demo_session_id=")
            } else {
                CookieManager.getInstance().setCookie(url, "session_id=")
            }
            viewModel.submitResultEvent(url)
            viewModel.lastUsername = username
            viewModel.lastPassword = password
            viewModel.pendingTransition = from
        } else {
            viewModel.showErrorWithMessage(ErrorStringKey.UNKNOWN_LOAD_ERROR)
        }

        // Bind the layout
        val binding = DataBindingUtil.inflate<AbstractWebToolbarBinding>(
            layoutInflater,
            R.layout.web_page,
            null,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.executePendingBindings()
        this.binding = binding
        setContentView(binding.root)

        // The !! means a null error state or navigation result throws instead of being skipped.
        viewModel.errorStateLive.observe(this) { errorState -> showError(errorState!!) }
        viewModel.navigationEventsLive.observe(this, LiveDataObserverAdapter { result -> handleResult(result!!) })
        setSupportActionBar(binding.toolbar)

        with(binding.webView) {
            setupWebViewSettings(
                viewModel::onPageLoadStateChanged,
                UrlVisitHandler(
                    this@RegistrationActivity,
                    DefaultErrorHandler(11),
                    viewModel.webWhitelistProvider,
                    viewModel.libraryInfoProvider,
                    false
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.REGISTRATION)
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The cast throws for any result that is not a RequestOutcome, and only SUCCESS acts; other
     * outcomes match no branch and are ignored.
     */
    override fun onResult(result: Any) {
        when (result as RequestOutcome) {
            RequestOutcome.SUCCESS -> viewModel.setPendingNavigationResolved()
        }
    }

    private fun showError(errorState: DialogMessage) = ConnectivityHelper.showMessageDialog(this, errorState)

    /** The log-in after the registration succeeded: opens the main screen. */
    private fun handleResult(result: Any) {
        UiActionHandler(2, this).invoke(result)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
