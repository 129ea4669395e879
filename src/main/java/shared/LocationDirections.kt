package shared

import androidx.navigation.NavDirections
import app.locations3.ToDetail
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter

/** Directions from the locations tab. */
object LocationDirections {
    /** To the branch page of [locationData], which it loads again by the branch's id. */
    @JvmStatic
    fun toLocationDetail(locationData: LocationData, presenter: Presenter): NavDirections =
        ToDetail(locationData, presenter, locationData.id)
}
