/*
 * Defines three library roles; Gson's SerializedName maps each to a JSON string identical to its
 * constant name.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

enum class Role {
    @SerializedName("LIBRARY_PATRON")
    LIBRARY_PATRON,
    @SerializedName("LIBRARY_STAFF")
    LIBRARY_STAFF,
    @SerializedName("LIBRARY_ADMIN")
    LIBRARY_ADMIN
}
