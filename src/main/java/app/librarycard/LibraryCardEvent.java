package app.librarycard;

/**
 * What the library card screens show after a card switch fails: a dialog about the card
 * (LibraryCardDialogMessage) or a snackbar (LibraryCardSnackbarMessage).
 */
public abstract class LibraryCardEvent {
}
