/*
 * Navigation directions for the to_bibPage action, holding the link, title key, presenter and
 * optional arguments and packing them into a Bundle with two fixed flags. Equality and hashing
 * cover the four held values.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

class ToBibPageDirections(
    val values: Arguments?,
    val presenter: Presenter,
    val link: NavigationFlow,
    val titleKey: String
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.to_bibPage
    }

    override fun getArguments(): Bundle {
        val __result = Bundle()
        // Each value is put as Parcelable if its declared class implements it, else as
        // Serializable; the check looks at the declared class, not the runtime object, and a class
        // with neither makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
            __result.putParcelable("link", Parcelable::class.java.cast(this.link))
        } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
            __result.putSerializable("link", NavigationFlow::class.java.cast(this.link))
        } else {
            throw UnsupportedOperationException(NavigationFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("titleKey", this.titleKey)
        // values has no failing branch: if Arguments is neither Parcelable nor Serializable, the
        // "values" key is simply left out.
        if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
            __result.putParcelable("values", Parcelable::class.java.cast(this.values))
        } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
            __result.putSerializable("values", this.values as Serializable?)
        }
        // isDismissAvailable is always true and isBetaFeature always false here; they are not
        // fields, so equals ignores them.
        __result.putBoolean("isDismissAvailable", true)
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            __result.putParcelable("presenter", Parcelable::class.java.cast(this.presenter))
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            __result.putSerializable("presenter", Presenter::class.java.cast(this.presenter))
        } else {
            throw UnsupportedOperationException(Presenter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("isBetaFeature", false)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ToBibPageDirections
        if (this.link != that.link) {
            return false
        }
        if (this.titleKey != that.titleKey) {
            return false
        }
        if (this.presenter != that.presenter) {
            return false
        }
        if (this.values != that.values) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Fields fold as 31 * result + hash, then the two constant flags add Boolean hashes 1231
        // and 1237; with all four field hashes zero the result is 31 * 1231 + 1237 = 39398.
        result = 31 * result + (this.link?.hashCode() ?: 0)
        result = 31 * result + (this.titleKey?.hashCode() ?: 0)
        result = 31 * result + (this.presenter?.hashCode() ?: 0)
        // values is nullable; Kotlin's hashCode on a null receiver gives 0.
        result = 31 * result + (this.values.hashCode())
        result = 31 * result + (true?.hashCode() ?: 0)
        result = 31 * result + (false?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToBibPage(" + "link=" + this.link + ", " + "titleKey=" + this.titleKey + ", " + "presenter=" + this.presenter + ", " + "values=" + this.values + ", " + "isDismissAvailable=" + true + ", " + "isBetaFeature=" + false + ")"
    }
}
