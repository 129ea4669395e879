/*
 * Copies domain, multi-account flag and consortium, plus its isConsortium flag, into
 * ParentLibraryInformation.
 */
package com.selsanex.core.datamodels

fun LibraryInformation.parentInformation() =
    ParentLibraryInformation(domain, isMultipleAccountEnabled, consortium, consortium?.isConsortium)
