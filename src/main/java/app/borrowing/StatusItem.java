/*
 * Row model for a status line in the borrowing list. It holds an int icon, a required title and
 * value, an optional subtitle and an optional web-view navigation target. BorrowingCardListener
 * passes clicked instances to the fragment, and cipher returns the navigation target to the Cmac
 * base. Equality covers all five fields.
 */
package app.borrowing;

import kotlin.jvm.internal.Intrinsics;

import app.util.BundleHelper;

import cmac.Cmac;

public final class StatusItem extends Cmac {

    public final int icon;

    public final String title;

    public final String value;

    public final String subtitle;

    public final WebViewItem navAction;

    public StatusItem(int i, String str, String str2, String str3, WebViewItem webViewItem) {
        // Title and value must be non-null; subtitle and navAction may be null.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.icon = i;
        this.title = str;
        this.value = str2;
        this.subtitle = str3;
        this.navAction = webViewItem;
    }

    @Override
    public final WebViewItem cipher() {
        return this.navAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusItem)) {
            return false;
        }
        StatusItem statusItem = (StatusItem) obj;
        // navAction is compared null-safely, like the other optional fields.
        return this.icon == statusItem.icon && Intrinsics.areEqual(this.title, statusItem.title) && Intrinsics.areEqual(this.value, statusItem.value) && Intrinsics.areEqual(this.subtitle, statusItem.subtitle) && Intrinsics.areEqual(this.navAction, statusItem.navAction);
    }

    @Override
    public final int hashCode() {
        int hash = BundleHelper.hashString(this.value, BundleHelper.hashString(this.title, Integer.hashCode(this.icon) * 31, 31), 31);
        String str = this.subtitle;
        // The navigation target is hashed through its navArgs, which matches WebViewItem.hashCode,
        // so items that are equal under equals also hash alike. A null subtitle or target adds 0.
        return (this.navAction == null ? 0 : this.navAction.navArgs.hashCode()) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Status(icon=" + this.icon + ", title=" + this.title + ", value=" + this.value + ", subtitle=" + this.subtitle + ", navAction=" + this.navAction + ")";
    }
}
