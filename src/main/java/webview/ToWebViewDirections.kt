/*
 * Destination to the web-view fragment that carries a NavigationFlow link, a title key and a
 * Presenter. toBundle adds fixed extras: values is null, isDismissAvailable is true and
 * isBetaFeature is false. equals and hashCode treat those extras as constants, so instances differ
 * only by link, titleKey and presenter.
 */
package webview

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import navigation.Destination
import java.io.Serializable

class ToWebViewDirections(
  public val link: NavigationFlow,
  public val titleKey: String,
  public val presenter: Presenter,
) : Destination {
  public override fun getActionId(): Int = R.id.toWebViewFragment

  public override fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the NavigationFlow class, not the instance; when it is neither Parcelable
    // nor Serializable, toBundle throws.
    if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
      result.putParcelable("link", this.link as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
      result.putSerializable("link", this.link as Serializable)
    } else {
      throw UnsupportedOperationException(NavigationFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("titleKey", this.titleKey)
    // "values" is always written as null. With no else branch, the key is missing when Arguments
    // is neither Parcelable nor Serializable.
    if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
      result.putParcelable("values", null)
    } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
      result.putSerializable("values", null)
    }
    result.putBoolean("isDismissAvailable", true)
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    } else {
      throw UnsupportedOperationException(Presenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isBetaFeature", false)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToWebViewDirections) return false
    // link and presenter are compared by identity, while titleKey uses string equality.
    if (this.link !== other.link) return false
    if (this.titleKey != other.titleKey) return false
    if (this.presenter !== other.presenter) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = link.hashCode()
    result = 31 * result + (titleKey.hashCode())
    result = 31 * result + (presenter.hashCode())
    // values is always null and adds nothing
    result = 31 * result
    // Boolean hashCode gives 1231 for true and 1237 for false, so with h after presenter the
    // result is 31*(31*(31*h)+1231)+1237.
    result = 31 * result + (true.hashCode())
    result = 31 * result + (false.hashCode())
    return result
  }

  public override fun toString(): String =
      "ToWebView(link=$link, titleKey=$titleKey, presenter=$presenter, values=null, isDismissAvailable=true, isBetaFeature=false)"
}
