/*
 * Navigation action to the forgot-password fragment that carries a Presenter and a
 * NavigationTransition. arguments builds a new Bundle on every read and picks Parcelable or
 * Serializable by checking each declared class.
 */
package login

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import androidx.navigation.NavDirections
import com.selsanex.R
import java.io.Serializable

class ToForgotPasswordDirections(
  public val presenter: Presenter,
  public val `from`: NavigationTransition,
) : NavDirections {
  public override val actionId: Int get() = R.id.toForgotPasswordFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the Presenter class, not on the runtime object. If that class is neither
    // Parcelable nor Serializable, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    } else {
      throw UnsupportedOperationException(Presenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike presenter, this has no else branch, so "from" is left out of the Bundle when the type
    // is neither Parcelable nor Serializable.
    if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
      result.putParcelable("from", this.`from` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
      result.putSerializable("from", this.`from` as Serializable)
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToForgotPasswordDirections) return false
    // presenter is compared by identity while from uses equals, so two actions with equal but
    // distinct presenters are unequal.
    if (this.presenter !== other.presenter) return false
    if (this.`from` != other.`from`) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = presenter.hashCode()
    result = 31 * result + (`from`.hashCode())
    return result
  }

  public override fun toString(): String =
      "ToForgotPasswordFragment(presenter=$presenter, from=$from)"
}
