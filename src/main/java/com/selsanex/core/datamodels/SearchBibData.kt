package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One search result row, built from BibsData by SearchResultsFactory.
 */
@Parcelize
data class SearchBibData(
    val id: String?,
    val briefBibId: String?,
    val jacketLink: String?,
    val title: String?,
    val subtitle: String?,
    val authors: String?,
    val publicationDate: String?,
    val rating: Float?,
    val metadata: String?,
    val format: String?,
    val availableFormats: List<BibAvailabilityFormat>,
    val availability: Availability?,
    val briefInfo: BriefInfo?,
    val policy: BibPolicy?,
    val multiScriptTitle: String?,
    val contentDescription: String?
) : Parcelable
