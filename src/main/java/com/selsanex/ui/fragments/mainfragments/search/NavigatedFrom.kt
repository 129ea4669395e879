/*
 * Lists the places a search screen can be reached from, as plain constants.
 */
package com.selsanex.ui.fragments.mainfragments.search

enum class NavigatedFrom {
    SAVED_SEARCHES,
    HOME,
    BROWSE_CATEGORIES,
    OTHER,
    SEARCH
}
