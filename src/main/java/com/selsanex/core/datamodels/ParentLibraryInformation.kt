/*
 * Holds a nullable domain, a consortium and two nullable flags, with value equality.
 */
package com.selsanex.core.datamodels

data class ParentLibraryInformation(
        val domain: String?,
        val isMultiAccountEnabled: Boolean?,
        val consortium: Consortium?,
        val isConsortium: Boolean?
)
