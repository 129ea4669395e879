/*
 * Turns search data, UI containers and action details into analytics models through static
 * builders that Java can call directly. Enum arguments enter the models by their value strings.
 * actionEvent flattens its arguments into one map of snake_case parameters under the event name
 * "action". Every key is always present, and a missing container, bib, metadata or screen leaves
 * its keys with null values. Screens become paths with a leading slash, so a screen whose
 * pageLocationPath is "search" gives "/search".
 */
package R2

import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsEvent
import com.selsanex.core.datamodels.AnalyticsMetadata
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.AnalyticsUIContainer
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType

/** Builds the analytics models of the patron's actions (GA4 event parameters). */
object AnalyticsMapper {
    /** The error shown when the app account can't be unregistered while it is tied to its library cards (a strings key). */
    const val deleteAccountErrorWithConnectedCard = "deleteAccountErrorWithConnectedCard"

    /**
     * Copies the id, title and format straight from the bib; the metadata id comes from its brief
     * info and is null when that is absent.
     */
    @JvmStatic
    fun bibInfo(bib: SearchBibData): AnalyticsBibInfo =
        AnalyticsBibInfo(bib.id, bib.briefInfo?.metadataId, bib.title, bib.format)

    /**
     * Stores the container and component types by their value strings, keeps the title and label
     * as given, and always leaves the fifth field null.
     */
    @JvmStatic
    fun uiContainer(type: UIContainerType, title: String?, componentType: UIComponentType, componentLabel: String?): AnalyticsUIContainer =
        AnalyticsUIContainer(type.value, title, componentType.value, componentLabel, null)

    /** An "action" event: what was acted on, where, from which screen to which, in which search. */
    @JvmStatic
    fun actionEvent(
        on: AnalyticsActionEventOn,
        product: AnalyticsProduct,
        organization: AnalyticsOrganization,
        container: AnalyticsUIContainer?,
        bibInfo: AnalyticsBibInfo?,
        card: Any?,
        promo: Any?,
        webContent: Any?,
        user: Any?,
        records: Any?,
        metadata: AnalyticsMetadata?,
        from: AnalyticsScreenName?,
        to: AnalyticsScreenName?,
        searchTerm: String?,
        searchId: String?,
        pageNumber: String?
    ): AnalyticsEvent = AnalyticsEvent(
        eventName = "action",
        data = mapOf(
            "action_on" to on.value,
            "product_id" to product.id,
            "product_version" to product.version,
            "subdomain" to organization.subdomain,
            "ui_container_type" to container?.type,
            "ui_container_title" to container?.title,
            "ui_component_type" to container?.componentType,
            "ui_component_label" to container?.componentLabel,
            "bib_id" to bibInfo?.id,
            "bib_metadata_id" to bibInfo?.metadataId,
            "bib_title" to bibInfo?.title,
            "bib_format" to bibInfo?.format,
            "metadata_category_type" to metadata?.categoryType,
            "metadata_value" to metadata?.value,
            "page_referrer" to from?.let { "/" + it.pageLocationPath() },
            "page_location" to to?.let { "/" + it.pageLocationPath() },
            "search_term" to searchTerm,
            "search_id" to searchId,
            "page_number" to pageNumber
        )
    )
}
