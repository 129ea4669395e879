package app.search;

/**
 * The search bar's input state; ActiveSearchInput records whether the input is active.
 */
public abstract class SearchInputState {
}
