/*
 * Models the link rows of the shelves list. A ShelfLinkItem wraps one ShelfListItem, whose WebLink
 * holds the navigation flow, its optional arguments and the title key.
 */
package app.shelves.ui

import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow
import n6.ShelfItem

/** A row that opens a web page: a shelf with its count, or a title of the carousel. */
data class ShelfLinkItem(val shelfListItem: ShelfListItem) : ShelfItem()

/**
 * The row's shown values: count arrives already as text, and webLink decides which page a tap
 * opens.
 */
data class ShelfListItem(val title: String, val count: String, val webLink: WebLink)

/** The web page [link] shows, with [url]'s values, under the title [titleKey] names. */
data class WebLink(val url: Arguments?, val link: NavigationFlow, val titleKey: String)
