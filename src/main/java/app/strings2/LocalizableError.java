/*
 * Carries an error as localization keys: a required description key, an optional title key and
 * optional raw error text. formatDescription resolves the description through a StringProvider,
 * and isUnderMaintenance tests the description key against one known key. equals, hashCode and
 * toString cover all three fields, so errors with the same keys and raw text compare equal.
 */
package app.strings2;

import androidx.datastore.preferences.protobuf.X_2;
import app.config.StringProvider;
import kotlin.jvm.internal.Intrinsics;
import app.library.support.StringFormatter;

import java.util.HashMap;

public final class LocalizableError {
    public final String descriptionKey;
    public final String rawError;
    public final String titleKey;

    // Bit 2 of mask means titleKey was not given and defaults to null
    public LocalizableError(final String descriptionKey, final int mask, final String titleKey) {
        // Only the 2 bit is tested: mask 2 or 3 drops the given titleKey, while mask 0 or 1 keeps
        // it; rawError is always null here.
        this(descriptionKey, (mask & 2) != 0 ? null : titleKey, null);
    }

    public LocalizableError(final String descriptionKey, final String titleKey) {
        this(descriptionKey, titleKey, null);
    }

    public LocalizableError(final String descriptionKey, final String titleKey, final String rawError) {
        // Rejects a null description key; the title and raw error may be null.
        Intrinsics.checkNotNull(descriptionKey, "descriptionKey");
        this.descriptionKey = descriptionKey;
        this.titleKey = titleKey;
        this.rawError = rawError;
    }

    public static String formatDescription(final LocalizableError localizableError, final StringProvider stringProvider) {
        // Passes a fresh, empty argument map to the formatter on each call.
        final HashMap hashMap = new HashMap();
        // Dereferences the error so that a null argument fails before the provider check.
        localizableError.getClass();
        Intrinsics.checkNotNull(stringProvider, "stringsDataSource");
        return StringFormatter.formatStringResource(stringProvider, localizableError.descriptionKey, hashMap);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LocalizableError) {
            final LocalizableError localizableError = (LocalizableError)o;
            if (Intrinsics.areEqual(this.descriptionKey, localizableError.descriptionKey) && Intrinsics.areEqual(this.titleKey, localizableError.titleKey) && Intrinsics.areEqual(this.rawError, localizableError.rawError)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isUnderMaintenance() {
        // True only on an exact match of the description key; the title key and raw error are
        // ignored.
        return Intrinsics.areEqual(this.descriptionKey, ErrorStringKey.UNDER_MAINTENANCE_ERROR.getKey());
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.descriptionKey.hashCode();
        final String titleKey = this.titleKey;
        int hashCode2 = 0;
        int hashCode3;
        if (titleKey == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = titleKey.hashCode();
        }
        final String rawError = this.rawError;
        if (rawError != null) {
            hashCode2 = rawError.hashCode();
        }
        // Example: null titleKey and rawError each contribute 0, giving descriptionKey.hashCode()
        // times 961.
        return (hashCode * 31 + hashCode3) * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LocalizableError(descriptionKey=");
        sb.append(this.descriptionKey);
        sb.append(", titleKey=");
        sb.append(this.titleKey);
        sb.append(", rawError=");
        return X_2.o(sb, this.rawError, ")");
    }
}
