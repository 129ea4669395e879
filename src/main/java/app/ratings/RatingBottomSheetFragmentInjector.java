package app.ratings;

/** The fragment component's entry point for RatingBottomSheetFragment; it injects nothing. */
public interface RatingBottomSheetFragmentInjector {
}
