/*
 * Search event pairing a disclaimer label with a DialogMessage, compared by both fields.
 */
package app.search.ui;

import app.dialog.DialogMessage;
import app.library.support.SearchEvent;

import java.util.Objects;

public final class PromoDisclaimerItem extends SearchEvent {
    public final String label;
    public final DialogMessage message;

    public PromoDisclaimerItem(String str, DialogMessage dialogMessage) {
        super();
        this.label = str;
        this.message = dialogMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoDisclaimerItem)) {
            return false;
        }
        PromoDisclaimerItem promoDisclaimerItem = (PromoDisclaimerItem) obj;
        // Both fields are compared with Objects.equals, so two null labels or two null messages
        // count as equal.
        return Objects.equals(this.label, promoDisclaimerItem.label) && Objects.equals(this.message, promoDisclaimerItem.message);
    }

    @Override
    public final int hashCode() {
        // Both label and message must be non-null here, although equals accepts nulls. The result
        // is label.hashCode()·31 + message.hashCode().
        return this.message.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DisclaimerObject(label=" + this.label + ", message=" + this.message + ")";
    }
}
