/*
 * Supplies one of two values for LibraryMessageViewModel, chosen by kind: kind 0 gives the
 * library's branding, and any other kind gives the localized title of the library message screen.
 */
package app.librarymessage;

import com.selsanex.core.datamodels.LibraryInformation;

import kotlin.jvm.functions.Function0;

import app.library.LibraryInformationLoader;

import app.strings2.SystemMessageStrings;

public final class BrandingAndTitleProvider implements Function0 {
    public final int kind;
    public final LibraryMessageViewModel viewModel;

    public BrandingAndTitleProvider(LibraryMessageViewModel libraryMessageViewModel, int i) {
        this.kind = i;
        this.viewModel = libraryMessageViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LibraryMessageViewModel libraryMessageViewModel = this.viewModel;
                LibraryInformation libraryInformation = ((LibraryInformationLoader) libraryMessageViewModel.libraryInformationProvider).getLibraryInformation();
                // There is no library information until one has been loaded, so this yields null
                // rather than failing.
                if (libraryInformation != null) {
                    return libraryInformation.getBranding();
                }
                return null;
            default:
                LibraryMessageViewModel libraryMessageViewModel2 = this.viewModel;
                // Every non-zero kind ends up here and looks the title key up in the view model's
                // string source.
                String key = SystemMessageStrings.LIBRARY_MESSAGE_TITLE.getKey();
                return libraryMessageViewModel2.strings.getStringForKey(key);
        }
    }
}
