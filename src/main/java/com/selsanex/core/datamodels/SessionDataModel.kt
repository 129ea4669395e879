/*
 * The log-in response in its raw shape. auth holds the current user's id, the entities hold users
 * and accounts by Long id, and each user lists its account ids.
 */
package com.selsanex.core.datamodels

/**
 * The log-in response: who signed in, their accounts, and an optional redirect to follow instead.
 */
data class SessionDataModel(
    val auth: SessionAuth?,
    val entities: SessionEntities?,
    val forceRedirectURL: String?,
    val proxiedCookies: List<String>?
)

data class SessionAuth(val currentUserID: Long)

/**
 * Either map may be absent from the response.
 */
data class SessionEntities(val users: Map<Long, SessionUser>?, val accounts: Map<Long, Account>?)

data class SessionUser(
    val id: Long,
    val name: String?,
    val accounts: List<Long>?,
    val encodedId: String?,
    val homeLibrarySubdomain: String?,
    val roles: List<String>?,
    val permissions: List<String>?,
    val staff: Boolean?,
    val avatarUrl: String?
)
