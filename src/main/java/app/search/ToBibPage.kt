/*
 * Navigation directions that carry a title key, a link, a presenter, arguments and two flags to a
 * destination as a Bundle. The actionId is fixed, and arguments builds a fresh Bundle on each
 * read, choosing Parcelable or Serializable storage for each object value.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToBibPage(
    val titleKey: String,
    val link: NavigationFlow,
    val presenter: Presenter,
    val values: Arguments,
    val isDismissAvailable: Boolean = true,
    val isBetaFeature: Boolean = false) : NavDirections {

    override val actionId: Int get() = 2131362760

    /**
     * The destination has to read its arguments with these same key strings.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("titleKey", titleKey)
        // The check is on the declared class, not the instance; Parcelable wins when both apply,
        // and if neither applies, values is left out without an error.
        if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
            putParcelable("values", values as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
            putSerializable("values", values as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
            putParcelable("link", link as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
            putSerializable("link", link as Serializable)
        } else {
            throw UnsupportedOperationException("${NavigationFlow::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        putBoolean("isDismissAvailable", isDismissAvailable)
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            this.putParcelable("presenter", presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            this.putSerializable("presenter", presenter as Serializable)
        } else {
            throw UnsupportedOperationException("${Presenter::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        putBoolean("isBetaFeature", isBetaFeature)
    }
}
