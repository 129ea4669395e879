/*
 * Lazily supplies one of two localized strings from the ratings view model's string source: kind 0
 * gives the close-navigation label, and every other kind gives the rating request error message.
 */
package app.ratings;

import app.strings2.CommonStringKey;
import app.strings2.RatingStrings;

public final class ErrorMessageProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RatingsViewModel viewModel;

    public ErrorMessageProvider(RatingsViewModel ratingsViewModel, int i) {
        this.kind = i;
        this.viewModel = ratingsViewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negative values, falls to the error message, so no kind
        // value makes this throw.
        switch (this.kind) {
            case 0:
                RatingsViewModel ratingsViewModel = this.viewModel;
                String key = CommonStringKey.NAVIGATE_CLOSE.getKey();
                return ratingsViewModel.stringsDataSource.getStringForKey(key);
            default:
                RatingsViewModel ratingsViewModel2 = this.viewModel;
                String key2 = RatingStrings.RATING_REQUEST_ERROR_MESSAGE.getKey();
                return ratingsViewModel2.stringsDataSource.getStringForKey(key2);
        }
    }
}
