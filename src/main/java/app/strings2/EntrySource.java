package app.strings2;

/**
 * Where a screen was opened from, as the page-view analytics tell it (the entry-point enums).
 */
public interface EntrySource {
}
