/*
 * Immutable navigation target that pairs a title key with a SettingsNavigationFlow and an avatar
 * visibility flag, and is compared and hashed by all three.
 */
package app.settings.items;

import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;
import kotlin.jvm.internal.Intrinsics;

import models.NavigationType;

/**
 * Navigation type that opens a web view screen.
 */
public final class WebViewItem extends NavigationType {
    public final String titleKey;
    public final SettingsNavigationFlow flow;
    public final boolean isAvatarVisible;

    public WebViewItem(String titleKey, SettingsNavigationFlow flow, boolean isAvatarVisible) {
        Intrinsics.checkNotNullParameter(titleKey, "titleKey");
        this.titleKey = titleKey;
        this.flow = flow;
        this.isAvatarVisible = isAvatarVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebViewItem)) return false;
        WebViewItem that = (WebViewItem) other;

        if (!Intrinsics.areEqual(this.titleKey, that.titleKey)) return false;
        // flow is compared by reference and never null-checked. hashCode calls flow.hashCode, so a
        // null flow makes hashing throw.
        if (this.flow != that.flow) return false;
        return this.isAvatarVisible == that.isAvatarVisible;
    }

    @Override
    public final int hashCode() {
        int hash = this.titleKey.hashCode();
        hash = hash * 31 + this.flow.hashCode();
        // The result is (titleKey*31 + flow)*31 + flag, where Boolean.hashCode gives 1231 for
        // true. Hashes 2 and 3 with true give 65*31 + 1231 = 3246.
        hash = hash * 31 + Boolean.hashCode(this.isAvatarVisible);
        return hash;
    }

    @Override
    public final String toString() {
        return "WebView(titleKey=" + titleKey + ", flow=" + flow + ", isAvatarVisible=" + isAvatarVisible + ")";
    }
}
