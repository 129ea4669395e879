package app.onboarding2;

import R2.ForgotPasswordStringKey;
import R2.LibraryCardText;
import R2.LoginStrings;
import R2.SharedPreferencesLocaleProvider;

import X2.LoginMethod;
import X2.StringProvider;

import app.library.LibraryInformationLoader;

import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.network.apicalls.login.NavigationTransition;

import kotlin.jvm.functions.Function0;

import tb.TextResolver;

/**
 * Text and branding supplier for the forgot-password pages, selected by kind; kinds above 3 give
 * the back-button label.
 */
public final class ForgotPasswordTextProvider implements Function0 {

    public final int kind;
    public final PageLoader pageLoader;

    public ForgotPasswordTextProvider(PageLoader forgotPasswordOnboardingRequirements, int i) {
        this.kind = i;
        this.pageLoader = forgotPasswordOnboardingRequirements;
    }

    @Override
    public final Object invoke() {
        switch (this.kind)
        {
            case 0:
                LibraryInformation information = ((LibraryInformationLoader) this.pageLoader.libraryLoader).getLibraryInformation();
                // Null library information gives null branding instead of throwing.
                return information != null ? information.getBranding() : null;
            case 1:
                PageLoader titleLoader = this.pageLoader;
                String titleKey = ForgotPasswordStringKey.TITLE.getKey();
                // The locale is read through a lazy value, so the first call pays for loading it.
                LoginMethod titleLocale = (LoginMethod) ((SharedPreferencesLocaleProvider) titleLoader.localeProvider).localeLazy.getValue();
                return TextResolver.resolve(titleLoader.stringProvider, titleKey, titleLocale);
            case 2:
                PageLoader messageTitleLoader = this.pageLoader;
                String messageTitleKey = ForgotPasswordStringKey.SUCCESS_MESSAGE_TITLE.getKey();
                LoginMethod messageTitleLocale = (LoginMethod) ((SharedPreferencesLocaleProvider) messageTitleLoader.localeProvider).localeLazy.getValue();
                return TextResolver.resolve(messageTitleLoader.stringProvider, messageTitleKey, messageTitleLocale);
            case 3:
                PageLoader instructionsLoader = this.pageLoader;
                String instructionsKey = ForgotPasswordStringKey.SUCCESS_MESSAGE_INSTRUCTIONS.getKey();
                LoginMethod instructionsLocale = (LoginMethod) ((SharedPreferencesLocaleProvider) instructionsLoader.localeProvider).localeLazy.getValue();
                return TextResolver.resolve(instructionsLoader.stringProvider, instructionsKey, instructionsLocale);
            default:
                PageLoader forgotPasswordOnboardingRequirements = this.pageLoader;
                NavigationTransition navigationTransition = forgotPasswordOnboardingRequirements.transition;
                NavigationTransition navigationTransition1 = NavigationTransition.FROM_LIBRARY_CARD;
                StringProvider stringProvider = forgotPasswordOnboardingRequirements.stringProvider;
                // Origin picks the label: back to add card for the library-card flow, back to
                // login otherwise.
                if(navigationTransition == navigationTransition1)
                {
                    return stringProvider.getStringForKey(LibraryCardText.BACK_TO_ADD_CARD.getKey());
                }
                else
                {
                    return stringProvider.getStringForKey(LoginStrings.BACK_TO_LOGIN.getKey());
                }
        }
    }
}
