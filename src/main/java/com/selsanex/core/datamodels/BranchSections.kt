/*
 * Holds one titled section with its type and nullable, untyped data.
 */
package com.selsanex.core.datamodels

data class BranchSections(
    val title: String,
    val type: SectionType,
    val sectionData: Any?
)
