/*
 * Runs the start in a fixed order. The init block performs the root check exactly once and records
 * it in jailbrokenLive before any fetch can run, and fetchLibraryOrCheck reads that value as its
 * guard. Every screen state passes through publish into the single stateLiveData. stateMap and
 * startupState are two read-only views of that same object. When a published state is a route,
 * publish also emits it as a one-off navigation event. A failure fills startupError and an empty
 * state, and the primary button clears the error and repeats the fetch.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountswitch.AccountSessionManager
import app.adapter.ResourceLabelSupplier
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.images.ViewActionListener
import app.library.DisplayEmpty
import app.library.DisplayItem
import app.library.DisplayLoading
import app.library.LibraryInformationLoader
import app.library.LiveEventWrapper
import app.library.ShelvesInfoEvent
import app.strings2.LocalizableError
import app.strings2.MasterKey
import app.update.MessageSchema
import kotlinx.coroutines.launch

/**
 * The start's view model (CustomInitialActivity). A rooted device gets the blocking dialog; otherwise
 * the library's information is loaded from the server and the start routes: a consortium with no
 * member chosen to the member picker, a signed-in patron to the main screen, anyone else to
 * onboarding. A failed load shows its error state, whose button retries (or opens the website).
 */
class StartupViewModel(
    @JvmField val stringsProvider: StringProvider,
    @JvmField val sharedPreferenceStorage: SharedPreferenceStorage,
    @JvmField val libraryInformationProvider: LibraryInformationLoader,
    private val userSessionManager: AccountSessionManager,
    @JvmField val appInformationProvider: MasterKey,
) : ViewModel(), MessageSchema, ViewActionListener, StringProvider by stringsProvider {
    /**
     * The only writable state holder; the two fields below expose this same instance as LiveData,
     * so observers of either see every publish.
     */
    @JvmField val stateLiveData = MutableLiveData<DisplayItem<*>>()
    @JvmField val stateMap: LiveData<DisplayItem<*>> = stateLiveData
    @JvmField val startupState: LiveData<DisplayItem<*>> = stateLiveData
    @JvmField val startupError = MutableLiveData<SplashError?>()
    @JvmField val title = MutableLiveData<String>()
    @JvmField val message = MutableLiveData<String>()
    @JvmField val actionText = MutableLiveData<String>()
    @JvmField val navigationEvents = MutableLiveData<LiveEventWrapper>()
    @JvmField val navigationEventsLive: LiveData<LiveEventWrapper> = navigationEvents
    /**
     * Written once in init and never changed afterwards, so a rooted device never leaves the
     * blocking state.
     */
    @JvmField val jailbrokenLive = MutableLiveData<Boolean>()

    init {
        // The texts are set only when rooted; on other devices title, message and actionText stay
        // unset.
        val rooted = RootCheck.isRooted()
        if (rooted) {
            // The device-compliance title, message and okay button.
            title.value = ResourceLabelSupplier(this, 3).invoke() as String
            message.value = ResourceLabelSupplier(this, 4).invoke() as String
            actionText.value = ResourceLabelSupplier(this, 5).invoke() as String
        }
        jailbrokenLive.value = rooted
    }

    fun isSignedIn(): Boolean = userSessionManager.isSignedIn()

    /** Loads the library's information and routes, or shows the error; the refresh button calls it again. */
    fun fetchLibraryOrCheck() {
        // Comparing with true also covers a null value. It cannot be null here, because init
        // always assigns it first.
        if (jailbrokenLive.value == true) return
        // Loading is published before the coroutine starts, so the screen shows it even while the
        // load is still pending.
        publish(DisplayLoading)
        // viewModelScope is cancelled when the view model is cleared, which drops a load whose
        // result would have no screen left to update.
        viewModelScope.launch {
            // A null error means the load succeeded. Any non-null LocalizableError sends the start
            // to the error state instead of routing.
            val error = libraryInformationProvider.loadLibraryInformation()
            if (error == null) resolveStartOutcome(this@StartupViewModel) else resolveErrorState(error)
        }
    }

    fun resolveErrorState(cause: LocalizableError) {
        // Only isUnderMaintenance chooses the error type; every other failure becomes a
        // GenericError.
        val error = if (cause.isUnderMaintenance) MaintenanceError(cause) else GenericError(cause)
        startupError.value = error
        // The empty state takes its message, icon, title and button text from the chosen error,
        // and uses the button style.
        publish(DisplayEmpty(error.getMessage(this), error.getIconRes(), error.getTitle(this), error.getActionText(this), null, app.library.ActionStyle.BUTTON, 0))
    }

    /**
     * The error is cleared first, so observers of startupError see null before the new loading
     * state is published.
     */
    override fun onPrimaryClick() {
        startupError.value = null
        fetchLibraryOrCheck()
    }

    /**
     * Deliberately does nothing; the error state has only the primary action.
     */
    override fun onSecondaryClick() {}

    private fun publish(state: DisplayItem<*>) {
        stateLiveData.value = state
        // UiActionHandler's case 4 (that merged class can't compile): a route becomes a navigation event.
        if (state is ShelvesInfoEvent) navigationEvents.value = LiveEventWrapper(state.value)
    }

    companion object {
        /** Routes once the library's information is in. */
        @JvmStatic
        fun resolveStartOutcome(viewModel: StartupViewModel) {
            val consortium = ConsortiumCheck(viewModel, 0).invoke() as Boolean
            val memberChosen = ConsortiumCheck(viewModel, 1).invoke() as Boolean
            val flow = when {
                consortium && !memberChosen -> NavigationStep.MEMBERS_SELECTION
                viewModel.isSignedIn() -> NavigationStep.MAIN
                else -> NavigationStep.ONBOARDING
            }
            // Going through publish, rather than setting the LiveData directly, is what turns the
            // route into a navigation event as well. Example: consortium true with no member
            // chosen gives MEMBERS_SELECTION even for a signed-in patron. Consortium false and
            // signed in gives MAIN.
            viewModel.publish(ShelvesInfoEvent(flow))
        }
    }
}
