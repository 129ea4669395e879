/*
 * Lazily resolves one text or colour value for the rating screen, chosen by the kind fixed at
 * construction. Kinds 0 to 13 look up a rating, common or shelf string key in the view model's
 * string source. Kind 14 derives the primary brand colour from the loaded library information. Any
 * other kind returns the close-navigation label. Each call reads the view model's state at that
 * moment, so results can differ between invocations.
 */
package app.ratings;

import app.library.LibraryInformationLoader;
import app.library.support.ColorParser;
import app.strings2.CommonStringKey;
import app.strings2.RatingStrings;
import app.strings2.ShelfStrings;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.LibraryInformation;

public final class LocalizedStringProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Selector set once in the constructor; values outside 0 to 14 reach the default branch.
     */
    public final int kind;
    public final RatingViewModel viewModel;

    public LocalizedStringProvider(RatingViewModel ratingViewModel, int i) {
        this.kind = i;
        this.viewModel = ratingViewModel;
    }

    @Override
    public final Object invoke() {
        // The method returns Object because kind 14 yields a parsed colour or null rather than a
        // String, so callers must cast to match the kind they created.
        switch (this.kind) {
            case 0:
                RatingViewModel ratingViewModel = this.viewModel;
                String key = RatingStrings.RATING_COMMENT_HINT.getKey();
                return ratingViewModel.stringsSource.getStringForKey(key);
            case 1:
                RatingViewModel ratingViewModel2 = this.viewModel;
                String key2 = RatingStrings.RATING_ADD_COMMENT.getKey();
                return ratingViewModel2.stringsSource.getStringForKey(key2);
            case 2:
                RatingViewModel ratingViewModel3 = this.viewModel;
                String key3 = RatingStrings.RATING_COMMENT_SUBMIT_SUCCESS_MESSAGE.getKey();
                return ratingViewModel3.stringsSource.getStringForKey(key3);
            case 3:
                RatingViewModel ratingViewModel4 = this.viewModel;
                String key4 = RatingStrings.RATING_POST_REQUEST_SUCCESS_MESSAGE.getKey();
                return ratingViewModel4.stringsSource.getStringForKey(key4);
            case 4:
                RatingViewModel ratingViewModel5 = this.viewModel;
                String key5 = RatingStrings.RATING_UPDATE_REQUEST_SUCCESS_MESSAGE.getKey();
                return ratingViewModel5.stringsSource.getStringForKey(key5);
            case 5:
                RatingViewModel ratingViewModel6 = this.viewModel;
                String key6 = RatingStrings.RATING_DELETE_REQUEST_SUCCESS_MESSAGE.getKey();
                return ratingViewModel6.stringsSource.getStringForKey(key6);
            case 6:
                RatingViewModel ratingViewModel7 = this.viewModel;
                String key7 = RatingStrings.RATING_SAVE_COMMENT.getKey();
                return ratingViewModel7.stringsSource.getStringForKey(key7);
            case 7:
                RatingViewModel ratingViewModel8 = this.viewModel;
                String key8 = RatingStrings.RATING_REMOVED_TEXT.getKey();
                return ratingViewModel8.stringsSource.getStringForKey(key8);
            case 8:
                RatingViewModel ratingViewModel9 = this.viewModel;
                // The library name is read when invoked, so the text follows the library name
                // current at that moment, with a single space between the two parts.
                String key9 = RatingStrings.RATING_COMMENT_DISCLAIMER.getKey();
                // Disclaimer text followed by the library name.
                return ratingViewModel9.stringsSource.getStringForKey(key9) + " " + (String) ratingViewModel9.libraryName.getValue();
            case 9:
                RatingViewModel ratingViewModel10 = this.viewModel;
                String key10 = CommonStringKey.PRIVACY_LINK_TEXT.getKey();
                return ratingViewModel10.stringsSource.getStringForKey(key10);
            case 10:
                RatingViewModel ratingViewModel11 = this.viewModel;
                String key11 = RatingStrings.RATING_COMMENT_TOGGLE_TEXT.getKey();
                return ratingViewModel11.stringsSource.getStringForKey(key11);
            case 11:
                RatingViewModel ratingViewModel12 = this.viewModel;
                String key12 = RatingStrings.RATING_YOURS.getKey();
                return ratingViewModel12.stringsSource.getStringForKey(key12);
            case 12:
                RatingViewModel ratingViewModel13 = this.viewModel;
                // Kinds 12 and 13 take their keys from the shelf string set rather than the rating
                // one, for the private and public visibility messages.
                String key13 = ShelfStrings.SHELF_ITEM_SET_TO_PRIVATE.getKey();
                return ratingViewModel13.stringsSource.getStringForKey(key13);
            case 13:
                RatingViewModel ratingViewModel14 = this.viewModel;
                String key14 = ShelfStrings.SHELF_ITEM_SET_TO_PUBLIC.getKey();
                return ratingViewModel14.stringsSource.getStringForKey(key14);
            case 14:
                // The library information may not be loaded. A null result, missing branding or
                // missing primary colour each produce null instead of a colour, so callers must
                // handle null for this kind.
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.viewModel.libraryInfo).getLibraryInformation();
                Branding branding = libraryInformation != null ? libraryInformation.getBranding() : null;
                if (branding == null || branding.getPrimaryBrandColor() == null) {
                    return null;
                }
                // This is reached only when a colour string exists, so the parser never receives
                // null here.
                return ColorParser.parseColor(branding.getPrimaryBrandColor());
            default:
                // The default also covers kind 15 and any unexpected value, giving the
                // close-navigation label.
                RatingViewModel ratingViewModel15 = this.viewModel;
                String key15 = CommonStringKey.NAVIGATE_CLOSE.getKey();
                return ratingViewModel15.stringsSource.getStringForKey(key15);
        }
    }
}
