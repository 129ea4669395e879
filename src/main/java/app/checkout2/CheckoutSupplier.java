/*
 * Produces single values for the checkout screen on demand, with the variant number fixed at
 * construction choosing which one compute() returns. Most variants look up a localized string
 * through the owner by CheckoutStringKey, and variant 6 builds the scan instructions from the
 * owner's scanState map. The others read the loaded library information and walk down to its
 * checkout and checkout settings, returning a fixed default when any link is missing. Nothing is
 * cached, so each compute() call reads the owner's current data again.
 */
package app.checkout2;

import com.selsanex.core.datamodels.Checkout;
import com.selsanex.core.datamodels.CheckoutSettings;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.LibraryTagFormat;

import java.util.Map;

import app.library.LibraryInformationLoader;
import app.library.support.LocalizedStringLookup;
import app.messages.LocalizedStringKey;
import app.strings2.CheckoutStringKey;
import app.util.Computation;

public final class CheckoutSupplier implements Computation {
    // Selects which value compute() produces.
    public final int variant;
    /**
     * Provides getStringForKey, scanState and libraryInformationProvider; the provider must be a
     * LibraryInformationLoader, since the library-information variants cast it to that type.
     */
    public final CheckoutViewModel owner;

    public CheckoutSupplier(CheckoutViewModel checkoutViewModel, int i) {
        this.variant = i;
        this.owner = checkoutViewModel;
    }

    @Override
    public final Object compute() {
        LibraryInformation libraryInformation;
        // Variants 13 and up, and negative ones, all land in the default branch and return the
        // tag-not-matched text.
        switch (this.variant) {
            case 0:
                libraryInformation = ((LibraryInformationLoader) this.owner.libraryInformationProvider).getLibraryInformation();
                if (libraryInformation != null) {
                    // Returns null rather than an empty value while no library information is
                    // loaded.
                    return libraryInformation.getLocalizedMessages();
                }
                return null;
            case 1:
                String key = CheckoutStringKey.CHECKOUT_TAB_NOT_FOUND_TITLE.getKey();
                return this.owner.getStringForKey(key);
            case 2:
                String key2 = CheckoutStringKey.CHECKOUT_BEGIN_TITLE.getKey();
                return this.owner.getStringForKey(key2);
            case 3:
                String key3 = CheckoutStringKey.CHECKOUT_HELP_TEXT.getKey();
                return this.owner.getStringForKey(key3);
            case 4:
                String key4 = CheckoutStringKey.CHECKOUT_ANOTHER_ITEM.getKey();
                return this.owner.getStringForKey(key4);
            case 5:
                String key5 = CheckoutStringKey.CHECKOUT_DEACTIVATE_SECURITY.getKey();
                return this.owner.getStringForKey(key5);
            case 6:
                // The current scanState value is passed as the argument map for the
                // scan-instructions text, cast to Map without a type check.
                return LocalizedStringLookup.getLocalizedString(LocalizedStringKey.CHECKOUT_SCAN_INSTRUCTIONS, (Map) this.owner.scanState.getValue());
            case 7:
                libraryInformation = ((LibraryInformationLoader) this.owner.libraryInformationProvider).getLibraryInformation();
                // ALPHANUMERIC_3M is returned when the library information, its checkout, its
                // settings or the configured tag format is null; a tag format that is set always
                // wins.
                LibraryTagFormat tagFormat = LibraryTagFormat.ALPHANUMERIC_3M;
                if (libraryInformation != null) {
                    Checkout checkout = libraryInformation.getCheckout();
                    if (checkout != null) {
                        CheckoutSettings checkoutSettings = checkout.getCheckoutSettings();
                        if (checkoutSettings != null) {
                            LibraryTagFormat tagFormatEnum = checkoutSettings.getTagFormat();
                            if (tagFormatEnum != null) {
                                return tagFormatEnum;
                            }
                        }
                    }
                }
                return tagFormat;
            case 8:
                libraryInformation = ((LibraryInformationLoader) this.owner.libraryInformationProvider).getLibraryInformation();
                // Same null walk as variant 7, with "C2" returned when no AFI loan code is
                // configured at any level.
                String str = "C2";
                if (libraryInformation != null) {
                    Checkout checkout2 = libraryInformation.getCheckout();
                    if (checkout2 != null) {
                        CheckoutSettings checkoutSettings2 = checkout2.getCheckoutSettings();
                        if (checkoutSettings2 != null) {
                            String loanCode = checkoutSettings2.getAfiLoanCode();
                            if (loanCode != null) {
                                return loanCode;
                            }
                        }
                    }
                }
                return str;
            case 9:
                String key6 = CheckoutStringKey.CHECKOUT_IMAGE_LABEL.getKey();
                return this.owner.getStringForKey(key6);
            case 10:
                libraryInformation = ((LibraryInformationLoader) this.owner.libraryInformationProvider).getLibraryInformation();
                Checkout checkout3;
                // With no library information or no checkout the answer is false; otherwise the
                // checkout's own security flag is returned, boxed as a Boolean.
                return (libraryInformation == null || (checkout3 = libraryInformation.getCheckout()) == null) ? false : checkout3.isSecurityEnabled();
            case 11:
                libraryInformation = ((LibraryInformationLoader) this.owner.libraryInformationProvider).getLibraryInformation();
                Checkout checkout4;
                CheckoutSettings checkoutSettings3;
                // Unlike variant 10 this goes one level deeper, so a checkout without settings
                // also reads as false.
                if (libraryInformation == null || (checkout4 = libraryInformation.getCheckout()) == null || (checkoutSettings3 = checkout4.getCheckoutSettings()) == null) {
                    return false;
                }
                return checkoutSettings3.isSetCheckoutEnabled();
            case 12:
                String key7 = CheckoutStringKey.CHECKOUT_FINISH_TITLE.getKey();
                return this.owner.getStringForKey(key7);
            default:
                String key8 = CheckoutStringKey.CHECKOUT_TAG_NOT_MATCHED_TEXT.getKey();
                return this.owner.getStringForKey(key8);
        }
    }
}
