/*
 * Identifies a staff list and its owner by id. Only the title's accessibility label can change
 * after the list is built.
 */
package com.selsanex.core.datamodels

/**
 * A staff list shown on the home screen.
 */
data class StaffListData(
    val id: Long?,
    val name: String?,
    val listType: String?,
    val visibility: String?,
    val owner: Owner?,
    var analyticsTitleAccessibilityLabel: String? = null
) {
    data class Owner(val id: Long?)
}
