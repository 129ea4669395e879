/*
 * Round-trips a SavedSearch through a Parcel and requires an equal object back.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedSearchParcelTest {

    @Test
    fun savedSearchComesBackFromItsParcel() {
        val saved = SavedSearch(42L, "Mysteries", "?query=mystery&searchType=smart")
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; rewinding to 0 lets createFromParcel
        // read from the start.
        parcel.setDataPosition(0)

        assertEquals(saved, SavedSearch.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
