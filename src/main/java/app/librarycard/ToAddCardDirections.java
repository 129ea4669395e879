/*
 * Describes the navigation action to the add-card screen, carrying a Presenter and a
 * NavigationTransition. getArguments packs them under the keys presenter and from for the
 * navigation library, and equality and hashing use both values so equal directions compare alike.
 */
package app.librarycard;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToAddCardDirections implements NavDirections {
  public final Presenter presenter;
  public final NavigationTransition transition;

  public ToAddCardDirections(Presenter presenter, NavigationTransition transition) {
    this.presenter = presenter;
    this.transition = transition;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    boolean isAssignableFrom = Parcelable.class.isAssignableFrom(Presenter.class);
    Presenter presenter = this.presenter;
    // Parcelable is preferred over Serializable when a type is both.
    if (isAssignableFrom) {
      bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
    } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
      bundle.putSerializable("presenter", presenter);
    } else {
      throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    boolean isAssignableFrom2 = Parcelable.class.isAssignableFrom(NavigationTransition.class);
    NavigationTransition navigationTransition = this.transition;
    // Unlike the presenter, the transition is simply left out of the bundle when its type is
    // neither Parcelable nor Serializable.
    if (isAssignableFrom2) {
      bundle.putParcelable("from", (Parcelable) (Object) navigationTransition);
    } else if (Serializable.class.isAssignableFrom(NavigationTransition.class)) {
      bundle.putSerializable("from", navigationTransition);
    }
    return bundle;
  }

  @Override
  public final int getActionId() {
    // The fixed action id NavController looks up in the navigation graph; it must match the
    // graph's action for this destination.
    return 2131362756;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ToAddCardDirections)) {
      return false;
    }
    ToAddCardDirections addCardDirections = (ToAddCardDirections) other;
    return this.presenter == addCardDirections.presenter && this.transition == addCardDirections.transition;
  }

  @Override
  public final int hashCode() {
    // Thirty-one times the presenter hash plus the transition hash, consistent with equals over
    // both fields.
    return this.transition.hashCode() + (this.presenter.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "ToAddCard(presenter=" + this.presenter + ", from=" + this.transition + ")";
  }
}
