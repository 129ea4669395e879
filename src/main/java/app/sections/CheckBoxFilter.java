/*
 * Holds one immutable checkbox or radio row of a filter section: its section and item ids, texts,
 * flags and two optional tint colours. Both constructors end in the full one, which rejects a null
 * itemId or title. The shorter constructor applies defaults chosen by a bit mask and always sets
 * isRadioButton to false. equals, hashCode and toString all cover the same ten fields, so two
 * filters built from matching values compare equal.
 */
package app.sections;

public final class CheckBoxFilter {
    /**
     * May be null: unlike itemId and title it is not checked, and equals and hashCode treat null
     * as an ordinary value, hashed as 0.
     */
    public final String sectionId;
    public final String itemId;
    public final String title;
    public final String subtitle;
    public final boolean isPreferred;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final boolean isRadioButton;
    /**
     * Boxed, so either tint may be null; areEqual in equals lets two nulls match, and hashCode
     * counts a null as 0.
     */
    public final Integer checkedTint;
    public final Integer uncheckedTint;

    // Bits of defaultsMask select default values for subtitle, isPreferred and isEnabled.
    public CheckBoxFilter(String sectionId, String itemId, String title, String subtitle, boolean isPreferred, boolean isChecked, boolean isEnabled, Integer checkedTint, Integer uncheckedTint, int defaultsMask) {
        // Example: defaultsMask 72 (8 | 64) gives a null subtitle and isEnabled true whatever was
        // passed, while isPreferred keeps its argument. Mask 0 keeps all three arguments. Other
        // bits are ignored here, and isRadioButton is false whichever bits are set.
        this(sectionId, itemId, title, (defaultsMask & 8) != 0 ? null : subtitle, (defaultsMask & 16) != 0 ? false : isPreferred, isChecked, (defaultsMask & 64) != 0 ? true : isEnabled, false, checkedTint, uncheckedTint);
    }

    public CheckBoxFilter(String sectionId, String itemId, String title, String subtitle, boolean isPreferred, boolean isChecked, boolean isEnabled, boolean isRadioButton, Integer checkedTint, Integer uncheckedTint) {
        // Throws before any field is set if itemId or title is null; sectionId, subtitle and the
        // tints are stored unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId, "itemId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.sectionId = sectionId;
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
        this.isPreferred = isPreferred;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.isRadioButton = isRadioButton;
        this.checkedTint = checkedTint;
        this.uncheckedTint = uncheckedTint;
    }

    @Override
    public final boolean equals(Object other) {
        // Same-reference shortcut. Otherwise the other object must be a CheckBoxFilter and every
        // field must match, with strings and tints compared through null-tolerant areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckBoxFilter)) {
            return false;
        }
        CheckBoxFilter checkBoxFilter = (CheckBoxFilter) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sectionId, checkBoxFilter.sectionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.itemId, checkBoxFilter.itemId) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, checkBoxFilter.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, checkBoxFilter.subtitle) && this.isPreferred == checkBoxFilter.isPreferred && this.isChecked == checkBoxFilter.isChecked && this.isEnabled == checkBoxFilter.isEnabled && this.isRadioButton == checkBoxFilter.isRadioButton && kotlin.jvm.internal.Intrinsics.areEqual(this.checkedTint, checkBoxFilter.checkedTint) && kotlin.jvm.internal.Intrinsics.areEqual(this.uncheckedTint, checkBoxFilter.uncheckedTint);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through the helper calls with a factor of 31, and
        // a null sectionId or subtitle counts as 0. The two tints are then added by hand:
        // checkedTint is followed by a multiply by 31, and uncheckedTint is added last.
        String sectionId = this.sectionId;
        String subtitle = this.subtitle;
        int hash = app.util.BundleHelper.hashBoolean(this.isRadioButton, app.util.BundleHelper.hashBoolean(this.isEnabled, app.util.BundleHelper.hashBoolean(this.isChecked, app.util.BundleHelper.hashBoolean(this.isPreferred, (app.util.BundleHelper.hashString(this.title, app.util.BundleHelper.hashString(this.itemId, (sectionId == null ? 0 : sectionId.hashCode()) * 31, 31), 31) + (subtitle == null ? 0 : subtitle.hashCode())) * 31, 31), 31), 31), 31);
        Integer checkedTint = this.checkedTint;
        int tintHash = (hash + (checkedTint == null ? 0 : checkedTint.hashCode())) * 31;
        Integer uncheckedTint = this.uncheckedTint;
        return tintHash + (uncheckedTint != null ? uncheckedTint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CheckBoxFilter(sectionId=" + this.sectionId + ", itemId=" + this.itemId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", isPreferred=" + this.isPreferred + ", isChecked=" + this.isChecked + ", isEnabled=" + this.isEnabled + ", isRadioButton=" + this.isRadioButton + ", checkedTint=" + this.checkedTint + ", uncheckedTint=" + this.uncheckedTint + ")";
    }
}
