/*
 * Labels that AnalyticsTracer writes before the trace name in each logged line.
 */
package app.performance

/** The screen or feature a trace belongs to. */
enum class TraceCategory {
    BORROWING, CHECKOUT, FILTER_EVENTS, FILTER_LOCATION, FILTER_SEARCH, HOME, LOCATIONS, LOCATION_DETAIL, SEARCH,
    SEARCH_BARCODE, WEB, WEBVIEW_TO_NATIVE
}
