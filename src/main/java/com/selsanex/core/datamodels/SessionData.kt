/*
 * Holds the signed-in user's identity, roles, permissions and preferred account as one value.
 */
package com.selsanex.core.datamodels

/**
 * The signed-in user as the app stores it, with the account of the current library.
 */
data class SessionData(
    val currentUserID: Long,
    val preferredAccount: Account,
    val staff: Boolean?,
    val userDisplayName: String,
    val currentUserRoles: List<String>,
    val currentUserPermissions: List<String>?,
    val avatarUrl: String?,
    val encodedId: String?,
    val homeLibrarySubdomain: String?,
    val cookies: List<String>?
) {
    companion object {
        /**
         * Builds a session with ids 0, an empty name, an empty roles list and every optional field
         * null.
         */
        fun initializeEmptySession() = SessionData(0, Account(0, 0, null, null), null, "", emptyList(), null, null, null, null, null)
    }
}
