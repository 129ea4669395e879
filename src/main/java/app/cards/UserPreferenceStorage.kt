/*
 * Filters are written with a plain call and read back by suspending.
 */
package app.cards

import com.selsanex.core.datamodels.ExploreFilterPreferences

/** The signed-in patron's explore filters, kept in the card database. */
interface UserPreferenceStorage {
    fun saveFilterPreferences(preferences: ExploreFilterPreferences)

    suspend fun loadExploreFilterPreferences(): ExploreFilterPreferences
}
