/*
 * Holds the card page's card and a shown flag in a ViewModel, so they survive configuration
 * changes.
 */
package app.librarycard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selsanex.database.entities.LibraryCard

/**
 * The card page's own state, kept across configuration changes: the page's card (its
 * "libraryCard" argument) and whether the page has been shown once.
 */
class CardViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Read once at construction from the saved state; null if the "libraryCard" argument is
     * absent.
     */
    val selectedCard: LibraryCard? = savedStateHandle["libraryCard"]
    /**
     * Held only in memory, not in the handle, so it survives configuration changes but is false
     * again after process death.
     */
    var hasShown = false
}
