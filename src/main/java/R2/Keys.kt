/*
 * Each constant carries the exact string used as its key or event name.
 */
package R2

/** Keys the web page screen reads: a string key and the analytics names it logs. */
enum class Keys(val value: String) {
    SHARE_TITLE("shareTitle"),
    BIB_PAGE_OPENED("bib_page_opened"),
    UNSECURED_WEBPAGE_SHOWN("unsecured_webpage_shown"),
    URL_KEY("url")
}
