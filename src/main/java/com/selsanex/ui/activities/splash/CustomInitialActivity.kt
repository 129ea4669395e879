/*
 * Runs the app's start screen: it shows the system splash, binds the loading layout to
 * StartupViewModel and forwards that view model's navigation and rooted-device events to
 * SplashFlowHandler. It also asks Play for an app update, with AppUpdateHandler acting as
 * lifecycle observer, failure listener and receiver of the outcomes. Update info goes through
 * handleUpdateInfo, and the result of the update flow comes back through onActivityResult. A
 * pre-draw listener on the content view is attached last.
 */
package com.selsanex.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import com.selsanex.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoadingStateBinding
import app.library.LiveDataObserverAdapter
import app.splash.SplashPreDrawListener
import app.splash.StartupViewModel
import app.update.AppUpdateHandler
import app.splash.SplashFlowHandler
import app.update.UpdateErrorCode
import app.update.UpdateFailure
import app.update.UpdateOutcome

@AndroidEntryPoint
class CustomInitialActivity : Hilt_CustomInitialActivity() {
    val viewModel: StartupViewModel by viewModels()
    private lateinit var appUpdateCoordinator: AppUpdateHandler
    private lateinit var binding: LoadingStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed and the theme set before super.onCreate so that both take
        // effect before any view is created.
        installSplashScreen()
        setTheme(R.style.AppTheme_accessibility)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<LoadingStateBinding>(this, R.layout.loading_state)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.navigationEventsLive.observe(this, LiveDataObserverAdapter { event -> handleNavigationEvent(event) })
        viewModel.jailbrokenLive.observe(this) { jailbroken -> handleJailbroken(jailbroken) }

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateCoordinator = AppUpdateHandler(viewModel, this, appUpdateManager)
        // The coordinator is registered with the lifecycle before the update query starts, so it
        // receives lifecycle callbacks while the request is pending.
        lifecycle.addObserver(appUpdateCoordinator)
        appUpdateCoordinator.handleUpdateOutcome(UpdateOutcome.SUCCESS)

        // The Play update query is asynchronous: success goes to handleUpdateInfo, and any failure
        // goes straight to the coordinator as its failure listener.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { handleUpdateInfo(it) }
            .addOnFailureListener(appUpdateCoordinator)

        val content = findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(SplashPreDrawListener(this, content))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val coordinator = appUpdateCoordinator
        // Only results for request code 100 are mapped to update outcomes here. A cancel or an
        // in-app update failure counts as a prevented update, and any other code besides RESULT_OK
        // counts as an unknown failure; other requests get the default handling.
        if (requestCode == 100) {
            when (resultCode) {
                RESULT_OK -> coordinator.handleUpdateOutcome(UpdateOutcome.DECLINED)
                RESULT_CANCELED, RESULT_IN_APP_UPDATE_FAILED ->
                    coordinator.handleUpdateOutcome(UpdateFailure(UpdateErrorCode.UPDATE_PREVENTED))
                else ->
                    coordinator.handleUpdateOutcome(UpdateFailure(UpdateErrorCode.UNKNOWN))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Routes to the NavigationFlow the start chose (SplashFlowHandler kind 0) and leaves the splash. */
    fun handleNavigationEvent(event: Any?) {
        SplashFlowHandler(this, 0).invoke(event)
    }

    /**
     * Play's update info (the listener's role, LambdaAdapter kind 5): availability unknown is an undetermined
     * failure and no update a cancel, both go on with the start; an update in progress, or one offered for the
     * immediate flow at priority 5, starts the flow; any other offer is cancelled.
     */
    fun handleUpdateInfo(info: AppUpdateInfo) {
        // Availability is an Int, so this when is a statement: a value that no branch names does
        // nothing, and no outcome is reported.
        when (info.updateAvailability()) {
            UpdateAvailability.UNKNOWN -> appUpdateCoordinator.handleUpdateOutcome(UpdateFailure(UpdateErrorCode.AVAILABILITY_STATUS_UNDETERMINED))
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> appUpdateCoordinator.handleUpdateOutcome(UpdateOutcome.CANCELLED)
            // For example, with the immediate type allowed, priority 5 or more starts the flow and
            // priority 4 cancels; if the immediate type is not allowed, the update is cancelled at
            // any priority.
            UpdateAvailability.UPDATE_AVAILABLE ->
                if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && info.updatePriority() >= 5) appUpdateCoordinator.startUpdateFlow(info)
                else appUpdateCoordinator.handleUpdateOutcome(UpdateOutcome.CANCELLED)
            // An update already in progress starts the flow again without checking type or
            // priority.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> appUpdateCoordinator.startUpdateFlow(info)
        }
    }

    /** A rooted device gets the blocking dialog with the view model's title, message and action. */
    fun handleJailbroken(jailbroken: Boolean) {
        SplashFlowHandler(this, 1).invoke(jailbroken)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
