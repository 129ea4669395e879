/*
 * Acts as a zero-argument function that returns a localized label chosen by a fixed kind code,
 * using the StringProvider it was given. Kinds 0 to 19 produce labels for the home customization,
 * profile, device compliance, rating and saved-search screens, mostly through a single key lookup.
 * Every other kind builds the confirmation dialog for removing a saved search. Strings are fetched
 * on each invoke call and are not kept.
 */
package app.adapter;

import app.config.StringProvider;
import app.dialog.DialogMessage;
import app.library.support.StringFormatter;
import app.strings2.ButtonString;
import app.strings2.CommonStringKey;
import app.strings2.DeviceComplianceStrings;
import app.strings2.ProfileStrings;
import app.strings2.RatingStrings;
import app.strings2.SearchStrings;
import kotlin.collections.MapsKt;

import androidx.datastore.preferences.protobuf.X_2;

public final class ResourceLabelSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch; any value outside 0 to 19, negatives included, reaches the saved-search
     * removal dialog.
     */
    public final int kind;
    public final StringProvider localizer;

    public ResourceLabelSupplier(StringProvider localizer, int kind) {
        this.kind = kind;
        this.localizer = localizer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.localizer.getStringForKey(ProfileStrings.CUSTOMIZE_HOME_SCREEN.getKey());
            case 1:
                return this.localizer.getStringForKey(ProfileStrings.SAVE_CHANGES.getKey());
            case 2:
                return this.localizer.getStringForKey(ProfileStrings.CUSTOMIZE_HOME_SUCCESS_MESSAGE.getKey());
            case 3:
                return this.localizer.getStringForKey(DeviceComplianceStrings.DEVICE_NON_COMPLAINT_TITLE.getKey());
            case 4:
                // The message template receives a nonBreakingSpace placeholder whose value is a
                // no-break space with one ordinary space on each side.
                return StringFormatter.formatStringResource(this.localizer, DeviceComplianceStrings.DEVICE_NON_COMPLAINT_MESSAGE.getKey(), MapsKt.hashMapOf(new kotlin.Pair("nonBreakingSpace", " \u00a0 ")));
            case 5:
                return this.localizer.getStringForKey(ButtonString.OKAY.getKey());
            case 6:
                return this.localizer.getStringForKey(ProfileStrings.APP_VERSION.getKey());
            case 7:
                // Joins the localized from label and the library's full name with a single space;
                // for example, From and City Library give From City Library.
                return this.localizer.getStringForKey(ProfileStrings.FROM.getKey()) + " " + this.localizer.getLibraryFullName();
            case 8:
                // The localized version label and a fixed build suffix are passed to X_2.k; the
                // suffix is constant and does not change with locale.
                return X_2.k(this.localizer.getStringForKey(ProfileStrings.VERSION.getKey()), " 2.15.0 (1553)");
            case 9:
                return this.localizer.getAppName();
            case 10:
                // The powered-by label goes to X_2.k with a fixed suffix that is HTML anchor
                // markup, so the result carries a link tag rather than plain text.
                return X_2.k(this.localizer.getStringForKey(ProfileStrings.POWERED_BY.getKey()), "  <a href = 'https://www.shelfware.example'>Shelfware</a>");
            case 11:
                return this.localizer.getStringForKey(CommonStringKey.NAVIGATE_CLOSE.getKey());
            case 12:
                return this.localizer.getStringForKey(RatingStrings.RATING_POST_REQUEST_SUCCESS_MESSAGE.getKey());
            case 13:
                return this.localizer.getStringForKey(RatingStrings.RATE_THIS_BUTTON_TITLE.getKey());
            case 14:
                return this.localizer.getStringForKey(RatingStrings.RATING_YOURS.getKey());
            case 15:
                return this.localizer.getStringForKey(RatingStrings.RATING_UPDATE_REQUEST_SUCCESS_MESSAGE.getKey());
            case 16:
                return this.localizer.getStringForKey(RatingStrings.RATING_DELETE_REQUEST_SUCCESS_MESSAGE.getKey());
            case 17:
                return this.localizer.getStringForKey(RatingStrings.RATING_TITLE_DELETE_SUCCESS_MESSAGE.getKey());
            case 18:
                return this.localizer.getStringForKey(SearchStrings.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.getKey());
            case 19:
                return this.localizer.getStringForKey(SearchStrings.RENAME_SAVED_SEARCH_SUCCESS_MESSAGE.getKey());
            // The title, message and remove button come from the search keys, while cancel comes
            // from the profile keys; 16 is passed unchanged, as in the other DialogMessage builds
            // here.
            default:
                StringProvider localizer = this.localizer;
                return new DialogMessage(localizer.getStringForKey(SearchStrings.REMOVE_SAVED_SEARCH_TITLE.getKey()), localizer.getStringForKey(SearchStrings.REMOVE_SAVED_SEARCH_MESSAGE.getKey()), localizer.getStringForKey(SearchStrings.REMOVE.getKey()), localizer.getStringForKey(ProfileStrings.CANCEL.getKey()), 16);
        }
    }
}
