/*
 * Reads the library message detail screen's argument from a navigation Bundle.
 */
package app.localization

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.selsanex.core.datamodels.SystemMessageData

/** The library message detail's argument, under the key ToLibraryMessageDetail writes. */
data class LibraryMessageDetailArgs(val message: SystemMessageData) : NavArgs {
    companion object {
        /**
         * BundleCompat.getParcelable does a type-checked lookup. A missing value makes
         * requireNotNull throw IllegalArgumentException with the message shown.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LibraryMessageDetailArgs(
            requireNotNull(BundleCompat.getParcelable(bundle, "systemMessageData", SystemMessageData::class.java)) { "Argument \"systemMessageData\" is missing." }
        )
    }
}
