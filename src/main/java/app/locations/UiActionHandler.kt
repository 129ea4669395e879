/*
 * Routes UI callbacks for several screens through one function object: invoke switches on mode,
 * casts first, second, third and the input to the types that branch expects, and runs that branch.
 * The branches handle a location popup menu, an RFID checkout tag read, a bitmap display, a status
 * label, a search dialog and several home screen clicks. Most home screen branches log analytics
 * before navigating, and the bib row branch logs only when the row has bib data. Each mode must be
 * paired with arguments of matching types, because a mismatch fails at the cast when the branch
 * runs. Mode 10 returns the joined message, and every other branch returns Unit.
 */
package app.locations

import binding.SearchFormBinding
import app.checkout2.CheckoutErrorRunnable
import app.checkout3.ToastMessage
import holders.RowHolder
import app.home.HomeSectionHolder
import app.home.HomeViewModel
import app.home.WebContentCardViewHolder
import media.BitmapUtils
import media.FeedbackUtils
import app.home.ToBibPageDirections
import app.search.SearchFragmentItemHandler
import app.strings2.AnalyticsMapper
import app.strings2.BibStringKey
import app.strings2.EventsStringKey
import app.strings2.HomeStringKey
import app.strings2.LocationStrings
import support.AccessibilityText
import app.library.support.AnalyticsTracker
import app.library.support.ConnectivityHelper
import app.library.support.ContentDescriptions
import support.ContentLoader
import app.library.support.HtmlUtils
import app.library.support.MenuItemUtils
import app.library.support.StringFormatter
import tags.AnalyticsEventTag
import tasks.DisplayTask
import utility.UtilityHolder
import com.selsanex.R
import app.home.AccountStatus
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsCard
import com.selsanex.core.datamodels.AnalyticsListCard
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.AnalyticsWebContent
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.BranchData
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSearchAction
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.ExploreFilterPreferences
import com.selsanex.core.datamodels.LibraryTagFormat
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import android.app.Dialog
import android.graphics.Bitmap
import android.nfc.Tag
import android.nfc.tech.NfcV
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import java.util.Locale

/**
 * Click and callback handlers for several screens; [mode] selects the handler and
 * [first], [second] and [third] hold the values it works on.
 */
class UiActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Each branch gives first, second, third and input its own meaning, and the casts are only
     * checked here. Passing a value of another type, or null where a non-null type is cast, fails
     * at the first cast that reads it.
     */
    override fun invoke(input: Any?): Any? {
        // Modes 0 to 10 have their own branches. Any other value, negative ones included, takes
        // the else branch, which expects a dialog, a search handler and a search form binding.
        return when (mode) {
            0 -> {
                // show edit/remove menu for preferred locations
                val fragment = first as PreferredLocationsFragment
                val context = fragment.requireContext()
                val anchor = second as ImageButton
                val viewModel = fragment.getPreferredLocationsViewModel()

                // This holder is handed to the click listener below, and the edit and remove
                // callbacks are stored in it after the menu is shown.
                val editHandler = UtilityHolder(10, false)
                val popupMenu = PopupMenu(context, anchor)
                // The menu has to be inflated first, because the two items below are looked up by
                // id in the inflated menu.
                popupMenu.inflate(R.menu.menu_edit_delete_location)

                val menu = popupMenu.menu
                val deleteItem = menu.findItem(R.id.menu_item_delete_location)
                // Item titles come from the view model's localized strings instead of the menu
                // resource, and each item is styled after its title is set.
                deleteItem.title = viewModel.getStringForKey(LocationStrings.REMOVE_LOCATION.key)
                MenuItemUtils.applyStyle(deleteItem, null)

                val editItem = menu.findItem(R.id.menu_item_edit_location)
                editItem.title = viewModel.getStringForKey(LocationStrings.EDIT_LOCATION.key)
                MenuItemUtils.applyStyle(editItem, null)

                popupMenu.setOnMenuItemClickListener(MenuItemClickListener(editHandler))
                popupMenu.show()

                val branch = third as BranchData
                // Callbacks 0 and 1 for the same branch go into first and second of the
                // editHandler the listener already holds. They are assigned in this same call,
                // right after show().
                editHandler.first = LocationActionCallback(fragment, branch, 0)
                editHandler.second = LocationActionCallback(fragment, branch, 1)

                return Unit
            }
            1 -> {
                // compare the read tag id with the expected one and check the item out
                val barcode = input as String
                val holder = first as RowHolder
                val holderId = holder.label as String
                // The comparison ignores case and uses Locale.ROOT, so the result does not depend
                // on the device language. For example, a read "04A1" and an expected "04a1"
                // compare equal.
                val equal = barcode.lowercase(Locale.ROOT) == holderId.lowercase(Locale.ROOT)
                val fragment = holder.owner as RFIDCheckoutFragment

                // A match between the read value and the row's label is reported as already
                // checked in. Nothing is sent to the tag on this path.
                if (equal) {
                    // show TAG already checked-in error
                    val viewModel = fragment.getViewModel()
                    viewModel.logTagEvent(AnalyticsEventTag.TAG_ALREADY_CHECKED_IN_ERROR)
                    // The error display is posted through runOnUiThread, so view work stays on the
                    // main thread whichever thread delivers the input.
                    fragment.requireActivity().runOnUiThread(CheckoutErrorRunnable(fragment, 4))
                } else {
                    val nfcV = second as NfcV
                    // Sends a fixed command and closes the connection right away, before any
                    // parsing. If the tag is lost, transceive throws and none of the steps below
                    // run.
                    val response = nfcV.transceive(byteArrayOf(2, 35, 0, 21))
                    nfcV.close()

                    val packetParser = UtilityHolder(28, false)
                    // The parser needs the tag format kept in the row's attachment. The parsed
                    // packet supplies the barcode and is later passed to the display task.
                    val tagPacket = packetParser.parse(response, holder.attachment as LibraryTagFormat)

                    // The row stores both the raw tag id and the parsed barcode before any
                    // feedback or UI update happens.
                    holder.tagId = (third as Tag).id
                    val tagValue = tagPacket.barcode
                    holder.barcode = tagValue

                    // give success feedback, log the scan, then update UI with parsed packet
                    FeedbackUtils.play(ToastMessage.CHECKOUT_SUCCESS, fragment.requireActivity())
                    val viewModel2 = fragment.getViewModel()
                    viewModel2.logTagEvent(AnalyticsEventTag.BARCODE_SCANNED, tagValue)
                    fragment.requireActivity().runOnUiThread(DisplayTask(7, fragment, tagPacket))
                }

                return Unit
            }
            2 -> {
                // home fragment: merge stored explore filters into the request, then open search results
                val fragment = first as HomeFragment
                val viewModel = fragment.getHomeViewModel()
                val id = second as String?
                val context = third as DashboardData
                // A null id becomes an empty title string.
                val filterTitle = id ?: ""
                val searchAction = context.searchAction
                // Without a search action there is no request to extend, so the branch returns
                // without navigating.
                if (searchAction == null) return Unit

                val request = searchAction.request
                val preferenceStorage = viewModel.sharedPreferences
                val storedPreferences = preferenceStorage.getPreferredExploreFilters()
                // If no explore filters were saved, a default ExploreFilterPreferences is
                // converted instead. The next line then falls back to an empty list if the
                // conversion yields null.
                val storedSearch = SearchFilterPreferences.from(storedPreferences ?: ExploreFilterPreferences())
                val storedFilters = storedSearch?.fields ?: emptyList()
                val requested = request.filterPreferences?.fields ?: emptyList()

                // Plain list concatenation puts the requested filters first and the stored ones
                // after, keeping duplicates. Requested [genre] and stored [format, genre] give
                // [genre, format, genre].
                val filtered = requested + storedFilters
                // The page title fills the view-all template, placing filterTitle under the format
                // key.
                val tag = AccessibilityText.formatString(viewModel, HomeStringKey.VIEW_ALL_NEW_CONTENT_PAGE_TITLE.key,
                    hashMapOf("format" to filterTitle))
                // copy keeps every other field of the request and replaces only the filter
                // preferences with the merged list.
                val newRequest = request.copy(filterPreferences = SearchFilterPreferences(filtered))
                fragment.navigateToSearch(DashboardSearchAction(tag, newRequest))
                return Unit
            }
            3 -> {
                // log the bib click and open the bib page
                val holder = first as HomeSectionHolder
                val owner = holder.owner as HomeFragment
                val bib = second as BibsData
                // The click is logged first, with the home accessibility title built from the
                // bib's label.
                AnalyticsTracker.trackBibClick(
                    AnalyticsScreenName.HOME,
                    owner.getHomeViewModel().getHomeAccessibilityTitle(bib.analyticsTitleAccessibilityLabel),
                    bib,
                    owner.getAnalyticsViewModel(),
                    owner.getSharedPreferenceStorage()
                )

                val flow = NavigationFlow.BIBS
                val title = BibStringKey.BIB_ABOUT_THIS_TITLE.key
                // A bib with no brief info or no id still navigates, using an empty bibId.
                val bibId = bib.briefInfo?.id ?: ""
                val args = Arguments(hashMapOf("bibId" to bibId))
                val direction = ToBibPageDirections.create(args, Presenter.HOME, flow, title)
                // Navigation uses the fragment passed in third, while analytics used the holder's
                // owner.
                HtmlUtils.navigate(third as HomeFragment, direction)
                return Unit
            }
            4 -> {
                // show the loaded bitmap with its content description, or the placeholder
                val bitmap = input as Bitmap
                // When BitmapUtils finds no content, the image view is hidden and the
                // RelativeLayout in the attachment is shown in its place.
                val hasContent = BitmapUtils.hasContent(bitmap)
                val holder = first as RowHolder
                if (!hasContent) {
                    (holder.imageView as ImageView).setVisibility(View.GONE)
                    (holder.attachment as RelativeLayout).setVisibility(View.VISIBLE)
                } else {
                    (holder.imageView as ImageView).setVisibility(View.VISIBLE)
                    (holder.attachment as RelativeLayout).setVisibility(View.GONE)
                    // Only bitmaps with content are cropped and shown.
                    val processed = BitmapUtils.crop(bitmap)
                    val img = holder.imageView as ImageView
                    img.setImageBitmap(processed)

                    val bib = second as BibsData
                    val fragment = third as HomeFragment
                    val childVm = fragment.getHomeViewModel()
                    // The current libraryState value is cast to a nullable map, so an unset state
                    // passes null to ContentDescriptions.build. A value of another type fails the
                    // cast.
                    val locationCode = fragment.getHomeViewModel().libraryState.value as Map<*, *>?
                    img.setContentDescription(ContentDescriptions.build(bib, childVm, locationCode))
                }
                return Unit
            }
            5 -> {
                // log the event click in a carousel and open the event page
                val holder = first as HomeSectionHolder
                val fragment = holder.owner as HomeFragment
                val viewModel = fragment.getHomeViewModel()
                val analytics = fragment.getAnalyticsViewModel()
                val storage = fragment.getSharedPreferenceStorage()
                val eventData = second as EventsData
                // The container describes a link card inside a carousel. It carries an
                // accessibility title only when the event has a label.
                val container = AnalyticsMapper.buildContainer(
                    UIContainerType.CAROUSEL,
                    eventData.analyticsTitleAccessibilityLabel?.let { viewModel.getAccessibilityText(it) },
                    UIComponentType.LINK_CARD,
                    null,
                    null,
                    24
                )
                val analyticsEvent = AnalyticsMapper.buildLibEvent(eventData)
                val customerId = analytics.session.customerId
                // A missing or zero customer id is reported as "1". Any other id is sent as its
                // decimal string, so 5012 becomes "5012".
                val customerIdentifier = if (customerId == null || customerId == 0L) {
                    "1"
                } else {
                    customerId.toString()
                }

                // Of the optional payloads, only the library event is filled. The screen context
                // comes from the analytics view model's last screen and title.
                val actionEvent = AnalyticsMapper.buildActionEvent(
                    AnalyticsActionEventOn.EVENT,
                    analytics.getProduct(),
                    analytics.getOrganization(),
                    container,
                    null,
                    analyticsEvent,
                    null,
                    null,
                    null,
                    null,
                    null,
                    analytics.lastScreen,
                    AnalyticsScreenName.HOME,
                    analytics.lastScreenTitle,
                    storage,
                    customerIdentifier,
                    4048
                )
                // The event is logged before navigating, so it is recorded even if the navigation
                // step fails.
                analytics.logEvent(actionEvent)

                val flow = NavigationFlow.EVENTS
                val title = EventsStringKey.EVENTS_TITLE.key
                val args = Arguments(hashMapOf("eventId" to eventData.eventID))
                (third as HomeFragment).navigateTo(flow, title, args)
                return Unit
            }
            6 -> {
                // open events page after sending analytics for this event
                val holder = first as HomeSectionHolder
                val fragment = holder.owner as HomeFragment
                val viewModel = fragment.getHomeViewModel()
                val analytics = fragment.getAnalyticsViewModel()
                val storage = fragment.getSharedPreferenceStorage()
                val eventData = second as EventsData
                // These steps are the same as in mode 5, except the container is built with no
                // container type.
                val container = AnalyticsMapper.buildContainer(
                    null,
                    eventData.analyticsTitleAccessibilityLabel?.let { viewModel.getAccessibilityText(it) },
                    UIComponentType.LINK_CARD,
                    null,
                    null,
                    24
                )
                val analyticsEvent = AnalyticsMapper.buildLibEvent(eventData)
                val customerId = analytics.session.customerId
                // The same customer id rule applies here: null or zero gives "1", and any other id
                // gives its decimal string.
                val customerIdentifier = if (customerId == null || customerId == 0L) {
                    "1"
                } else {
                    customerId.toString()
                }

                val actionEvent = AnalyticsMapper.buildActionEvent(
                    AnalyticsActionEventOn.EVENT,
                    analytics.getProduct(),
                    analytics.getOrganization(),
                    container,
                    null,
                    analyticsEvent,
                    null,
                    null,
                    null,
                    null,
                    null,
                    analytics.lastScreen,
                    AnalyticsScreenName.HOME,
                    analytics.lastScreenTitle,
                    storage,
                    customerIdentifier,
                    4048
                )
                analytics.logEvent(actionEvent)

                val flow = NavigationFlow.EVENTS
                val title = EventsStringKey.EVENTS_TITLE.key
                val args = Arguments(hashMapOf("eventId" to eventData.eventID))
                (third as HomeFragment).navigateTo(flow, title, args)
                return Unit
            }
            7 -> {
                // delegate bib click on shelf row to bib page navigation
                val rowItem = first as ShelfRowItem
                val bibData = rowItem.bibData
                // Analytics runs only when the row has bib data. Navigation below runs either way,
                // with an empty bibId when the bib data or its id is missing.
                if (bibData != null) {
                    val holder = third as HomeSectionHolder
                    val owner = holder.owner as HomeFragment
                    AnalyticsTracker.trackBibClick(
                        AnalyticsScreenName.HOME,
                        owner.getHomeViewModel().getHomeAccessibilityTitle(bibData.analyticsTitleAccessibilityLabel),
                        bibData,
                        owner.getAnalyticsViewModel(),
                        owner.getSharedPreferenceStorage()
                    )
                }

                val flow = NavigationFlow.BIBS
                val title = BibStringKey.BIB_ABOUT_THIS_TITLE.key
                val bibId = rowItem.bibData?.briefInfo?.id ?: ""
                val args = Arguments(hashMapOf("bibId" to bibId))
                val direction = ToBibPageDirections.create(args, Presenter.HOME, flow, title)
                // The fragment for navigation comes from second, while analytics used the owner of
                // the holder in third.
                HtmlUtils.navigate(second as HomeFragment, direction)
                return Unit
            }
            8 -> {
                // open staff list
                val staffList = first as StaffListData
                // Both the owner id and the list id are needed. If either is null, the branch
                // neither logs nor navigates.
                if (staffList.owner?.id != null && staffList.id != null) {
                    val holder = second as HomeSectionHolder
                    val fragment = holder.owner as HomeFragment
                    val viewModel = fragment.getHomeViewModel()
                    val analytics = fragment.getAnalyticsViewModel()
                    val storage = fragment.getSharedPreferenceStorage()
                    val container = AnalyticsMapper.buildContainer(
                        UIContainerType.CAROUSEL,
                        staffList.analyticsTitleAccessibilityLabel?.let { viewModel.getAccessibilityText(it) },
                        UIComponentType.LINK_CARD,
                        null,
                        null,
                        24
                    )
                    // For analytics, the list id goes through toLong before it becomes a string.
                    val staffAnalytics = AnalyticsListCard(
                        staffList.id?.let { it.toLong().toString() },
                        staffList.listType,
                        staffList.name,
                        staffList.visibility
                    )
                    val customerId = analytics.session.customerId
                    val customerIdentifier = if (customerId == null || customerId == 0L) {
                        "1"
                    } else {
                        customerId.toString()
                    }
                    // The event targets a list, so the list card is the only optional payload
                    // filled.
                    val actionEvent = AnalyticsMapper.buildActionEvent(
                        AnalyticsActionEventOn.LIST,
                        analytics.getProduct(),
                        analytics.getOrganization(),
                        container,
                        null,
                        null,
                        staffAnalytics,
                        null,
                        null,
                        null,
                        null,
                        analytics.lastScreen,
                        AnalyticsScreenName.HOME,
                        analytics.lastScreenTitle,
                        storage,
                        customerIdentifier,
                        4016
                    )
                    analytics.logEvent(actionEvent)

                    val flow = NavigationFlow.STAFF_LIST
                    val title = HomeStringKey.STAFF_LISTS.key
                    val ownerId = staffList.owner?.id
                    // The navigation arguments carry the owner id and list id as plain strings,
                    // both checked for null above.
                    val args = Arguments(hashMapOf("ownerUserId" to ownerId.toString(), "listId" to staffList.id.toString()))
                    (third as HomeFragment).navigateTo(flow, title, args)
                }
                return Unit
            }
            9 -> {
                // webcontent card click: log it, then open in-app or in the browser
                val holder = first as WebContentCardViewHolder
                val homeFragment = holder.homeFragment
                val card = second as Card

                val viewModel = homeFragment.getHomeViewModel()
                val analytics = homeFragment.getAnalyticsViewModel()
                val storage = homeFragment.getSharedPreferenceStorage()

                val container = AnalyticsMapper.buildContainer(
                    UIContainerType.CAROUSEL,
                    card.analyticsTitleAccessibilityLabel?.let { viewModel.getAccessibilityText(it) },
                    UIComponentType.LINK_CARD,
                    null,
                    null,
                    24
                )
                // Card analytics is always built. Web content analytics is built only when the
                // card carries web content, and is null otherwise.
                val cardAnalytics = AnalyticsCard(card.id.toString(), card.cardType, card.title.text)
                val webContentAnalytics = card.webContent?.let {
                    AnalyticsWebContent(it.webContentId.toString(), it.webContentTitle, it.webContentType)
                }

                val customerId = analytics.session.customerId
                val customerIdentifier = if (customerId == null || customerId == 0L) {
                    "1"
                } else {
                    customerId.toString()
                }

                val actionEvent = AnalyticsMapper.buildActionEvent(
                    AnalyticsActionEventOn.WEB_CONTENT,
                    analytics.getProduct(),
                    analytics.getOrganization(),
                    container,
                    null,
                    null,
                    null,
                    cardAnalytics,
                    null,
                    webContentAnalytics,
                    null,
                    analytics.lastScreen,
                    AnalyticsScreenName.HOME,
                    analytics.lastScreenTitle,
                    storage,
                    customerIdentifier,
                    3440
                )
                analytics.logEvent(actionEvent)

                val fragment = third as HomeFragment
                val baseUrl = fragment.getHomeViewModel().baseUrl.value as String?
                val uri = card.url
                // Opening anything needs both a base URL and a card URL. If either is null, the
                // click is only logged.
                if (baseUrl != null && uri != null) {
                    // An internal URL whose post type is not "Online Resource" opens the in-app
                    // web content page and returns early. That page is titled with the localized
                    // post type name.
                    if (ContentLoader.isInternalUrl(uri, baseUrl)) {
                        if (card.postType != "Online Resource") {
                            val typeString = fragment.getHomeViewModel()
                                .getString(WebContentPostType.Companion.titleFromValue(card.postType).key)
                            val flow = NavigationFlow.WEB_CONTENT
                            val presenter = Presenter.HOME
                            val args = Arguments(hashMapOf("url" to uri, "title" to typeString))
                            HtmlUtils.navigate(fragment, ToBibPageDirections.create(args, presenter, flow, ""))
                            return Unit
                        }
                    }
                    // This line is reached for external URLs and for internal URLs posted as
                    // "Online Resource".
                    ConnectivityHelper.openUrl(fragment.requireContext(), uri)
                }
                return Unit
            }
            10 -> {
                // join the localized label and the status text
                val status = input as AccountStatus
                val viewModel = first as HomeViewModel
                val labelKey = (second as HomeStringKey).key
                val label = viewModel.getString(labelKey)
                @Suppress("UNCHECKED_CAST")
                val helper = third as (AccountStatus) -> Any
                // third is a function that turns the status into a value. That value's toString
                // result is joined after the localized label.
                val value = helper(status)
                val message = StringFormatter.join(listOf(label, value.toString()))
                // This is the only branch whose result is the joined message rather than Unit.
                return message
            }
            else -> {
                // dismiss the dialog and pass the entered text on
                val dialog = first as Dialog
                // The dialog is dismissed before the text is read from the binding.
                dialog.dismiss()
                val binding = third as SearchFormBinding
                val input = binding.searchInput.text.toString()
                val callback = second as SearchFragmentItemHandler
                // The entered text is passed on as read, even when it is empty.
                callback.onSearch(input)
                return Unit
            }
        }
    }
}
