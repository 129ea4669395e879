/*
 * Asks the API service whether the session has expired for the currentUserId kept in
 * shared-preference storage, which is cast to SharedPreferenceStorage first.
 */
package session

import api.feedback.AuthHeaderProvider
import app.credentials.SharedPreferenceStorage

class SessionExpiryCheck(private val sessionHolder: AuthHeaderProvider) {

    suspend operator fun invoke() =
        sessionHolder.apiService.checkSessionExpiry(
            (sessionHolder.sharedPreferenceStorage as SharedPreferenceStorage).currentUserId
        )
}
