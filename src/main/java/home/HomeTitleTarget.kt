/*
 * Routes back to the portal destination, bundling the presenter and a non-null title afresh on
 * each read of arguments.
 */
package home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsanex.R
import com.selsanex.helpers.Presenter

/** The home tab again, with the patron's personalised title. */
data class HomeTitleTarget(val presenter: Presenter, val title: String) : NavDirections {
    override val actionId: Int
        get() = R.id.navigation_portal

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("presenter", presenter)
            putString("title", title)
        }
}
