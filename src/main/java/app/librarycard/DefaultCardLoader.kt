/*
 * Fills the view model's card list from storage, then selects the first card marked default, or
 * null when none is.
 */
package app.librarycard

class DefaultCardLoader(private val viewModel: LibraryCardViewModel) {

    suspend fun load() {
        viewModel.mutableCards.value = viewModel.cardsStorage.fetchDetails()
        viewModel.selectedCard = viewModel.cards.value?.find { it.isDefault }
    }

}
