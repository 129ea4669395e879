/*
 * Reads and holds the library card screen's navigation argument, a single required Presenter, and
 * maps it to a variant. fromBundle rejects a bundle that lacks the key or holds null, and
 * equality, hashing and text all rest on that one presenter.
 */
package app.librarycard;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import androidx.datastore.preferences.protobuf.X_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import librarycard.LibraryCardVariant;

public final class LibraryCardFragmentArgs implements NavArgs {
  public final Presenter presenter;

  public LibraryCardFragmentArgs(Presenter presenter) {
    this.presenter = presenter;
  }

  public static final LibraryCardFragmentArgs fromBundle(Bundle bundle) {
    Presenter presenter;
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // The class loader is set before reading so a Parcelable or Serializable value can be rebuilt
    // from the bundle.
    bundle.setClassLoader(LibraryCardFragmentArgs.class.getClassLoader());
    // A missing key fails with IllegalArgumentException since the argument has no default value.
    if (!bundle.containsKey("presenter")) {
      throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
    }
    Class cls = Presenter.class;
    // Presenter is an enum, as the switch in getVariant shows, and enums are Serializable, so enum
    // values pass this check.
    if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
      Object obj = bundle.get("presenter");
      if (obj == null) {
        throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
      }
      presenter = (Presenter) obj;
    } else {
      throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return new LibraryCardFragmentArgs(presenter);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LibraryCardFragmentArgs)) {
      return false;
    }
    // Reference comparison suffices because each enum constant is a single instance.
    return this.presenter == ((LibraryCardFragmentArgs) other).presenter;
  }

  @Override
  public final int hashCode() {
    return this.presenter.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("LibraryCardFragmentArgs(presenter=");
    return X_2.o(sb, this.presenter, ")");
  }

  /** The opening screen as the dialog's analytics tell it: home, settings or unregister; any other gives null. */
  public final LibraryCardVariant getVariant() {
    switch (this.presenter) {
      case HOME:
        return LibraryCardVariant.ACCOUNT;
      case SETTINGS:
        return LibraryCardVariant.FAVOURITE;
      case UNREGISTER:
        return LibraryCardVariant.TERMS_AGREEMENT;
      default:
        return null;
    }
  }
}
