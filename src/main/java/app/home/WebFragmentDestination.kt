/*
 * Navigation directions to the drawer fragment that carry a flow, a title key, a presenter and
 * optional arguments. Each read of arguments builds a fresh Bundle, choosing Parcelable or
 * Serializable storage from the declared types, and adds two fixed flags. hashCode and toString
 * include those flags as constants.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.R
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class WebFragmentDestination(
    val link: NavigationFlow,
    val titleKey: String,
    val presenter: Presenter,
    val values: Arguments? = null,
) : NavDirections {
    override val actionId: Int
        get() = R.id.drawerFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is on the declared type NavigationFlow, not the runtime object, so the
            // same branch is taken for every instance; if neither interface applies, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                putParcelable("link", link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                putSerializable("link", link as Serializable)
            } else {
                throw UnsupportedOperationException(
                    NavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            putString("titleKey", titleKey)
            // Unlike link and presenter, values has no failing branch, so if Arguments is neither
            // type the key is left out; a null values is stored as null.
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                putParcelable("values", values as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                putSerializable("values", values as Serializable?)
            }
            putBoolean("isDismissAvailable", true)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                putSerializable("presenter", presenter as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            putBoolean("isBetaFeature", false)
        }

    // isDismissAvailable is always true and isBetaFeature always false
    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + titleKey.hashCode()
        result = 31 * result + presenter.hashCode()
        result = 31 * result + (values?.hashCode() ?: 0)
        // On the JVM true.hashCode() is 1231 and false.hashCode() is 1237, so these two steps add
        // the same amounts for every instance.
        result = 31 * result + true.hashCode()
        return 31 * result + false.hashCode()
    }

    override fun toString(): String =
        "ToWebFragment(link=$link, titleKey=$titleKey, presenter=$presenter, values=$values" +
            ", isDismissAvailable=true, isBetaFeature=false)"
}
