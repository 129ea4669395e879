/*
 * Navigation directions along actionToHomeSettings that build a new argument bundle on every read;
 * as a data class, two actions with the same presenter are equal.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsanex.R
import com.selsanex.helpers.Presenter

/** From home to the settings screen, carrying the presenter under the key "presenter". */
data class ToProfileAction(val presenter: Presenter) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToHomeSettings

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("presenter", presenter) }
}
