/*
 * Turns search results, library events and UI container details into analytics models, then
 * flattens them into one string-keyed parameter map for an AnalyticsEvent. The builders below
 * create the bib info, event and container models, and toAnalyticsEvent receives them. That
 * function always adds the page, user, product and organization fields, and adds the optional
 * models only for the action types that use them. Free-text values pass through truncate, so no
 * such field is longer than 100 characters.
 */
package app.strings2

import app.credentials.SharedPreferenceStorage
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsCard
import com.selsanex.core.datamodels.AnalyticsEvent
import com.selsanex.core.datamodels.AnalyticsEventNameOneOf
import com.selsanex.core.datamodels.AnalyticsLibEvent
import com.selsanex.core.datamodels.AnalyticsListCard
import com.selsanex.core.datamodels.AnalyticsMetadata
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsPromos
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.AnalyticsUIContainer
import com.selsanex.core.datamodels.AnalyticsWebContent
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.LibEventRegistrationType
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.core.datamodels.toMap

/**
 * Null stays null, and a value of up to 100 characters comes back unchanged. A 150-character title
 * keeps only its first 100 characters.
 */
fun truncate(value: String?): String? = value?.takeIf { it.length <= 100 } ?: value?.take(100)

/**
 * Fields are passed by position, and a missing part of the model gives null there. The metadata id
 * is not truncated, and the copy counts become decimal strings.
 */
fun toAnalyticsBibInfo(model: SearchBibData) = AnalyticsBibInfo(
    model.briefInfo?.metadataId,
    model.briefInfo?.groupKey?.let(::truncate),
    model.availability?.localisedStatus?.let(::truncate),
    model.availability?.heldCopies?.toString(),
    model.availability?.totalCopies?.toString(),
    model.briefInfo?.audiencesString?.let(::truncate),
    model.briefInfo?.format?.let(::truncate),
    model.briefInfo?.contentType?.let(::truncate),
    model.policy?.provider?.let(::truncate)
)

fun toAnalyticsEvent(
    on: AnalyticsActionEventOn,
    product: AnalyticsProduct,
    organization: AnalyticsOrganization,
    container: AnalyticsUIContainer? = null,
    bibInfo: AnalyticsBibInfo? = null,
    event: AnalyticsLibEvent? = null,
    listCard: AnalyticsListCard? = null,
    card: AnalyticsCard? = null,
    promos: AnalyticsPromos? = null,
    webContent: AnalyticsWebContent? = null,
    metadata: AnalyticsMetadata? = null,
    from: AnalyticsScreenName,
    to: AnalyticsScreenName,
    pagePath: String,
    sharedPreferenceStorage: SharedPreferenceStorage,
    engagement: String
): AnalyticsEvent {
    // An engagement of "0" is sent as "1", and any other value is sent as given. The referrer is
    // the source screen's path with a leading "/", and the title comes from the destination
    // screen.
    val params = mutableMapOf<String, String?>(
        "engagement_time_msec" to (if (engagement == "0") "1" else engagement),
        "user_type" to sharedPreferenceStorage.userType,
        "page_location" to pagePath,
        "page_referrer" to "/" + from.pageLocationPath(),
        "page_title" to to.title
    )
    // Each merge replaces earlier entries with the same key, so models merged later win on a
    // clash.
    params += product.toMap()
    params += organization.toMap()
    container?.toMap()?.let(params::putAll)
    // Each action type includes only its own optional models, and models passed for other actions
    // are dropped. For example, bibInfo given with LISTS_ADD_TO never reaches the map.
    when (on) {
        AnalyticsActionEventOn.ADD_TO_SHELF -> {
            bibInfo?.toMap()?.let(params::putAll)
            metadata?.toMap()?.let(params::putAll)
        }
        AnalyticsActionEventOn.LISTS_ADD_TO -> listCard?.toMap()?.let(params::putAll)
        AnalyticsActionEventOn.CONTENT_SWIPE_CAROUSEL -> {
            card?.toMap()?.let(params::putAll)
            webContent?.toMap()?.let(params::putAll)
        }
        AnalyticsActionEventOn.SFL -> {
            // This is set before bibInfo is merged, so a bibInfo entry with the same key would
            // replace it.
            params["content_collection_type"] = "shelf_for_later"
            bibInfo?.toMap()?.let(params::putAll)
        }
        AnalyticsActionEventOn.DETAILS_CTA_PRESSED -> event?.toMap()?.let(params::putAll)
        AnalyticsActionEventOn.PROMO_CARD_SWIPE,
        AnalyticsActionEventOn.PROMO_CARD_DISMISS_BUTTON,
        AnalyticsActionEventOn.PROMO_CARD_LEFT_ICON,
        AnalyticsActionEventOn.PROMO_CARD_SWIPE_UP,
        AnalyticsActionEventOn.PROMO_CARD_SWIPE_DOWN,
        AnalyticsActionEventOn.PROMO_CARD_SWIPE_LEFT -> {
            promos?.toMap()?.let(params::putAll)
            card?.toMap()?.let(params::putAll)
        }
        else -> Unit
    }
    // Only SFL is reported as a collection add, and every other action, including unlisted ones,
    // is reported as a content click.
    return when (on) {
        AnalyticsActionEventOn.SFL -> AnalyticsEvent(AnalyticsEventNameOneOf.BC_CONTENT_COLLECTION_ADD.toString(), params)
        else -> AnalyticsEvent(AnalyticsEventNameOneOf.BC_CONTENT_CLICK.toString(), params)
    }
}

/**
 * A virtual event reports "online" in place of its branch, and a null isVirtual counts as not
 * virtual. A null waitlist flag is passed as false.
 */
fun toAnalyticsLibEvent(event: EventsData) = AnalyticsLibEvent(
    event.eventID,
    event.title?.let(::truncate),
    if (event.isVirtual == true) "online" else event.branchId,
    event.seriesTitle?.let(::truncate),
    event.seriesId,
    LibEventRegistrationType.getType(
        event.seriesRegistrationProvider,
        event.seriesWaitlistEnabled ?: false
    ),
    event.seriesRegistrationCap?.toString(),
    event.numberRegistered?.toString()
)

/**
 * Only the container position is truncated, and the shelf name and name pass through unchanged.
 */
fun toAnalyticsUIContainer(
    containerName: UIContainerType? = null,
    containerPosition: String? = null,
    componentType: UIComponentType,
    shelfName: String? = null,
    name: String? = null
): AnalyticsUIContainer = AnalyticsUIContainer(
    containerName?.value,
    containerPosition?.let(::truncate),
    componentType.value,
    shelfName,
    name
)
