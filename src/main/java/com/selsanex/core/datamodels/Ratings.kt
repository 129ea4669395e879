/*
 * Enumerates half-star steps from half a star up to five, plus a no-rating case. Each constant
 * maps to a float value, to a count of star icons that rounds halves up, and to a title. getTitle
 * passes a map from RatioBucket to RatingStrings keys, together with the float, to
 * getFormattedPluralString.
 */
package com.selsanex.core.datamodels

import app.config.RatioBucket
import app.config.StringProvider
import app.strings2.RatingStrings

enum class Ratings {
    HALF_STAR,
    ONE_STAR,
    ONE_HALF_STARS,
    TWO_STARS,
    TWO_HALF_STARS,
    THREE_STARS,
    THREE_HALF_STARS,
    FOUR_STARS,
    FOUR_HALF_STARS,
    FIVE_STARS,
    NO_RATING;

    val rating: Float
        get() {
            return when (this) {
                NO_RATING -> 0.0f
                HALF_STAR -> 0.5f
                ONE_STAR -> 1.0f
                ONE_HALF_STARS -> 1.5f
                TWO_STARS -> 2.0f
                TWO_HALF_STARS -> 2.5f
                THREE_STARS -> 3.0f
                THREE_HALF_STARS -> 3.5f
                FOUR_STARS -> 4.0f
                FOUR_HALF_STARS -> 4.5f
                FIVE_STARS -> 5.0f
            }
        }

    /**
     * Rounds half steps up, e.g. THREE_HALF_STARS (3.5) gives 4; NO_RATING gives 0.
     */
    fun numStars(): Int {
        return when (this) {
            NO_RATING -> 0
            HALF_STAR -> 1
            ONE_STAR -> 1
            ONE_HALF_STARS -> 2
            TWO_STARS -> 2
            TWO_HALF_STARS -> 3
            THREE_STARS -> 3
            THREE_HALF_STARS -> 4
            FOUR_STARS -> 4
            FOUR_HALF_STARS -> 5
            FIVE_STARS -> 5
        }
    }

    /**
     * Builds a fresh map on every call and passes the rating float, not numStars, as the quantity.
     */
    fun getTitle(stringsDataSource: StringProvider) : String = stringsDataSource.getFormattedPluralString(
            hashMapOf(
                    RatioBucket.ZERO to RatingStrings.RATING_COUNT_ZERO.key,
                    RatioBucket.ZERO_HALF to RatingStrings.RATING_COUNT_ZERO_HALF.key,
                    RatioBucket.ONE to RatingStrings.RATING_COUNT_ONE.key,
                    RatioBucket.OTHER to RatingStrings.RATING_COUNT_MANY.key
            ), this.rating
    )
}
