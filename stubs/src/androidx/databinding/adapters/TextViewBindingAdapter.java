// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters is not
// served here): only the setters the bindings call.
package androidx.databinding.adapters;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    public static void setMaxLength(TextView view, int value) {
        InputFilter[] filters = view.getFilters();
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] instanceof InputFilter.LengthFilter) {
                if (((InputFilter.LengthFilter) filters[i]).getMax() != value) {
                    filters[i] = new InputFilter.LengthFilter(value);
                    view.setFilters(filters);
                }
                return;
            }
        }
        InputFilter[] more = java.util.Arrays.copyOf(filters, filters.length + 1);
        more[filters.length] = new InputFilter.LengthFilter(value);
        view.setFilters(more);
    }
}
