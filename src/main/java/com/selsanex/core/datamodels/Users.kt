/*
 * Plain record for a user, where only the home library, its subdomain and the permissions list are
 * non-null.
 */
package com.selsanex.core.datamodels

internal data class Users(
    val accounts: List<Long>?,
    val name: String?,
    val roles: List<Role>?,
    val avatarUrl: String?,
    val encodedId: String?,
    val homeLibrary: String,
    val homeLibrarySubdomain: String,
    val staff: Boolean?,
    val permissions: List<Permission>,
)
