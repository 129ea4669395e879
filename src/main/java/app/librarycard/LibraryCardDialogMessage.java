/*
 * Models a library card event that asks for a dialog about one card, holding the dialog text and
 * the card it concerns, with value equality over both fields.
 */
package app.librarycard;

import com.selsanex.database.entities.LibraryCard;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogMessage;

public final class LibraryCardDialogMessage extends LibraryCardEvent {
  public final DialogMessage message;
  public final LibraryCard libraryCard;

  public LibraryCardDialogMessage(DialogMessage dialogMessage, LibraryCard libraryCard) {
    super();
    // Only the card is null-checked; the message is stored as given.
    Intrinsics.checkNotNullParameter(libraryCard, "libraryCard");
    this.message = dialogMessage;
    this.libraryCard = libraryCard;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LibraryCardDialogMessage)) {
      return false;
    }
    LibraryCardDialogMessage libraryCardDialogMessage = (LibraryCardDialogMessage) other;
    return Intrinsics.areEqual(this.message, libraryCardDialogMessage.message) && Intrinsics.areEqual(this.libraryCard, libraryCardDialogMessage.libraryCard);
  }

  @Override
  public final int hashCode() {
    // Combines the fields as 31 times the message hash plus the card hash, matching equals so
    // equal events hash alike.
    return this.libraryCard.hashCode() + (this.message.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "Dialog(message=" + this.message + ", libraryCard=" + this.libraryCard + ")";
  }
}
