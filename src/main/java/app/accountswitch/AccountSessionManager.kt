package app.accountswitch

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.FeatureFlag
import app.config.FeatureFlagProvider
import app.credentials.Credential
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.events.toAuthEvent
import app.outcome.LoginError
import app.outcome.LoginFailure
import app.outcome.LoginOutcome
import app.outcome.LoginSuccess
import app.outcome.MultiAccountLogin
import app.outcome.SessionExpired
import app.strings2.ErrorStringKey
import app.strings2.LibraryCardText
import app.strings2.LocalizableError
import app.strings2.LoginStrings
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlin.coroutines.suspendCoroutine

/**
 * [AccountSessionManager] is used to login into a secondary library card or
 * to sign in again with the stored credentials.
 *
 * [loginStateView] is a status holder which streams the different login states.
 */
class AccountSessionManager(private val loginRepository: LibraryCardAccounts,
                            private val sharedPreferenceStorage: SharedPreferenceStorage,
                            private val credentialStorage: EncryptedCredentialStore,
                            private val authApi: LoginRepository,
                            private val cookieManager: CookieManager,
                            private val featureFlagProvider: FeatureFlagProvider) {

    /** [loginState] is a status holder which holds the login state */
    private val loginState = MutableLiveData<AuthEvent>()
    /**
     * [loginStateView] is a status holder which streams the different login
     * states
     */
    val loginStateView: LiveData<AuthEvent> = loginState

    /**
     * [switchCard] is used to log the user into another library card (Based on the given credentials).
     * On success the credentials and the session data are stored.
     *
     * @param userName is the username of the secondary library card
     * @param password is the password of the secondary library card
     * @param navigationTransition is the transition from which switch card is triggered.
     * @return [LoginOutcome] is the result of the switch card attempt.
     */
    suspend fun switchCard(userName: String?,
                           password: String?,
                           navigationTransition: NavigationTransition): LoginOutcome {
        // Null or empty credentials never reach the login call; they are answered at once with an
        // unauthorized error.
        if (userName.isNullOrEmpty() || password.isNullOrEmpty()) {
            return unauthorizedError(navigationTransition)
        }
        val loginOutcome = authApi.login(userName, password, navigationTransition)
        if (loginOutcome is LoginSuccess) {
            // The temporary consortia member is promoted to the selected one only for a consortium
            // whose member is not chosen yet, and it is cleared right after, so it is never
            // promoted twice.
            if (sharedPreferenceStorage.parentConsortiumInformation != null
                && sharedPreferenceStorage.selectedConsortiaMember == null) {
                sharedPreferenceStorage.selectedConsortiaMember =
                    sharedPreferenceStorage.temporarySelectedConsortiaMember
                sharedPreferenceStorage.temporarySelectedConsortiaMember = null
            }
            // The new account must be accepted before anything is stored. When it is rejected, the
            // credentials and session fields of the current card stay untouched.
            val isAccountAdded =
                loginRepository.validateAccount(
                    LoginRequest(
                        userName,
                        password,
                        featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS),
                        loginOutcome.sessionData
                    )
                )
            // The stored credential is replaced by the new card's, so a later signIn reuses the
            // card that was switched to.
            if (isAccountAdded) {
                val sessionData = loginOutcome.sessionData
                credentialStorage.credential = Credential(userName, password)
                sharedPreferenceStorage.apply {
                    currentUserId = sessionData.currentUserID
                    currentUserRoles = sessionData.currentUserRoles
                    currentUserPermissions =
                        sessionData.currentUserPermissions
                    // Only an explicit true counts as staff; a false or null value from the
                    // session gives "patron".
                    userType = if (sessionData.staff == true) "staff" else "patron"
                    accountId = sessionData.preferredAccount.id
                    preferredLocationIdentifiers =
                        sessionData.preferredAccount
                            .preferredLocations
                    accountBarcode =
                        sessionData.preferredAccount.barcode
                    accountExpirationDate =
                        sessionData.preferredAccount.expiryDate
                    userDisplayName = sessionData.userDisplayName
                    avatarUrl = sessionData.avatarUrl
                    encodedId = sessionData.encodedId
                    // Cookies are stored with the other session fields, and logout clears them
                    // together through sharedPreferenceStorage and the cookie manager.
                    cookies = sessionData.cookies
                    // reset temporary identifiers
                    temporarySelectedConsortiaMember = null
                }
            } else {
                return LoginError(
                    LocalizableError(
                        LibraryCardText.MAX_CARD_ADDED.key,
                        ErrorStringKey.ERROR.key,
                        "You cannot add more than 8 cards"
                    )
                )
            }
        } else {
            // A multi-account login stores no credentials here. A falsy result from loadAccount
            // becomes a failure, and a truthy result falls through to return the outcome
            // unchanged.
            if (loginOutcome is MultiAccountLogin) {
                val isAccountExisting =
                    loginRepository.loadAccount(
                        LoginRequest(
                            userName,
                            password,
                            featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS),
                            loginOutcome.sessionData
                        )
                    )
                if (!isAccountExisting) {
                    return LoginFailure(
                        LocalizableError(
                            LibraryCardText.SAME_CARD_ADDED_MESSAGE.key,
                            ErrorStringKey.ERROR.key,
                            "Credentials are either null or empty"
                        )
                    )
                }
            } else if (loginOutcome is SessionExpired) {
                // An expired session is reported to the repository, but the SessionExpired outcome
                // itself is returned to the caller unchanged.
                loginRepository.handleResult(
                    ErrorState(featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS))
                )
            } else {
                // Every other outcome is reported as an error state before the result is built,
                // whichever branch below is taken.
                loginRepository.handleResult(
                    ErrorState(
                        featureFlagProvider.isEnabled(
                            FeatureFlag.MULTIPLE_ACCOUNTS
                        )
                    )
                )
                // Only a switch with no transition gets its error mapped to card-switch wording;
                // an invalid-credentials key gets its own title and every other key falls back to
                // a generic error. Any other transition returns the original outcome unchanged.
                return if (navigationTransition == NavigationTransition.NONE) {
                    when ((loginOutcome as LoginError).error.descriptionKey) {
                        LoginStrings.ERROR_INVALID_CREDENTIALS.key -> {
                            LoginFailure(
                                LocalizableError(
                                    LibraryCardText.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key,
                                    LibraryCardText.SWITCH_CARD_INVALID_CREDENTIALS_ERROR_TITLE.key
                                )
                            )
                        }
                        else -> LoginFailure(
                            LocalizableError(
                                LibraryCardText.SWITCH_CARD_ERROR_MESSAGE.key,
                                ErrorStringKey.ERROR.key
                            )
                        )
                    }
                } else {
                    loginOutcome
                }
            }
        }
        // Reached by a stored LoginSuccess, by an accepted MultiAccountLogin and by
        // SessionExpired.
        return loginOutcome
    }

    /**
     * [switchCardAndPublishState] is used to log the user into another library card (Based on the given credentials)
     * and to publish the resulting login state.
     *
     * @param userName is the username of the secondary library card
     * @param password is the password of the secondary library card
     *
     * @param navigationTransition is the transition from which switch card is triggered.
     *
     * @return [LoginOutcome] is the result of the switch card attempt.
     */
    suspend fun switchCardAndPublishState(userName: String?,
                                          password: String?,
                                          navigationTransition: NavigationTransition)
    : LoginOutcome {
        val loginOutcome = switchCard(
            userName,
            password,
            navigationTransition
        )
        // A failure while a patron is signed in leaves that patron's session as it was (switchCard
        // touches none of it), so it publishes nothing.
        if (isSignedIn() && (loginOutcome is LoginError || loginOutcome is LoginFailure)) return loginOutcome
        // The state is published for every other outcome. Compare signIn, which
        // publishes only on success.
        loginState.value = loginOutcome.toAuthEvent()
        return loginOutcome
    }

    /** A patron is signed in while a log-in's credentials are stored (logout clears them). */
    fun isSignedIn(): Boolean = credentialStorage.credential != null

    /** The last log-in sent the patron to finish registration; the session is not complete yet. */
    fun isInTransition(): Boolean = loginState.value == AuthEvent.PENDING_REGISTRATION

    /**  [logout] is used to log the current user out from its card.
     * The stored credentials and preferences are cleared and all cookies get removed.
     */
    suspend fun logout() {
        // The card is refreshed first, then the stored credentials, the preferences and the
        // cookies are cleared in turn.
        loginRepository.refreshCard()
        credentialStorage.clear()
        sharedPreferenceStorage.clear()
        // removeAllCookies reports completion through a callback, so the coroutine stays suspended
        // until the cookie store is cleared, and LOGGED_OUT is only published after the cookies
        // are gone.
        suspendCoroutine<Boolean> {
            cookieManager.removeAllCookies(BooleanResultCallback(it))
        }
        // Observers see LOGGED_OUT only once every clearing step has finished.
        loginState.value = AuthEvent.LOGGED_OUT
    }

    /**
     * [unauthorizedError] is used to handle the special case of when the given credentials are null or empty
     *
     * @param navigationTransition is the transition from which switch card is triggered.
     *
     * @return [LoginOutcome] is the result of the unauthorized error.
     */
    private suspend fun unauthorizedError(navigationTransition: NavigationTransition):
            LoginOutcome {
        loginRepository.handleResult(
            ErrorState(
                featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS)
            )
        )
        // The library card screen gets a LoginFailure, while every other transition gets a
        // LoginError with the same keys and text.
        return if (navigationTransition == NavigationTransition.FROM_LIBRARY_CARD) {
            LoginFailure(
                LocalizableError(
                    ErrorStringKey.UNAUTHORIZED_ERROR.key,
                    ErrorStringKey.LOGIN_ERROR.key,
                    "Credentials are either null or empty"
                )
            )
        } else {
            LoginError(
                LocalizableError(
                    ErrorStringKey.UNAUTHORIZED_ERROR.key,
                    ErrorStringKey.LOGIN_ERROR.key,
                    "Credentials are either null or empty"
                )
            )
        }
    }

    /**
     * [signIn] is used to sign in again with the stored credentials.
     * On failure the user is logged out, unless triggered from the consortia member switcher.
     *
     * @param navigationTransition is the transition from which the sign in is triggered.
     *
     * @return [LoginOutcome] is the result of the sign in attempt.
     */
    suspend fun signIn(navigationTransition: NavigationTransition): LoginOutcome {
        // With no stored credential both values are null, so switchCard answers with an
        // unauthorized error and, outside the consortia member switcher, the user is logged out.
        val loginOutcome =
            switchCard(
                credentialStorage.credential?.username,
                credentialStorage.credential?.password,
                navigationTransition
            )
        // Only a success is published here; a failure publishes LOGGED_OUT through logout, or
        // nothing when coming from the consortia member switcher.
        if (loginOutcome is LoginSuccess) {
            loginState.value = loginOutcome.toAuthEvent()
        } else {
            // Failing from the consortia member switcher keeps the stored session, so the user
            // stays on the current card instead of being signed out.
            if (navigationTransition != NavigationTransition.FROM_CONSORTIA_MEMBER_SWITCHER) {
                logout()
            }
        }
        return loginOutcome
    }
}
