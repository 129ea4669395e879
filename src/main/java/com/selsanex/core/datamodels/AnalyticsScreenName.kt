/*
 * Enumerates the app's screens and maps each one to a readable title and to a slash-separated page
 * path. The path can depend on how the screen was reached, passed as an EntrySource, and, for
 * location details, on an id. The screenName property calls pageLocationPath with no arguments, so
 * it always takes the default branches and adds a leading slash. Both mappings are when
 * expressions with no else branch, so a new constant will not compile until both give it a case.
 */
package com.selsanex.core.datamodels

import app.strings2.AccountEntryPoint
import app.strings2.EntrySource
import app.strings2.LibraryCardEntryPoint
import app.strings2.LoginEntryPoint
import java.util.Locale

/**
 * The order of the constants fixes ordinal and values() order only; the title and path mappings
 * match by constant, so reordering them changes neither.
 */
enum class AnalyticsScreenName {
    LOGIN,
    FORGOT_PIN,
    NO_CARD,
    ONBOARD,
    ADD_CARD,
    HOME,
    SEARCH,
    SEARCH_BARCODE,
    LOCATIONS,
    LOCATION_DETAILS,
    BORROWING,
    SHELVES,
    LIBRARY_CARDS,
    LIBRARY_MESSAGES,
    LIBRARY_MESSAGE_DETAILS,
    FORGOT_PIN_SUCCESS,
    ABOUT_THIS_APP,
    UNREGISTER,
    SHARE_FEEDBACK,
    PREFERRED_LOCATIONS,
    CHECKOUT,
    CHECKOUT_HELP,
    RFID_CHECKOUT,
    SETTINGS,
    LOGIN_BARCODE,
    SAVED_SEARCHES,
    LOCATION_SELECTION,
    APP_VERSION,
    CUSTOMIZE,
    FEEDBACK_SUBMIT,
    FEEDBACK_FINISH,
    MANUAL_BARCODE_SEARCH,
    CHECKEDOUT_LIST,
    CHECKEDOUT_FINISH,
    CHECKOUT_ERROR,
    RFID_HELP,
    SPLASH,
    REGISTRATION,
    ONLINE_RESOURCES,
    NEWS,
    BLOGS,
    NONE;

    /**
     * Covers every constant, in an order different from the declaration. NONE maps to an empty
     * string.
     */
    val title: String get() {
        return when (this) {
            LOGIN -> "Log in"
            FORGOT_PIN -> "Forgot pin"
            NO_CARD -> "No Card"
            ONBOARD -> "Onboarding"
            ADD_CARD -> "Add a Card"
            HOME -> "Home"
            SEARCH -> "Search"
            SEARCH_BARCODE -> "Search by Barcode"
            LOCATIONS -> "Locations"
            LOCATION_DETAILS -> "Location Details"
            BORROWING -> "My Borrowing"
            SHELVES -> "My Shelves"
            LIBRARY_CARDS -> "My Library Cards"
            LIBRARY_MESSAGES -> "Library Messages"
            LIBRARY_MESSAGE_DETAILS -> "Library Message details"
            ABOUT_THIS_APP -> "About this App"
            UNREGISTER -> "Unregister my account"
            SHARE_FEEDBACK -> "Share Feedback"
            PREFERRED_LOCATIONS -> "Preferred Locations"
            CHECKOUT -> "Barcode Scan - Checkout"
            SETTINGS -> "My Settings"
            LOGIN_BARCODE -> "Barcode Scan - Login"
            SAVED_SEARCHES -> "Saved Searches"
            LOCATION_SELECTION -> "Choose Location"
            APP_VERSION -> "App Version"
            CUSTOMIZE -> "Customize home screen"
            MANUAL_BARCODE_SEARCH -> "Enter Item Barcode"
            CHECKEDOUT_LIST -> "Items Checked Out"
            CHECKEDOUT_FINISH -> "Finished Checkout"
            CHECKOUT_ERROR -> "Checkout Error"
            RFID_HELP -> "RFID - Help"
            SPLASH -> "Splash"
            REGISTRATION -> "Register"
            FORGOT_PIN_SUCCESS -> "Forgot pin success"
            ONLINE_RESOURCES -> "Online resources"
            NEWS -> "News"
            BLOGS -> "Blog posts"
            NONE -> ""
            CHECKOUT_HELP -> "Checkout - Help"
            RFID_CHECKOUT -> "RFID - Checkout"
            FEEDBACK_SUBMIT -> "Submit feedback"
            FEEDBACK_FINISH -> "Finish feedback"
        }
    }

