/*
 * Holds one switch row of a filter section: ids, texts, flags, an optional tint string and the
 * current on state. isOn is the only mutable field, and SwitchCheckListener changes it in place on
 * a pressed toggle. The constructor rejects a null itemId or title, while equals, hashCode and
 * toString all cover the same eight fields, isOn included.
 */
package app.sections;

import androidx.datastore.preferences.protobuf.X_2;

public final class SwitchFilter {
    public final String sectionId;
    public final String itemId;
    public final String title;
    public final String subtitle;
    public final boolean isPreferred;
    /**
     * Because equals and hashCode both read isOn, toggling it changes the result of both for the
     * same object.
     */
    public boolean isOn;
    public final boolean isEnabled;
    /**
     * Unlike the Integer tints of CheckBoxFilter, this tint is a String, and it may be null.
     */
    public final String onTint;

    public SwitchFilter(String sectionId, String itemId, String title, String subtitle, boolean isPreferred, boolean isOn, boolean isEnabled, String onTint) {
        // Throws before any field is set if itemId or title is null; sectionId, subtitle and
        // onTint are stored unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId, "itemId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.sectionId = sectionId;
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
        this.isPreferred = isPreferred;
        this.isOn = isOn;
        this.isEnabled = isEnabled;
        this.onTint = onTint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchFilter)) {
            return false;
        }
        SwitchFilter switchFilter = (SwitchFilter) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sectionId, switchFilter.sectionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.itemId, switchFilter.itemId) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, switchFilter.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, switchFilter.subtitle) && this.isPreferred == switchFilter.isPreferred && this.isOn == switchFilter.isOn && this.isEnabled == switchFilter.isEnabled && kotlin.jvm.internal.Intrinsics.areEqual(this.onTint, switchFilter.onTint);
    }

    @Override
    public final int hashCode() {
        String sectionId = this.sectionId;
        String subtitle = this.subtitle;
        // Fields are folded in declaration order with a factor of 31, and a null sectionId or
        // subtitle counts as 0. onTint is added last without a further multiply, and a null onTint
        // also counts as 0.
        int hash = app.util.BundleHelper.hashBoolean(this.isEnabled, app.util.BundleHelper.hashBoolean(this.isOn, app.util.BundleHelper.hashBoolean(this.isPreferred, (app.util.BundleHelper.hashString(this.title, app.util.BundleHelper.hashString(this.itemId, (sectionId == null ? 0 : sectionId.hashCode()) * 31, 31), 31) + (subtitle == null ? 0 : subtitle.hashCode())) * 31, 31), 31), 31);
        String onTint = this.onTint;
        return hash + (onTint != null ? onTint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // isOn is read once into a local, so the printed text reflects a single read of the
        // mutable field.
        boolean isOn = this.isOn;
        StringBuilder sb = new StringBuilder("SwitchFilter(sectionId=");
        sb.append(this.sectionId);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", isPreferred=");
        sb.append(this.isPreferred);
        sb.append(", isOn=");
        sb.append(isOn);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", onTint=");
        return X_2.o(sb, this.onTint, ")");
    }
}
