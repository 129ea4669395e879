/*
 * Holds the unregister screen's one navigation action: a data class carrying the e-mail, plus a
 * companion factory that builds it.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsanex.R

/** Where the unregister screen leads: adding a library card to the app account [email]. */
class UnregisterAccountFragmentDirections private constructor() {
    /** To the add-card screen with the app account's e-mail. */
    data class ActionUnregisterAccountFragmentToAddLibraryCardFragment(val email: String?) : NavDirections {
        /**
         * The action that must lead to the add-card screen in the navigation graph.
         */
        override val actionId: Int = R.id.action_unregisterAccountFragment_to_addLibraryCardFragment
        /**
         * putString stores the key even when email is null, so the destination finds "email"
         * present with a null value. The bundle is built anew on each read.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("email", email) }
    }

    /**
     * The factory returns the data class under the NavDirections type, so callers see only
     * actionId and arguments.
     */
    companion object {
        /** To the add-card screen with the app account's e-mail. */
        fun actionUnregisterAccountFragmentToAddLibraryCardFragment(email: String?): NavDirections =
            ActionUnregisterAccountFragmentToAddLibraryCardFragment(email)
    }
}
