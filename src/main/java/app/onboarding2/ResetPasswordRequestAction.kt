/*
 * Performs a password reset request for one email address and maps its result onto the view
 * model's LiveData. invoke must run in a coroutine. It builds a JSON body and calls the service
 * through the repository's error-mapping wrapper. It then clears the loading flag and posts either
 * a success event or an error card.
 */
package app.onboarding2

import app.config.PasswordTypeProvider
import app.errors.LoginRepository
import app.library.LiveEventWrapper
import app.library.support.ActionCard
import app.localization.localizedString
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.Outcome
import java.net.HttpURLConnection
import mappers.DefaultFailureMapper

// Sends the password reset request and publishes the outcome to the view model.
class ResetPasswordRequestAction(
    private val viewModel: SearchViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        // Both casts require the injected login manager and its session manager to also implement
        // these interfaces, or invoke throws ClassCastException.
        val loginManager = (viewModel.loginManager as LoginRepository)
        val passwordType = (loginManager.userSessionManager as PasswordTypeProvider).currentPasswordType()
        val outcome: Outcome<Unit, LocalizableError> =
            loginManager.callWithErrorMapping(
                { loginManager.bibService.requestPasswordReset(JsonObject().apply { addProperty("email", email) }) },
                DefaultFailureMapper(
                    errorCodesMap = mapOf(
                        HttpURLConnection.HTTP_NOT_FOUND to localizedString(
                            ErrorStringKey.USER_NOT_FOUND_PASSWORD_RESET.key, passwordType
                        ),
                        HttpURLConnection.HTTP_UNAVAILABLE to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key
                    ),
                    errorDialogContent = ErrorStringKey.FORGOT_PIN_ERROR.key
                )
            )
        // Loading is cleared before the branch, so it ends for every outcome, including a success
        // with no response body, which publishes nothing.
        viewModel.isLoading.setValue(false)
        when (outcome) {
            is Outcome.Success -> viewModel.success.setValue(LiveEventWrapper(ForgotPasswordState.SUCCESS))
            is Outcome.Error -> viewModel.error.setValue(
                LiveEventWrapper(ActionCard.buildOkayCard(outcome.value, viewModel.stringsDataSource))
            )
            is Outcome.SuccessWithNoResponseBody -> { }
        }
    }
}
