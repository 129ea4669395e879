/*
 * Builds the navigation action to a branch's detail page, packing the branch, an optional
 * presenter and an optional location id into its argument bundle under fixed keys.
 */
package app.locations3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class ToDetail(
    val locationData: LocationData,
    val presenter: Presenter? = null,
    val locationId: String? = null,
) : NavDirections {

    override val actionId: Int
        get() = 2131362768

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch must be Parcelable or Serializable; otherwise every read of arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(LocationData::class.java)) {
                result.putParcelable("locationData", this.locationData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationData::class.java)) {
                result.putSerializable("locationData", this.locationData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LocationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Unlike the branch, a presenter type that is neither Parcelable nor Serializable is
            // quietly left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter)
            }
            // A null id is still stored under its key.
            result.putString("locationId", this.locationId)
            return result
        }
}
