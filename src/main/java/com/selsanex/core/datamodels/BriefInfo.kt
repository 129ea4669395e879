/*
 * Carries a parcelable item summary read from JSON, where two multiscript fields use renamed keys.
 * mapToData fills the derived display fields in place, so those fields are set only after it runs.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import kotlin.math.round

@Parcelize
data class BriefInfo(
    val authors: List<String>?,
    val edition: String?,
    val format: String?,
    val id: String?,
    val jacket: Jacket?,
    val metadataId: String?,
    @SerializedName("multiscriptAuthor")
    val multiScriptAuthor: String?,
    @SerializedName("multiscriptTitle")
    val multiScriptTitle: String?,
    val publicationDate: String?,
    val rating: Rating?,
    val subtitle: String?,
    val title: String?,
    /**
     * Represents a list of authors as a comma separated string.
     */
    var authorString: String?,
    val groupKey: String?,
    val contentType: String?,
    val audiences: List<String>?,
    var audiencesString: String?,
    val callNumber: String? = null
) : Mappable<BriefInfo>, Parcelable {

    /**
     * Changes this object, its jacket and its rating, then returns this same instance.
     */
    override fun mapToData(): BriefInfo {
        // For ["A","B"] authorString becomes "A, B"; with null or empty authors it keeps its old
        // value.
        if (!authors.isNullOrEmpty()) {
            authorString = authors.joinToString(separator = ", ") { author -> author }
        }

        jacket?.let {
            // Uses the first non-null of local, large, medium and small, and falls back to an
            // empty string.
            it.finalUrl = it.localUrl ?: it.large ?: it.medium ?: it.small.orEmpty()
        }

        // Stars stay null when there is no average rating.
        rating?.let {
            // For example, 3.6 gives 4.0, and 2.5 gives 2.0 because round breaks ties to even.
            it.stars = it.averageRating?.let { rating ->
                round(rating.toFloat())
            }
        }

        if(!audiences.isNullOrEmpty()){
            audiencesString = audiences.joinToString(separator = ", ") { audience -> audience }
        }
        return this
    }

    /**
     * Every instance passes.
     */
    override fun isValid(): Boolean {
        return true
    }

}
