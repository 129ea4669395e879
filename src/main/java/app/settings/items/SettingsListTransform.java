/*
 * Holds two callbacks for the settings fragment, picked by variant. Variant 0 takes the observed
 * list of SettingsSection values, flattens each section in order into header, navigation, logout
 * or user card rows, and passes the finished list to the fragment's settingsAdapter. Any other
 * variant fills a Crashlytics custom key scope with the screen name, the view model's sign-in
 * state and its parent consortium information.
 */
package app.settings.items;

import com.selsanex.R;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.ui.fragments.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.crashlytics.KeyValueBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import adapters.SettingsAdapter;
import kotlin.Unit;

public final class SettingsListTransform implements Function1 {
    public final int variant;
    public final SettingsFragment fragment;

    public SettingsListTransform(SettingsFragment settingsFragment, int i) {
        this.variant = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Turns the settings sections into header, row, logout and user card items
                List<SettingsSection> list = (List) obj;
                SettingsAdapter settingsAdapter = this.fragment.settingsAdapter;
                // The adapter must be set before the first list arrives. Otherwise Kotlin's
                // uninitialized property exception is thrown and the list is never shown.
                if (settingsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list);
                ArrayList arrayList = new ArrayList();
                int i = 0;
                for (Object obj2 : list) {
                    int i2 = i + 1;
                    // Guards the section index against wrapping past Integer.MAX_VALUE. The index
                    // counts every section, including logout and card sections.
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SettingsSection settingsSection = (SettingsSection) obj2;
                    SettingsSectionType sectionStyle = settingsSection.style;
                    int ordinal = sectionStyle.ordinal();
                    // Ordinals other than 1 and 2 are treated as plain sections. Reordering
                    // SettingsSectionType constants changes this mapping.
                    if (ordinal != 1 && ordinal != 2) {
                        String str = settingsSection.title;
                        // Padding depends on the section's absolute index: sections 0 and 1 get
                        // mar_tiny and later ones get mar_large. With three plain sections, only
                        // the third header is large. The title also serves as the content
                        // description.
                        arrayList.add(new HeaderItem(str, i > 1 ? R.dimen.mar_large : R.dimen.mar_tiny, str));
                        for (SettingsItem settingsItem : (List<SettingsItem>) settingsSection.items) {
                            String str2 = settingsItem.title;
                            arrayList.add(new NavigationRowItem(str2, str2, settingsItem.navigationType));
                        }
                    } else if (ordinal == 1) {
                        String str3 = settingsSection.title;
                        arrayList.add(new LogoutItem(str3, str3));
                    } else {
                        // Only the first item's userCard is read. An empty items list makes first
                        // throw NoSuchElementException, and a null card adds no row, since
                        // UserCardItem rejects null.
                        CardDetails avatarModel = ((SettingsItem) kotlin.collections.CollectionsKt.first(settingsSection.items)).userCard;
                        if (avatarModel != null) {
                            arrayList.add(new UserCardItem(avatarModel));
                        }
                    }
                    i = i2;
                }
                // On each call the whole list is rebuilt and handed to o, rather than patched.
                settingsAdapter.o(arrayList);
                return Unit.INSTANCE;
            default:
                // Crash report keys for the settings screen
                KeyValueBuilder customKeysScope = (KeyValueBuilder) obj;
                Intrinsics.checkNotNullParameter(customKeysScope, "$this$setCustomKeys");
                customKeysScope.key("screen", "SettingsFragment");
                customKeysScope.key("line_number", "92");
                customKeysScope.key("method_name", "onClick");
                // Both values become text through String.valueOf, so missing parent information is
                // recorded as the string null.
                customKeysScope.key("isSignedIn", String.valueOf(this.fragment.getSettingsViewModel().isSignedIn()));
                customKeysScope.key("parent", String.valueOf((ParentLibraryInformation) this.fragment.getSettingsViewModel().getSharedPreferenceStorage().getParentConsortiumInformation()));
                return Unit.INSTANCE;
        }
    }
}