    /** The path a page view of this screen records (AnalyticsViewModel's current page path). */
    val screenName: String get() = "/" + pageLocationPath()

    /**
     * Returns the path without a leading slash. Only LOGIN, NO_CARD, LIBRARY_CARDS and
     * LOGIN_BARCODE read transition, and only LOCATION_DETAILS reads id; all other screens ignore
     * both. A null or unmatched transition falls to that screen's else branch.
     */
    fun pageLocationPath(
        transition: EntrySource? = null,
        id: String? = null
    ): String {
        return when (this) {
            LOGIN -> {
                // For example, LOGIN with FROM_LIBRARY_CARDS gives "librarycards/login"; a null
                // transition gives "login".
                when (transition) {
                    LibraryCardEntryPoint.FROM_ONBOARDING -> "onboarding/login"
                    LibraryCardEntryPoint.FROM_LIBRARY_CARDS -> "librarycards/login"
                    else -> "login"
                }
            }

            // These two screens share one path and differ only in title.
            FORGOT_PIN_SUCCESS, FORGOT_PIN -> "login/forgotpin"

            NO_CARD -> {
                // NO_CARD matches against a LoginEntryPoint value, whereas LOGIN matches against
                // LibraryCardEntryPoint values.
                when (transition) {
                    LoginEntryPoint.FROM_ONBOARDING -> "onboarding/nocard"
                    else -> "login/nocard"
                }
            }

            ONBOARD -> "onboarding"
            // An empty path, so the screenName of ADD_CARD is just "/".
            ADD_CARD -> ""
            HOME -> "home"
            SEARCH -> "search"
            SEARCH_BARCODE -> "search/scan"
            LOCATIONS -> "locations"
            // For example, id "42" gives "locations/42". A null id gives "locations/details",
            // which is always what screenName returns for this screen.
            LOCATION_DETAILS -> "locations/${id ?: "details"}"
            BORROWING -> "borrowing"
            SHELVES -> "shelves"
            LIBRARY_CARDS -> {
                // Matches AccountEntryPoint values; for example, FROM_UNREGISTER gives
                // "settings/unregister/librarycards".
                when (transition) {
                    AccountEntryPoint.FROM_SETTINGS -> "settings/librarycards"
                    AccountEntryPoint.FROM_UNREGISTER -> "settings/unregister/librarycards"
                    else -> "librarycards"
                }
            }

            LIBRARY_MESSAGES -> "librarymessages"
            LIBRARY_MESSAGE_DETAILS -> "librarymessages/details"
            ABOUT_THIS_APP -> "settings/about"
            UNREGISTER -> "settings/about/unregister"
            SHARE_FEEDBACK -> "settings/feedback"
            PREFERRED_LOCATIONS -> "settings/preferredlocations"
            // Camera and RFID checkout record the same path.
            CHECKOUT, RFID_CHECKOUT -> "checkout/scan"
            // An empty path, so its screenName is "/", the same as ADD_CARD and NONE.
            CHECKOUT_HELP -> ""

            SETTINGS -> "settings"
            // Mirrors the LOGIN branches with "/scan" appended.
            LOGIN_BARCODE -> {
                when (transition) {
                    LibraryCardEntryPoint.FROM_ONBOARDING -> "onboarding/login/scan"
                    LibraryCardEntryPoint.FROM_LIBRARY_CARDS -> "librarycards/login/scan"
                    else -> "login/scan"
                }
            }

            SAVED_SEARCHES -> "search/saved"
            LOCATION_SELECTION -> "settings/preferredlocations/add"
            APP_VERSION -> "settings/about/version"
            CUSTOMIZE -> "settings/customizehome"
            MANUAL_BARCODE_SEARCH -> "barcode/keyboard"
            CHECKEDOUT_LIST -> "checkout/items"
            CHECKEDOUT_FINISH -> "checkout/finish"
            CHECKOUT_ERROR -> "checkout/error"
            SPLASH -> "splash"
            REGISTRATION -> "login/register"
            ONLINE_RESOURCES -> "onlineresources"
            NEWS -> "news"
            BLOGS -> "blogs"
            NONE -> ""
            RFID_HELP -> "checkout/help"
            FEEDBACK_SUBMIT -> "settings/feedback/submit"
            FEEDBACK_FINISH -> "settings/feedback/finish"
        }
    }

    /**
     * Returns the lowercased constant name, for example "library_cards", rather than the title or
     * the path. Lowercasing uses the default locale's casing rules, so the result can vary by
     * device locale.
     */
    override fun toString() = name.lowercase(Locale.getDefault())
}
