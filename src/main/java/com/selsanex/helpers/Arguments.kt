/*
 * Wraps a string-to-string map so it can be put in a Bundle or Intent.
 */
package com.selsanex.helpers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Arguments(
    var hashMap: HashMap<String, String>
) : Parcelable
