/*
 * Describes navigation to the feedback input screen through a fixed action id. It packs the
 * presenter, category and title into the argument Bundle under the keys "presenter", "category"
 * and "title".
 */
package feedback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import app.util.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ToFeedbackAction implements NavDirections {
  public final String category;
  public final Presenter presenter;
  public final String title;

  public ToFeedbackAction(Presenter presenter, String category, String title) {
    this.presenter = presenter;
    this.category = category;
    this.title = title;
  }

  @Override public int getActionId() {
    return R.id.to_feedback_input;
  }

  @Override public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // The presenter is written first. If Presenter is neither Parcelable nor Serializable, the
    // call throws before any string is added. An enum takes the Serializable branch.
    if (Parcelable.class.isAssignableFrom(Presenter.class)) {
      bundle.putParcelable("presenter", (Parcelable) (Object) this.presenter);
    } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
      bundle.putSerializable("presenter", (Serializable) this.presenter);
    } else {
      throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    bundle.putString("category", this.category);
    bundle.putString("title", this.title);
    return bundle;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ToFeedbackAction)) {
      return false;
    }
    ToFeedbackAction toFeedbackInput = (ToFeedbackAction) obj;
    // The presenter is compared by reference, while category and title are compared null-safely
    // with Intrinsics.areEqual.
    if (this.presenter != toFeedbackInput.presenter) {
      return false;
    }
    if (!Intrinsics.areEqual(this.category, toFeedbackInput.category)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, toFeedbackInput.title)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // hashCode combines the title's hash with the result of BundleHelper.hashString, which is
    // seeded with presenter.hashCode() * 31. It dereferences title and presenter, so both must be
    // non-null.
    return this.title.hashCode() + BundleHelper.hashString(this.category, this.presenter.hashCode() * 31, 31);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ToFeedbackInput(presenter=");
    sb.append(this.presenter);
    sb.append(", category=");
    sb.append(this.category);
    sb.append(", title=");
    return sb.append(this.title).append(")").toString();
  }
}
