/*
 * Supplies the library's branding or one of three localized strings for the checkout finish
 * screen, chosen by caseId. Each string is looked up through the view model by its key.
 */
package app.checkout;

import com.selsanex.core.datamodels.LibraryInformation;

import kotlin.jvm.functions.Function0;

import app.library.LibraryInformationLoader;

import app.strings2.CheckoutStringKey;
import app.strings2.CommonStringKey;

public final class LibraryBrandingLambda implements Function0 {
    public final int caseId;
    public final CheckoutStringsViewModel viewModel;

    public LibraryBrandingLambda(CheckoutStringsViewModel checkoutStringsViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = checkoutStringsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The provider is cast to LibraryInformationLoader, so a provider of any other
                // type throws ClassCastException here.
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.viewModel.libraryInfoProvider).getLibraryInformation();
                // When no library information is loaded, id 0 yields null instead of throwing.
                if (libraryInformation == null) {
                    return null;
                }
                return libraryInformation.getBranding();

            case 1:
                return this.viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_FINISH_HEADING.getKey());

            case 2:
                return this.viewModel.getStringForKey(CommonStringKey.DONE.getKey());

            default:
                // Every id other than 0, 1 and 2 gets the view-items string, negative ids
                // included.
                return this.viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_VIEW_ITEMS.getKey());
        }
    }
}
