/*
 * Names two library card screen steps, INITIAL and ADD_CARD, with cached entries.
 */
package app.librarycard;

import kotlin.enums.EnumEntries;

public enum LibraryCardStep {
  INITIAL,
  ADD_CARD;

  private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  LibraryCardStep() {}
}
