/*
 * Debounces the two-way write-back of a field's text. bindDebounce stores a delay for each view,
 * and the watcher that bindTextWatcher adds reads that delay on every edit to put off the
 * listener's onChange.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/** Binding adapters of the comment form's input field. */
public final class BindingAdapters {
    /**
     * Weak keys let a view's entry drop out once nothing else references the view.
     */
    private static final Map<TextView, Integer> DEBOUNCE = new WeakHashMap<>();

    private BindingAdapters() {
    }

    /** Edits of [view] are written back [millis] after the last keystroke (see bindTextWatcher). */
    public static void bindDebounce(TextView view, int millis) {
        DEBOUNCE.put(view, millis);
    }

    /** Edits of the field are written back through [listener], once typing pauses for the field's debounce. */
    public static void bindTextWatcher(EditText view, InverseBindingListener listener) {
        // One Runnable per watcher, so removeCallbacks can cancel the write posted by the previous
        // edit.
        Runnable writeBack = listener::onChange;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Integer millis = DEBOUNCE.get(view);
                view.removeCallbacks(writeBack);
                // With no delay set, or a delay of zero or less, the write happens at once. With
                // 300 set, edits 100 ms apart give a single write 300 ms after the last one.
                if (millis == null || millis <= 0) {
                    writeBack.run();
                } else {
                    view.postDelayed(writeBack, millis);
                }
            }
        });
    }
}
