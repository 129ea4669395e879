/*
 * Builds and logs an analytics action event for a tapped title. The bib's details and a link-card
 * container go through AnalyticsMapper into a single event, which the analytics view model then
 * logs.
 */
package app.library.support

import app.account.AnalyticsViewModel
import app.credentials.SharedPreferenceStorage
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import R2.AnalyticsMapper

/** Analytics events the screens log for what the patron taps. */
object AnalyticsTracker {
    /** Logs a tap on [bib] in the section titled [sectionTitle] of [screen], as an action on the title. */
    @JvmStatic
    fun trackBibSelection(
        screen: AnalyticsScreenName,
        sectionTitle: String?,
        bib: BibsData,
        analytics: AnalyticsViewModel,
        preferences: SharedPreferenceStorage
    ) {
        val info = bib.briefInfo
        // The brief info's id wins, and the bib's own id is the fallback when there is no brief
        // info or it has no id; the other fields stay null without brief info.
        val bibInfo = AnalyticsBibInfo(info?.id ?: bib.id, info?.metadataId, info?.title, info?.format)
        val container = AnalyticsMapper.uiContainer(UIContainerType.ITEM, sectionTitle, UIComponentType.LINK_CARD, info?.title)
        // Positional arguments: the nulls leave those fields unset, while the stored encodedId,
        // the screen and the current searchId are carried along.
        val event = AnalyticsMapper.actionEvent(
            AnalyticsActionEventOn.BIB, analytics.analyticsProduct(), analytics.analyticsOrganization(), container, bibInfo,
            null, null, null, preferences.encodedId, null, null, screen, null, null, analytics.searchId, null
        )
        analytics.logEvent(event)
    }
}
