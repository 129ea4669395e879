/*
 * Holds the feedback form's one navigation action. openSuccess wraps the title in a private data
 * class, so two directions with the same title are equal.
 */
package com.selsanex.ui.fragments.feedback.input

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.selsanex.R

/** Where the feedback form goes: the finish screen once the feedback is sent. */
object FeedbackInputFragmentDirections {
    /** To the finish screen (action openSuccess) with the form's [title]. */
    fun openSuccess(title: String): NavDirections = OpenSuccess(title)

    private data class OpenSuccess(val title: String) : NavDirections {
        override val actionId: Int = R.id.openSuccess
        // The bundle is rebuilt on every read and carries the title under the key "title", which
        // the destination must read.
        override val arguments: Bundle
            get() = bundleOf("title" to title)
    }
}
