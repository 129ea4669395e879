/*
 * Navigates to the members screen. Each read of arguments builds a new Bundle holding the
 * presenter and the origin as Serializables, under the names the destination reads, so both types
 * must stay serializable.
 */
package home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom

/** From home's library logo to the consortium's member libraries, with the arguments `MembersFragmentArgs` reads. */
data class HomeSectionKey(val presenter: Presenter, val navigatedFrom: NavigateFrom) : NavDirections {
    override val actionId: Int
        get() = R.id.membersFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("presenter", presenter)
            putSerializable("navigatedFrom", navigatedFrom)
        }
}
