package app.library.support;

/**
 * A row of the search results list: a title (BibItem), a promo card or the promo disclaimer.
 */
public abstract class SearchEvent {
}
