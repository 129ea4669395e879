/*
 * Names the cards dialog's three possible openers, each with a fixed ordinal.
 */
package librarycard

/** Which screen opened the cards dialog, as its analytics tell it: home, settings or unregister. */
enum class LibraryCardVariant {
    ACCOUNT,
    FAVOURITE,
    TERMS_AGREEMENT,
}
