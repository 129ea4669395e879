/*
 * Function0 that returns one field of the current library information. Each call fetches the
 * information again from the source, so the result follows later loads and nothing is cached here.
 * When no information has been loaded yet, the result is null.
 */
package webcontent;

import com.selsanex.core.datamodels.LibraryInformation;

import kotlin.jvm.functions.Function0;

import app.library.LibraryInformationProvider;
import app.library.LibraryInformationLoader;

// caseIndex 0 supplies the library branding, any other value the CMS URL.
public final class LibraryBrandingProvider implements Function0 {
    public final LibraryInformationProvider libraryInformationSource;
    public final int caseIndex;

    public LibraryBrandingProvider(LibraryInformationProvider libraryInformationSource, int caseIndex) {
        this.caseIndex = caseIndex;
        this.libraryInformationSource = libraryInformationSource;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // The source is cast to LibraryInformationLoader, so any other implementation of
                // LibraryInformationProvider makes invoke throw ClassCastException.
                LibraryInformation information = ((LibraryInformationLoader) this.libraryInformationSource).getLibraryInformation();
                return information != null ? information.getBranding() : null;
            }
            // Every caseIndex other than 0, including negatives, takes this branch and yields the
            // CMS URL.
            default: {
                LibraryInformation information = ((LibraryInformationLoader) this.libraryInformationSource).getLibraryInformation();
                return information != null ? information.getCmsUrl() : null;
            }
        }
    }
}
