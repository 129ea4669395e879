/*
 * Immutable value describing a dialog's title, body text, two optional action labels and an
 * optional input type. Only the description is required, and every constructor ends in the
 * five-argument one, which rejects a null description. equals, hashCode and toString cover all
 * five fields, so two messages built from the same texts compare equal and can be diffed or used
 * as keys.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import app.util.BundleHelper;

public final class DialogMessage {
    public final String title;
    public final String description;
    public final String positiveActionText;
    public final String negativeActionText;
    public final Integer inputType;

    /**
     * Each set bit in mask discards the matching argument: 1 drops the title, 4 the positive label
     * and 8 the negative label. Bit 2 is not read, so the description is always passed on, and
     * inputType is always null. For example, mask 12 yields a message with only a title and a
     * description.
     */
    public DialogMessage(String title, String description, String positiveActionText, String negativeActionText, int mask) {
        this((mask & 1) != 0 ? null : title, description, (mask & 4) != 0 ? null : positiveActionText, (mask & 8) != 0 ? null : negativeActionText, null);
    }

    /** A dialog with a title, a description and one action. */
    public DialogMessage(String title, String description, String positiveActionText) {
        this(title, description, positiveActionText, null, (Integer) null);
    }

    /** A dialog with a title, a description, a positive and a negative action. */
    public DialogMessage(String title, String description, String positiveActionText, String negativeActionText) {
        this(title, description, positiveActionText, negativeActionText, (Integer) null);
    }

    public DialogMessage(String title, String description, String positiveActionText, String negativeActionText, Integer inputType) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.positiveActionText = positiveActionText;
        this.negativeActionText = negativeActionText;
        this.inputType = inputType;
    }

    /**
     * Compares all five fields with null-safe equality. A field added to the class must be added
     * here and in hashCode so that equal messages keep equal hashes.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogMessage)) {
            return false;
        }
        DialogMessage dialogMessage = (DialogMessage) obj;
        String title = this.title;
        String otherTitle = dialogMessage.title;
        if (!Intrinsics.areEqual(title, otherTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, dialogMessage.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveActionText, dialogMessage.positiveActionText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeActionText, dialogMessage.negativeActionText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputType, dialogMessage.inputType)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running value by 31 before
     * each next field and counting null as 0. The description's part comes from
     * BundleHelper.hashString, which is given the running title hash and 31.
     */
    public final int hashCode() {
        String title = this.title;
        int titleHash = (title == null ? 0 : title.hashCode()) * 31;
        int descriptionHash = BundleHelper.hashString(this.description, titleHash, 31);
        String positiveActionText = this.positiveActionText;
        int positiveHash = (descriptionHash + (positiveActionText == null ? 0 : positiveActionText.hashCode())) * 31;
        String negativeActionText = this.negativeActionText;
        int negativeHash = (positiveHash + (negativeActionText == null ? 0 : negativeActionText.hashCode())) * 31;
        Integer inputType = this.inputType;
        return negativeHash + (inputType != null ? inputType.hashCode() : 0);
    }

    public final String toString() {
        return "DialogMessage(title=" + this.title + ", description=" + this.description + ", positiveActionText=" + this.positiveActionText + ", negativeActionText=" + this.negativeActionText + ", inputType=" + this.inputType + ")";
    }
}
