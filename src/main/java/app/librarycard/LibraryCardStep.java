package app.librarycard;

import y9.EnumEntries;
import app.util.Announcer;

/**
 * Step the card screen is in; ADD_CARD marks that a card was just added.
 */
public enum LibraryCardStep {
  INITIAL,
  ADD_CARD;

  private static final EnumEntries ENTRIES = Announcer.entriesOf(values());

  LibraryCardStep() {}
}
