/*
 * Describes a navigation action to a web page screen and packs its fields into a Bundle under
 * fixed keys whenever the navigation library reads its arguments. The link and presenter must be
 * of Parcelable or Serializable types. The optional values are written only if their type is one
 * of those two.
 */
package app.borrowing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToWebFragment(
        val link: NavigationFlow,
        val titleKey: String,
        val presenter: Presenter,
        val values: Arguments? = null,
        val isDismissAvailable: Boolean = true,
        val isBetaFeature: Boolean = false
) : NavDirections {
    /** The page's values first, then who presents it, the page and its title key (as the shelves list passes them). */
    constructor(values: Arguments?, presenter: Presenter, link: NavigationFlow, titleKey: String) :
            this(link, titleKey, presenter, values)

    override val actionId: Int
        get() = 2131362800

    /**
     * A new Bundle is built on every read. Each type check looks at the declared class, not the
     * runtime object, and Parcelable is tried before Serializable. An unsupported link or
     * presenter type throws UnsupportedOperationException, while an unsupported Arguments type
     * simply leaves the values key out.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putParcelable("link", this.link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putSerializable("link", this.link as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("titleKey", this.titleKey)
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                // values may be null, so the nullable cast writes a null entry instead of failing.
                result.putParcelable("values", this.values as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putSerializable("values", this.values as Serializable?)
            }
            result.putBoolean("isDismissAvailable", this.isDismissAvailable)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isBetaFeature", this.isBetaFeature)
            return result
        }
}
