/*
 * A Parcelable with no state. Writing puts nothing in the parcel and reading just makes a new
 * BibPolicy, so any two instances carry the same information.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

/**
 * A bib's lending policy; no caller reads a member yet, so it carries none.
 */
class BibPolicy : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BibPolicy> {
        override fun createFromParcel(parcel: Parcel): BibPolicy = BibPolicy()

        override fun newArray(size: Int): Array<BibPolicy?> = arrayOfNulls(size)
    }
}
