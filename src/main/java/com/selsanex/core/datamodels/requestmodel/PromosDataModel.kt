/*
 * Joins an ordered list of card ids with maps of cards and promos to build PromosModel values, and
 * carries both parts through an Android Parcel. mapToData keeps only the ids found in both maps
 * and preserves their order.
 */
package com.selsanex.core.datamodels.requestmodel

import app.util.StringUtils
import android.os.Parcel
import android.os.Parcelable
import app.library.support.DateFormats
import com.selsanex.core.datamodels.Mappable
import java.util.Date
import java.util.Locale

data class PromosDataModel(
    val cards: CardsResult,
    val entities: PromosEntities
) : Parcelable, Mappable<List<PromosModel>> {
    /**
     * Reads the cards block before the entities block, which is the same order writeToParcel uses,
     * so the two must stay aligned.
     */
    constructor(parcel: Parcel) : this(
        CardsResult(parcel),
        PromosEntities.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cards.writeToParcel(parcel, flags)
        entities.writeToParcel(parcel, flags)
    }

    override fun mapToData(): List<PromosModel> {
        return cards.results.mapNotNull { cardId ->
            val id = cardId.toString()
            // Ids are looked up as decimal strings, so id 42 is found under "42". An id missing
            // from either map gives null, and mapNotNull drops it.
            val card = entities.cards[id]
            val promos = entities.promos[id]
            val isBwEvent = card?.postType == "bw_event"
            val startTime = card?.event?.startTime
            // The date is parsed only when the start time is not blank. Otherwise date stays null,
            // so the event's day and month are null as well.
            val date = if (StringUtils.isNotBlank(startTime) && startTime != null) {
                DateFormats.parseDate(startTime, "yyyy-MM-dd", Locale.getDefault())
            } else null
            card.takeIf {
                promos != null
            }?.let { _card ->
                promos?.run {
                    // The third argument is true only for the types "timely" or "spotlight". A
                    // slug such as "live-music" becomes "live_music", and a missing slug,
                    // description or image gives an empty string.
                    PromosModel(
                        id,
                        recommendationType,
                        promos.recommendationType in arrayOf("timely","spotlight").asList(),
                        _card.contentType?.slug?.replace("-", "_") ?: "",
                        _card.title.text,
                        _card.description?.text ?: "",
                        _card.url,
                        _card.image?.bwCardImage11?.url ?: "",
                        isBwEvent,
                        _card.location,
                        // Only events carry event details, even when the card has no event data
                        PromosEvent(
                            _card.event?.eventId,
                            _card.event?.date,
                            date.getMonth(),
                            date.getDay(),
                            _card.event?.startTime,
                            _card.event?.endTime
                        ).takeIf { isBwEvent }
                    )
                }
            }
        }
    }

    private fun Date?.getDay() = this?.run { DateFormats.create("dd").format(this) }

    private fun Date?.getMonth() = this?.run {  DateFormats.create("MMM").format(this) }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An empty id list is invalid even when the entity maps hold data.
     */
    override fun isValid(): Boolean {
        return cards.results.isNotEmpty()
    }

    companion object CREATOR : Parcelable.Creator<PromosDataModel> {
        override fun createFromParcel(parcel: Parcel): PromosDataModel {
            return PromosDataModel(parcel)
        }
        override fun newArray(size: Int): Array<PromosDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
