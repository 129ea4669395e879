package app.savedsearch;

/** The fragment component's entry point for SavedSearchFragment2; it injects nothing. */
public interface SavedSearchFragmentInjector {
}
