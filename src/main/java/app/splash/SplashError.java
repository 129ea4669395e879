/*
 * Base of AppDisabledError, ConsortiaRemovedError, GenericError and MaintenanceError, turning an
 * error into the texts and icon of the splash error screen. Each getter branches on the concrete
 * subclass. The website errors point the user to a site, while the refresh errors take their
 * message from the wrapped LocalizableError. Any other subclass makes every getter throw
 * NoWhenBranchMatchedException.
 */
package app.splash;

import app.strings2.CommonStringKey;
import app.strings2.ErrorStringKey;
import app.strings2.LibrarySelectionStringKey;
import app.strings2.LocalizableError;
import app.config.StringProvider;
import app.library.support.StringFormatter;


public abstract class SplashError {
    public final String getActionText(StringProvider stringProvider) {
        String key;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        boolean z = this instanceof AppDisabledError;
        // Both website errors share the visit-website label; texts are looked up by key, so the
        // provider decides the wording.
        if (z || (this instanceof ConsortiaRemovedError)) {
            key = CommonStringKey.VISIT_WEBSITE.getKey();
        } else if (this instanceof GenericError) {
            key = ErrorStringKey.REFRESH_BUTTON.getKey();
        } else {
            if (!(this instanceof MaintenanceError)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            key = ErrorStringKey.REFRESH_BUTTON.getKey();
        }
        return stringProvider.getStringForKey(key);
    }

    // Returns a drawable resource id
    public final int getIconRes() {
        if ((this instanceof AppDisabledError) || (this instanceof ConsortiaRemovedError)) {
            // The website errors share one icon and the refresh errors share another; the int is
            // returned unchanged.
            return 2131230954;
        }
        if ((this instanceof GenericError) || (this instanceof MaintenanceError)) {
            return 2131230945;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final String getMessage(StringProvider stringProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        if (this instanceof AppDisabledError) {
            return stringProvider.getStringForKey(ErrorStringKey.APP_DISABLED_MESSAGE.getKey());
        }
        // Both wrapped-error cases delegate to LocalizableError.formatDescription with the same
        // provider, so the message comes from the error rather than a fixed key.
        if (this instanceof GenericError) {
            return LocalizableError.formatDescription(((GenericError) this).cause, stringProvider);
        }
        if (this instanceof MaintenanceError) {
            return LocalizableError.formatDescription(((MaintenanceError) this).cause, stringProvider);
        }
        if (this instanceof ConsortiaRemovedError) {
            return stringProvider.getStringForKey(LibrarySelectionStringKey.SELECT_ANOTHER_LIBRARY_MESSAGE.getKey());
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final String getTitle(StringProvider stringProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        if (this instanceof AppDisabledError) {
            String key = ErrorStringKey.APP_DISABLED_TITLE.getKey();
            String str = ((AppDisabledError) this).libraryName;
            // A null name becomes an empty string before it fills the libraryName placeholder, so
            // the map never holds null.
            if (str == null) {
                str = "";
            }
            return StringFormatter.formatStringResource(stringProvider, key, kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("libraryName", str)));
        }
        if (this instanceof ConsortiaRemovedError) {
            // The removed-consortium error reuses the disabled-app title key and fills it the same
            // way.
            String key2 = ErrorStringKey.APP_DISABLED_TITLE.getKey();
            String str2 = ((ConsortiaRemovedError) this).libraryName;
            if (str2 == null) {
                str2 = "";
            }
            return StringFormatter.formatStringResource(stringProvider, key2, kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("libraryName", str2)));
        }
        if (!(this instanceof GenericError) && !(this instanceof MaintenanceError)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // A null title is the normal result for the refresh errors, so callers must allow for no
        // title.
        return null;
    }
}
