/*
 * Supplies one string for the checkout scanner view model, chosen by the id fixed at construction.
 * Most ids look up a single key through getStringForKey. Ids 0 and 16 fill a libraryName
 * placeholder through StringFormatter, id 3 returns the session display name, id 7 returns the
 * branding from library information, and id 5 joins two looked-up strings. Id 18 and any other id
 * not listed fall to the security-error description.
 */
package app.checkout;

import com.selsanex.core.datamodels.LibraryInformation;

import java.util.Locale;

import app.collections.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.library.LibraryInformationLoader;
import app.library.support.StringFormatter;
import app.strings2.BarcodeStringKey;
import app.strings2.CheckoutStringKey;
import app.strings2.CommonStringKey;
import app.strings2.ProfileStrings;

public final class CheckoutStringProvider implements Function0 {
    /**
     * Selects the switch branch in invoke. It is not range-checked, so an unlisted value, negative
     * or too large, silently returns the default branch's text.
     */
    public final int id;
    public final CheckoutScannerViewModel viewModel;

    public CheckoutStringProvider(CheckoutScannerViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    String key = CheckoutStringKey.BARCODE_SCAN_HINT.getKey();
                    Pair[] pairs = new Pair[1];
                    CheckoutScannerViewModel model = this.viewModel;
                    String libraryName = model.librarySettings.getLibraryName();
                    // StringFormatter receives the key together with a one-entry map from
                    // "libraryName" to the configured library name. Id 16 builds the same map for
                    // the error message.
                    pairs[0] = new Pair("libraryName", libraryName);
                    return StringFormatter.format(model, key, MapUtils.mapOf(pairs));
                }
            case 1:
                {
                    String key = CheckoutStringKey.CHECKOUT_SCAN_HELP_TEXT.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 2:
                {
                    String key = CheckoutStringKey.CHECKOUT.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 3:
                {
                    String value = this.viewModel.session.getDisplayName();
                    // A null display name becomes the empty string, so this id never returns null.
                    return value == null ? "" : value;
                }
            case 4:
                {
                    String key = CommonStringKey.NAVIGATE_CLOSE.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 5:
                {
                    String key = CheckoutStringKey.CHECKOUT_FINISH_TEXT.getKey();
                    CheckoutScannerViewModel model = this.viewModel;
                    String finishText = model.getStringForKey(key);
                    // Locale.ROOT lowercases without the device locale's special case rules, such
                    // as Turkish dotted and dotless i. For example, finish text "Finish" and
                    // checkout text "Checkout" give "Finish checkout".
                    String checkoutText = model.getStringForKey(CheckoutStringKey.CHECKOUT.getKey()).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(checkoutText, "toLowerCase(...)");
                    return finishText + " " + checkoutText;
                }
            case 6:
                {
                    String key = CheckoutStringKey.NO_ITEMS.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 7:
                {
                    // The cast requires libraryInformationSource to be a LibraryInformationLoader,
                    // or a ClassCastException is thrown. With no library information this id
                    // returns null, unlike id 3.
                    LibraryInformation information = ((LibraryInformationLoader) this.viewModel.libraryInformationSource).getLibraryInformation();
                    return information != null ? information.getBranding() : null;
                }
            case 8:
                {
                    String key = CheckoutStringKey.CHECKOUT_SUCCESS_MESSAGE.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 9:
                {
                    String key = CheckoutStringKey.CHECKOUT_ERROR_DETAIL_TITLE.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 10:
                {
                    String key = CheckoutStringKey.CHECKOUT_VIEW_ERROR_TEXT.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 11:
                {
                    String key = BarcodeStringKey.FLASHLIGHT_ON.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 12:
                {
                    String key = BarcodeStringKey.FLASHLIGHT_OFF.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 13:
                {
                    String key = CheckoutStringKey.CHECKOUT_KEYBOARD_ICON_TEXT.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 14:
                {
                    String key = ProfileStrings.HELP.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 15:
                {
                    String key = CheckoutStringKey.CHECKOUT_ERROR_TITLE.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            case 16:
                {
                    String key = CheckoutStringKey.CHECKOUT_ERROR_MESSAGE.getKey();
                    Pair[] pairs = new Pair[1];
                    CheckoutScannerViewModel model = this.viewModel;
                    String libraryName = model.librarySettings.getLibraryName();
                    pairs[0] = new Pair("libraryName", libraryName);
                    // The placeholder map is the same as for id 0, but the text comes from the
                    // error-message key.
                    return StringFormatter.format(model, key, MapUtils.mapOf(pairs));
                }
            case 17:
                {
                    String key = CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.getKey();
                    return this.viewModel.getStringForKey(key);
                }
            default:
                {
                    String key = CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.getKey();
                    return this.viewModel.getStringForKey(key);
                }
        }
    }
}
