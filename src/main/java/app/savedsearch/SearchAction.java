/*
 * The two things a click on a saved search row can ask for.
 */
package app.savedsearch;

public enum SearchAction {
    RUN_SEARCH,
    OPEN_ACTIONS
}
