/*
 * A single suspending method, so a lambda can stand in as the refresher.
 */
package session

import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * Signs in again with the stored credentials; true when a new session was stored.
 */
fun interface SessionRefresher {
    suspend fun refresh(transition: NavigationTransition): Boolean
}
