package contact

import android.net.Uri
import app.holder.HoursPresenter
import com.selsanex.core.datamodels.AvailabilityHours
import com.selsanex.core.datamodels.HourData
import com.selsanex.core.datamodels.LocationData

/** The branch detail's contact and hours lines. */
object ContactFormatter {
    /** One opening period as "9:00 AM–5:00 PM" in the holder's locale. */
    fun formatHours(hours: HourData, holder: HoursPresenter): String =
        holder.formatHours(AvailabilityHours(hours.openTime, hours.closeTime))

    /** A period cut by special hours, in the same form. */
    fun formatHourRange(range: AvailabilityHours, holder: HoursPresenter): String =
        holder.formatHours(range)

    /** A map link (geo: URI) to the branch's address; null without an address. */
    fun format(branch: LocationData): String? =
        branch.address?.fullLocationAddress()?.let { "geo:0,0?q=" + Uri.encode(it) }
}
