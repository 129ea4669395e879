/*
 * Serves a Locale or a login method from one lazily computed value built over
 * SharedPreferenceStorage, and the constructor variant picks the factory. Both getters cast the
 * same value, so a call whose cast type does not match the stored value throws ClassCastException.
 */
package app.strings2;

import app.config.LoginMethod;
import app.config.PasswordTypeProvider;
import app.credentials.SharedPreferenceStorage;
import kotlin.Lazy;
import app.navigation.DispatchFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SharedPreferencesLocaleProvider implements LocaleProvider, PasswordTypeProvider {
    public final Lazy localeLazy;
    public final SharedPreferenceStorage storage;

    public SharedPreferencesLocaleProvider(final SharedPreferenceStorage storage, final int variant) {
        // Variant 1 uses factory code 21; every other variant, including 0 and negative values,
        // uses 16.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNull(storage, "sharedPreferenceStorage");
                this.storage = storage;
                this.localeLazy = kotlin.LazyKt.lazy(new DispatchFunction(21, this));
                return;
            default:
                Intrinsics.checkNotNull(storage, "sharedPreferenceStorage");
                this.storage = storage;
                this.localeLazy = kotlin.LazyKt.lazy(new DispatchFunction(16, this));
                return;
        }
    }

    @Override
    public Locale getLocale() {
        // The lazy value is computed once on first access, so this instance does not see later
        // preference changes.
        return (Locale)this.localeLazy.getValue();
    }

    @Override
    public LoginMethod currentPasswordType() {
        // Variant 1's lazy value is the credential kind.
        return (LoginMethod) this.localeLazy.getValue();
    }
}
