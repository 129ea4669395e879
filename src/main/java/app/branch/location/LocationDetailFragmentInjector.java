package app.branch.location;

/** The fragment component's entry point for the branch detail page; it injects nothing. */
public interface LocationDetailFragmentInjector {
}
