/*
 * Describes a navigation action to the forgot-password success screen that carries a presenter and
 * a transition as bundle arguments. The action id selects the graph action, and the bundle is
 * rebuilt from the two constructor values on each read.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import java.io.Serializable

data class ForgotPasswordSuccessArgs(
    val presenter: Presenter, val from: NavigationTransition
): NavDirections {

    override val actionId: Int
        get() = R.id.action_forgotFlowSubmitResetPassword_to_forgotPasswordSuccessFragment

    // Each argument goes in as Parcelable if its type allows, else as Serializable.
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The checks use the declared classes, not the runtime objects, so the same branch is
            // taken for every instance.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putSerializable("presenter", presenter as Serializable)
            } else {
                // If the presenter type is neither Parcelable nor Serializable, every read of
                // arguments fails.
                throw UnsupportedOperationException(
                    Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // If the transition type is neither Parcelable nor Serializable, the bundle has no
            // "from" key, and nothing is thrown.
            if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
                bundle.putParcelable("from", from as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
                bundle.putSerializable("from", from as Serializable)
            }
            return bundle
        }

    override fun toString(): String = "ToForgotPasswordSuccessFragment(presenter=$presenter, from=$from)"
    }
