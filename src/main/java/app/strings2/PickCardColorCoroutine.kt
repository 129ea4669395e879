/*
 * Finds the first entry in cardColors whose value is not yet assigned to a stored card and passes
 * it to the callback, or null once every colour is taken.
 */
package app.strings2

import app.cards.CardCreator
import app.database.adapters.LibraryCardDao
import app.delegate.DelegateHolder
import app.repository.LibraryRepository

suspend fun LibraryRepository.pickCardColor(onCardSelected: CardCreator) {
    val assignedColors = (cardsDataSource as DelegateHolder<LibraryCardDao>).delegate.getAssignedColors()
    val notAssignedColor = cardColors.firstOrNull { !assignedColors.contains(it.value) }
    onCardSelected(notAssignedColor)
}
