package com.selsanex.ui.viewhelpers

/**
 * NavigationFlow tracks/defines a use case/flow within the app so that the calling view can be structured as needed.
 */
enum class NavigationFlow {
    /*
     *   Borrowing Account-related Screens
     *
     */
    BORROWING_CHECKED_OUT,          // Show materials that are checked out
    /**
     * Overdue and due-soon are separate entries, so a screen can list just one of them.
     */
    BORROWING_OVERDUE,              // Show materials that are/were overdue
    BORROWING_DUE_SOON,             // Show materials that are/are due soon
    BORROWING_IN_TRANSIT,           // Show materials that are in transit
    BORROWING_NOT_YET_AVAILABLE,    // Show materials that are not yet available
    /**
     * BORROWING_OUT is the combined view; its comment names checked out, overdue, due soon and in
     * transit.
     */
    BORROWING_OUT,                  // Show all material that are checked out/overdue/due soon/in transit
    BORROWING_READY,                // Show materials that are ready to be checked out
    BORROWING_SUSPENDED,            // Show materials that are suspended
    BORROWING_FEE_OWED,             // Show materials that are registered as fees owed
    BORROWING_HISTORY,              // Show materials that were checked out at some point
    BORROWING_HOLDS,                // Show 'holds' materials for borrowing account
    BORROWING_INTERLIBRARY_LOANS,   // Show interlibrary loans
    BORROWING_MESSAGES,             // Show active user messages from library
    BORROWING_SUGGESTED_PURCHASES,  // Show suggested purchases made by borrowing account
    /*
     *   Discover: Shelves-related Screens
     *
     */
    SHELVES_DEFAULT,        // Show default setup/state //
    /*
     *   Discover: Events-related Screens
     */
    EVENTS,                 // Show 'events' as the primary objective
    /**
     * EVENTS and EVENTS_MORE are separate entries, so a screen can set itself up for either one.
     */
    EVENTS_MORE,
    BIBS,                   // Show 'bibs' as the primary objective
    STAFF_LIST,             // Show staff profile as 'list' formatted
    /**
     * The shelf entries are grouped here, after the events entries, and not next to
     * SHELVES_DEFAULT.
     */
    SHELVES_FOR_LATER,      // Show for later shelf case
    SHELVES_COMPLETED,      // Show completed shelf case
    SHELVES_IN_PROGRESS,    // Show in-progress shelf case
    /**
     * These later entries have no comment, so their role must be read from the screens that use
     * them.
     */
    LOCAL_EVENTS,
    BIB_AVAILABILITY,
    LEARN_MORE,
    EVENTS_SEARCH,
    VISIT_WEBSITE,
    WEB_CONTENT,
    MY_UPCOMING_EVENTS,
}
