/*
 * Keeps the stored library cards in step with log-ins through CardsStorage, looking cards up by
 * barcode. Both validateAccount and loadAccount look the card up first. A known card is updated in
 * place; a new card is saved with the first ThemeColor that no stored card uses. Before either
 * write, handleResult clears the current default card unless the result asks to keep it.
 * validateAccount leaves the written card active, while loadAccount adds a new card as inactive.
 */
package app.accountswitch

import app.cards.CardsStorage
import app.strings2.ThemeColor
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import n6.ResultModel

/**
 * The stored library cards as log-in sees them (the card role of MultiRoleWrapper kind 13): a
 * log-in adds or refreshes its card, at most 8 are kept, and one is active (the default card).
 */
class LibraryCardAccounts(private val cards: CardsStorage) {

    /**
     * Returns false only when the barcode is new and 8 or more cards are already stored. In that
     * case nothing is written and the default flag is not cleared either.
     */
    suspend fun validateAccount(login: LoginRequest): Boolean {
        // A null barcode is looked up as an empty string.
        val savedCard = cards.fetchByKey(login.sessionData.preferredAccount.barcode ?: "")
        // A known card is refreshed and made active, and it does not count against the limit.
        if (savedCard != null) {
            // Clearing runs before the update. If the card being refreshed was the cleared
            // default, updateCard then sets its flag back to true.
            handleResult(login)
            updateCard(savedCard, login, true)
            return true
        }
        // With 7 cards stored a new card is still added, making 8. With 8 stored, the call falls
        // through to false.
        if (cards.loadLibraryCards().size < 8) {
            // The previous active card is cleared first, unless the login asks to keep it.
            handleResult(login)
            add(login, true)
            return true
        }
        return false
    }

    /** Stores a new card of a log-in as inactive (a stored one keeps its flag); true only when it was not stored before. */
    suspend fun loadAccount(login: LoginRequest): Boolean {
        handleResult(login)
        val savedCard = cards.fetchByKey(login.sessionData.preferredAccount.barcode ?: "")
        return if (savedCard != null) {
            // Passing the card's own isDefault leaves its active flag unchanged.
            updateCard(savedCard, login, savedCard.isDefault)
            false
        } else {
            add(login, false)
            true
        }
    }

    /** The active card is cleared unless the log-in asked to keep it. */
    suspend fun handleResult(result: ResultModel) {
        // Only a LoginRequest or an ErrorState can keep the existing default card, through its
        // isMultiAccount flag. Any other ResultModel clears it.
        val keepExisting = when (result) {
            is LoginRequest -> result.isMultiAccount
            is ErrorState -> result.isMultiAccount
            else -> false
        }
        if (!keepExisting) refreshCard()
    }

    /** The active card is no longer active. */
    suspend fun refreshCard() {
        // When the storage returns null there is no card to clear, and the method returns without
        // writing anything.
        val card = cards.fetchInBackground() ?: return
        card.isDefault = false
        cards.updateInBackground(card)
    }

    // The new card takes the first colour no stored card has.
    private suspend fun add(login: LoginRequest, isActive: Boolean) {
        val used = cards.loadLibraryCards().map { it.assignedColor }
        // Example: if the first two colours are already used, the card gets the third. Once every
        // colour is taken, the first colour is reused.
        val color = ThemeColor.values().firstOrNull { it.value !in used } ?: ThemeColor.values().first()
        val session = login.sessionData
        val account = session.preferredAccount
        // The barcode is stored as an empty string when null, which matches the key the lookups
        // use.
        cards.saveLibraryCard(LibraryCard(0, account.id, account.libId, account.barcode ?: "", login.username, login.password,
            session.userDisplayName, account.expiryDate, isActive, color.value, session.avatarUrl, session.homeLibrarySubdomain))
    }

    /**
     * The storage write is launched and not awaited. So when validateAccount returns true for a
     * known card, the write may still be pending.
     */
    private fun updateCard(card: LibraryCard, login: LoginRequest, isActive: Boolean) {
        card.isDefault = isActive
        card.usernameKey = login.username
        card.passwordKey = login.password
        card.expiryDate = login.sessionData.preferredAccount.expiryDate
        card.homeLibrarySubdomain = login.sessionData.homeLibrarySubdomain
        // The update is launched and not awaited, as in the card role it comes from.
        GlobalScope.launch { cards.updateInBackground(card) }
    }
}
