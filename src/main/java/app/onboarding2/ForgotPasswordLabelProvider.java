/*
 * Zero-argument supplier of forgot-password screen content from a SearchViewModel, chosen by kind:
 * the library branding or one of four localized strings. Each call reads the view model afresh, so
 * results follow its current data.
 */
package app.onboarding2;

import app.strings2.ForgotPasswordStringKey;

import com.selsanex.core.datamodels.LibraryInformation;

import kotlin.jvm.functions.Function0;

public final class ForgotPasswordLabelProvider implements Function0 {

    public final int kind;
    public final SearchViewModel viewModel;

    public ForgotPasswordLabelProvider(SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind)
        {
            case 0:
                LibraryInformation information = this.viewModel.getLibraryInformationProvider().getLibraryInformation();
                // Returns null when no library information is available, rather than failing.
                return information != null ? information.getBranding() : null;
            case 1:
                SearchViewModel onboardingWithStringsUseCase = this.viewModel;
                // Kinds 1, 2 and 3 localize TITLE, INSTRUCTIONS and FORM_INPUT_LABEL_BARCODE in
                // turn.
                ForgotPasswordStringKey key = ForgotPasswordStringKey.TITLE;
                return onboardingWithStringsUseCase.localizeMessage(key);
            case 2:
                SearchViewModel onboardingWithStringsUseCase1 = this.viewModel;
                ForgotPasswordStringKey key1 = ForgotPasswordStringKey.INSTRUCTIONS;
                return onboardingWithStringsUseCase1.localizeMessage(key1);
            case 3:
                SearchViewModel onboardingWithStringsUseCase2 = this.viewModel;
                ForgotPasswordStringKey key3 = ForgotPasswordStringKey.FORM_INPUT_LABEL_BARCODE;
                return onboardingWithStringsUseCase2.localizeMessage(key3);
            // Any kind other than 0 to 3 yields the reset button text, so an unexpected kind still
            // returns a localized string rather than failing.
            default:
                SearchViewModel onboardingWithStringsUseCase3 = this.viewModel;
                ForgotPasswordStringKey key2 = ForgotPasswordStringKey.RESET_BUTTON_TEXT;
                return onboardingWithStringsUseCase3.localizeMessage(key2);
        }
    }
}
