/*
 * Row model for a labelled header in the borrowing list. It holds a required label, optional
 * sizing, an optional value text and an optional web-view navigation target. cipher exposes that
 * target to the Cmac base type, and equality and hashing cover all four fields.
 */
package app.borrowing;

import kotlin.jvm.internal.Intrinsics;

import cmac.Cmac;

public final class HeaderItem extends Cmac {

    public final String label;

    public final SizeAttributes sizeAttributes;

    public final String value;

    public final WebViewItem navAction;

    public HeaderItem(String str, SizeAttributes sizeAttributes, String str2, WebViewItem webViewItem) {
        // Only the label is checked for null; sizeAttributes, value and navAction may all be null.
        Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
        this.sizeAttributes = sizeAttributes;
        this.value = str2;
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
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) obj;
        return Intrinsics.areEqual(this.label, headerItem.label) && Intrinsics.areEqual(this.sizeAttributes, headerItem.sizeAttributes) && Intrinsics.areEqual(this.value, headerItem.value) && Intrinsics.areEqual(this.navAction, headerItem.navAction);
    }

    @Override
    public final int hashCode() {
        // Null sizeAttributes counts as 0 in the hash.
        int hashCode = ((this.sizeAttributes == null ? 0 : this.sizeAttributes.hashCode()) + (this.label.hashCode() * 31)) * 31;
        String str = this.value;
        int navActionHash = 0;
        // The hash follows ((label*31 + size)*31 + value)*31 + navAction, with each null field
        // adding 0. For example, with only a label whose hash is 2, the result is 2*31*31*31 =
        // 59582.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        WebViewItem webViewItem = this.navAction;
        if (webViewItem != null) {
            navActionHash = webViewItem.hashCode();
        }
        return hashCode2 + navActionHash;
    }

    @Override
    public final String toString() {
        return "Header(label=" + this.label + ", sizeAttributes=" + this.sizeAttributes + ", value=" + this.value + ", navAction=" + this.navAction + ")";
    }
}
