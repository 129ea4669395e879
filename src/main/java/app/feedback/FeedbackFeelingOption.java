/*
 * Holds one selectable feeling as an immutable value of id, display title and selection flag.
 * Equality covers all three fields, so the same id with a different flag counts as different
 * content.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

import app.util.BundleHelper;

public final class FeedbackFeelingOption {
    public final String id;
    public final boolean isSelected;
    public final String title;

    public FeedbackFeelingOption(String str, String str2, boolean z) {
        // Only title is checked for null here, but hashCode dereferences id, so id must be
        // non-null for the option to be hashed.
        Intrinsics.checkNotNullParameter(str2, "title");
        this.id = str;
        this.title = str2;
        this.isSelected = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackFeelingOption)) {
            return false;
        }
        FeedbackFeelingOption feedbackFeelingOption = (FeedbackFeelingOption) obj;
        return Intrinsics.areEqual(this.id, feedbackFeelingOption.id) && Intrinsics.areEqual(this.title, feedbackFeelingOption.title) && this.isSelected == feedbackFeelingOption.isSelected;
    }

    public final int hashCode() {
        // Mixes the fields with factor 31: id's hash times 31 goes to BundleHelper.hashString with
        // title and 31, and the flag's hash is added last.
        return Boolean.hashCode(this.isSelected) + BundleHelper.hashString(this.title, this.id.hashCode() * 31, 31);
    }

    public final String toString() {
        return "FeedbackFeelingOption(id=" + this.id + ", title=" + this.title + ", isSelected=" + this.isSelected + ")";
    }
}
