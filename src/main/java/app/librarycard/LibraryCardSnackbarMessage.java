/*
 * Models a library card event that shows one message as a snackbar, with equality and hashing over
 * that message alone.
 */
package app.librarycard;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogMessage;

public final class LibraryCardSnackbarMessage extends LibraryCardEvent {
  public final DialogMessage message;

  public LibraryCardSnackbarMessage(DialogMessage dialogMessage) {
    super();
    this.message = dialogMessage;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LibraryCardSnackbarMessage)) {
      return false;
    }
    return Intrinsics.areEqual(this.message, ((LibraryCardSnackbarMessage) other).message);
  }

  @Override
  public final int hashCode() {
    return this.message.hashCode();
  }

  @Override
  public final String toString() {
    // The text names the event kind, as in Snackbar(message=...), matching the Dialog(...) form of
    // the dialog event.
    return "Snackbar(message=" + this.message + ")";
  }
}
