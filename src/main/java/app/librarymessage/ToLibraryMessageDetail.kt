/*
 * Navigation action that carries a system message and a presenter to the library message graph.
 * Each read of arguments builds a new Bundle and stores each value as Parcelable or Serializable,
 * depending on what its class implements at run time.
 */
package app.librarymessage

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.selsanex.R
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class ToLibraryMessageDetail(
    val systemMessageData: SystemMessageData,
    val presenter: Presenter
) : NavDirections {
    @get:IdRes
    override val actionId: Int get() = R.id.library_message_graph

    override val arguments: Bundle get() = Bundle().apply {
        // Parcelable is checked first; a message type that implements neither interface throws, so
        // navigation fails.
        if (Parcelable::class.java.isAssignableFrom(SystemMessageData::class.java))
            putParcelable("systemMessageData", systemMessageData as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(SystemMessageData::class.java))
            putSerializable("systemMessageData", systemMessageData as Serializable)
        else throw UnsupportedOperationException("${SystemMessageData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")

        // Unlike the message, the presenter key is written only when its type is Parcelable or
        // Serializable, and is left out otherwise.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) putParcelable("presenter", presenter as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) putSerializable("presenter", presenter as Serializable)
    }
}
