/*
 * Abstract base for the events raised when a card switch fails, with one shared accessor for their
 * message text.
 */
package app.librarycard;

/**
 * What the library card screens show after a card switch fails: a dialog about the card
 * (LibraryCardDialogMessage) or a snackbar (LibraryCardSnackbarMessage).
 */
public abstract class LibraryCardEvent {

    /** The text shown for the event: the description of its dialog's or snackbar's message. */
    public String getFriendlyMessage() {
        // Takes the message field of whichever of the two known subclasses this is; any other
        // subclass gives null.
        app.dialog.DialogMessage message = this instanceof LibraryCardDialogMessage ? ((LibraryCardDialogMessage) this).message
                : this instanceof LibraryCardSnackbarMessage ? ((LibraryCardSnackbarMessage) this).message : null;
        // A null message, or an unknown subclass, returns null, so callers must accept null text.
        return message == null ? null : message.description;
    }
}
