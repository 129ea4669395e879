/*
 * Reads one configuration value from its WebViewModel on each invoke, with the branch fixed by the
 * variant given at construction: 0 yields the user display name, 1 the stored cookie list, and any
 * other number the library's CMS URL.
 */
package app.webview;

import app.library.LibraryInformationLoader;
import com.selsanex.core.datamodels.LibraryInformation;

import java.util.List;

public final class ConfigValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final WebViewModel this$0;

    public ConfigValueSupplier(WebViewModel webViewModel, int variant) {
        this.variant = variant;
        this.this$0 = webViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String userDisplayName = this.this$0.sharedPreferenceStorage.getUserDisplayName();
                // A missing display name becomes an empty string, and missing cookies become the
                // shared empty list EmptyList.INSTANCE, so callers need no null check.
                return userDisplayName == null ? "" : userDisplayName;
            case 1:
                List cookies = this.this$0.sharedPreferenceStorage.getCookies();
                return cookies == null ? kotlin.collections.EmptyList.INSTANCE : cookies;
            default:
                // The provider is cast to LibraryInformationLoader, so a provider of another type
                // throws ClassCastException; with no library information loaded the result is null
                // rather than a default.
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.this$0.libraryInformationProvider).getLibraryInformation();
                if (libraryInformation != null) {
                    return libraryInformation.getCmsUrl();
                }
                return null;
        }
    }
}
