/*
 * Tracks whether the cards dialog waits for a newly added card.
 */
package librarycard

/** Where the cards dialog stands: [ADD_CARD] while a card just added is awaited, to show its page. */
enum class LibraryCardState {
    INITIAL,
    ADD_CARD,
}
