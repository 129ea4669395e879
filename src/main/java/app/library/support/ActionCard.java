/*
 * Turns a LocalizableError into a DialogMessage by resolving its title key, its formatted
 * description and an action-button key through a StringProvider; buildOkayCard is buildCard with
 * the OKAY button key filled in.
 */
package app.library.support;

import app.config.StringProvider;
import app.dialog.DialogMessage;
import app.strings2.ButtonString;
import app.strings2.LocalizableError;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActionCard {
    public static final DialogMessage buildCard(LocalizableError localizableError, StringProvider stringProvider, String str) {
        String stringForKey;
        Intrinsics.checkNotNullParameter(localizableError, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        Intrinsics.checkNotNullParameter(str, "actionText");
        String titleKey = localizableError.titleKey;
        // An error without a title key yields a dialog with a null title rather than a failed
        // lookup.
        if (titleKey != null) {
            stringForKey = stringProvider.getStringForKey(titleKey);
        } else {
            stringForKey = null;
        }
        String formatDescription = LocalizableError.formatDescription(localizableError, stringProvider);
        // The action text is itself a string key, resolved like the title, not shown verbatim.
        String stringForKey2 = stringProvider.getStringForKey(str);
        return new DialogMessage(stringForKey, formatDescription, stringForKey2, null, 24);
    }

    public static DialogMessage buildOkayCard(LocalizableError localizableError, StringProvider stringProvider) {
        return buildCard(localizableError, stringProvider, ButtonString.OKAY.getKey());
    }

    public abstract String getKey();
}
