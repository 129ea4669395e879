/*
 * Zero-argument supplier of forgot-password texts backed by a PageLoader, chosen by kind. It
 * returns the library branding, three strings whose keys depend on the current login method, or a
 * back-button label that depends on where the flow started. Every call reads its sources again.
 */
package app.onboarding2;

import app.strings2.ForgotPasswordStringKey;
import app.strings2.LibraryCardText;
import app.strings2.LoginStrings;

import app.config.LoginMethod;
import app.config.StringProvider;

import app.localization.LocalizedStringKt;

import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.network.apicalls.login.NavigationTransition;

import kotlin.jvm.functions.Function0;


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
                LibraryInformation information = this.pageLoader.getLibraryInformationProvider().getLibraryInformation();
                // Null when the library information is missing.
                return information != null ? information.getBranding() : null;
            case 1:
                PageLoader titleLoader = this.pageLoader;
                // Kinds 1 to 3 share one pattern: take the string key, pass it with the login
                // method to LocalizedStringKt.localizedString, and look up the derived key in the
                // strings data source.
                String titleKey = ForgotPasswordStringKey.TITLE.getKey();
                // The credential kind (PIN or password) is read when the text is asked for.
                LoginMethod titleLocale = titleLoader.getPasswordTypeProvider().currentPasswordType();
                return titleLoader.getStringsDataSource().getStringForKey(LocalizedStringKt.localizedString(titleKey, titleLocale));
            case 2:
                PageLoader messageTitleLoader = this.pageLoader;
                // Kind 2 uses SUCCESS_MESSAGE_TITLE and kind 3 uses SUCCESS_MESSAGE_INSTRUCTIONS.
                String messageTitleKey = ForgotPasswordStringKey.SUCCESS_MESSAGE_TITLE.getKey();
                LoginMethod messageTitleLocale = messageTitleLoader.getPasswordTypeProvider().currentPasswordType();
                return messageTitleLoader.getStringsDataSource().getStringForKey(LocalizedStringKt.localizedString(messageTitleKey, messageTitleLocale));
            case 3:
                PageLoader instructionsLoader = this.pageLoader;
                String instructionsKey = ForgotPasswordStringKey.SUCCESS_MESSAGE_INSTRUCTIONS.getKey();
                LoginMethod instructionsLocale = instructionsLoader.getPasswordTypeProvider().currentPasswordType();
                return instructionsLoader.getStringsDataSource().getStringForKey(LocalizedStringKt.localizedString(instructionsKey, instructionsLocale));
            default:
                // Any kind from 4 upward picks the back label.
                PageLoader forgotPasswordOnboardingRequirements = this.pageLoader;
                NavigationTransition navigationTransition = forgotPasswordOnboardingRequirements.navigationTransition;
                NavigationTransition navigationTransition1 = NavigationTransition.FROM_LIBRARY_CARD;
                StringProvider stringProvider = forgotPasswordOnboardingRequirements.getStringsDataSource();
                // Only FROM_LIBRARY_CARD leads to BACK_TO_ADD_CARD; FROM_ONBOARDING, any other
                // transition and a null field all get BACK_TO_LOGIN. Unlike kinds 1 to 3, this key
                // is looked up directly, without the login method.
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
