package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Cover image links; finalUrl is filled by BriefInfo.mapToData.
 */
@Parcelize
data class Jacket(
    val localUrl: String?,
    val large: String?,
    val medium: String?,
    val small: String?,
    var finalUrl: String? = null
) : Parcelable
