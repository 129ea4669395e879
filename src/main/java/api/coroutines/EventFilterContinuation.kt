/*
 * Builds a bibService.searchEvents call from the optional event filter and explore filter
 * preferences and returns the result. Any filter whose preference object or field is null is
 * passed to the service as null.
 */
package api.coroutines

import app.errors.LoginRepository
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.ExploreFilterPreferences
import util.joinToParameter

/** 按活动过滤条件与探索过滤条件搜索活动的挂起任务。 */
class EventFilterContinuation(
    private val preferences: EventsFilterPreferences?,
    private val api: LoginRepository,
    private val explorePreferences: ExploreFilterPreferences?
) {
    /**
     * options 中的 FEATURED 使 explicitOnlyFeatured 为 true，CANCELLED 使 prohibitedCancelled 为 false；
     * 未出现时两者均为 null。
     */
    suspend operator fun invoke(): Any? {
        var explicitOnlyFeatured: Boolean? = null
        var prohibitedCancelled: Boolean? = null
        // Each flag stays null unless an option matches it, and a repeated option only sets the
        // same value again.
        preferences?.options?.forEach { option -> if (option == "FEATURED") explicitOnlyFeatured = true; if (option == "CANCELLED") prohibitedCancelled = false }
        val bibService = api.bibService
        // Event types, audiences and locations are joined with joinToParameter only when present,
        // so a null list is passed on as null.
        val eventTypes = preferences?.eventTypes?.let { joinToParameter(it) }
        val audiences = preferences?.audiences?.let { joinToParameter(it) }
        val locations = preferences?.locations?.let { joinToParameter(it) }
        val languages = explorePreferences?.audiences
        val genres = explorePreferences?.languages
        val genres2 = explorePreferences?.genres
        return bibService.searchEvents(eventTypes, audiences, locations, languages, genres, genres2, explicitOnlyFeatured, prohibitedCancelled)
    }
}
