/*
 * Holds the presenter argument that is read back from a navigation Bundle. fromBundle checks in
 * order that the key is present, that Presenter can be stored in a Bundle, and that the stored
 * value is non-null. Each failed check throws an exception before any object is built.
 */
package feedback;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import app.util.BundleHelper;

import androidx.navigation.NavArgs;

/**
 * Args Class for [FeedbackListFragment] with argument presenter that is the presenter value to be used.
 */
public final class FeedbackListFragmentArgs implements NavArgs {
  public final Presenter presenter;

  public FeedbackListFragmentArgs(Presenter presenter) {
    this.presenter = presenter;
  }

  public static final FeedbackListFragmentArgs fromBundle(Bundle bundle) {
    Presenter presenter;
    // BundleHelper.bundleContainsKey decides whether the key is present; a false result throws
    // IllegalArgumentException, because the argument has no default value.
    if (!BundleHelper.bundleContainsKey(
        bundle,
        "bundle",
        FeedbackListFragmentArgs.class,
        "presenter"))
      throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
    // The check is made on the class, not on the value. Any Java enum passes it through
    // Serializable, since every enum implements Serializable.
    if (Parcelable.class.isAssignableFrom(Presenter.class) || Serializable.class.isAssignableFrom(Presenter.class)) {
      presenter = (Presenter) bundle.get("presenter");
      if (presenter == null)
        throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
    } else {
      throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return new FeedbackListFragmentArgs(presenter);
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof FeedbackListFragmentArgs))
      return false;
    // Presenters are compared by reference. hashCode calls presenter.hashCode(), so it expects a
    // non-null presenter.
    return this.presenter == ((FeedbackListFragmentArgs) obj).presenter;
  }

  public int hashCode() {
    return this.presenter.hashCode();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("FeedbackListFragmentArgs(presenter=");
    return sb.append(this.presenter).append(")").toString();
  }
}
