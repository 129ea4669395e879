/*
 * Request body that holds the username and password for a login.
 */
package com.selsanex.core.datamodels.requestmodel

data class LoginRequest(
    val username: String,
    val password: String
)
