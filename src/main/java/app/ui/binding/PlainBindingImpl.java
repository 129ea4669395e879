/*
 * Binds a feedback section header. invalidateAll marks the binding dirty and schedules a rebind.
 * executeBindings then copies the item's title and subtitle into the two text views, after reading
 * the item and clearing the flag together under the lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selsanex.R;

import feedback.FeedbackSectionHeader;

/** The feedback list's section header row (layout feedback_section_header): the header's title and subtitle. */
public final class PlainBindingImpl extends PlainBinding {
    private final TextView title;
    private final TextView subtitle;

    public PlainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.section_title);
        subtitle = root.findViewById(R.id.section_subtitle);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        FeedbackSectionHeader header;
        synchronized (this) {
            dirtyFlags = 0L;
            header = item;
        }
        // With no item, the views keep whatever they showed before.
        if (header == null) return;
        title.setText(header.title);
        subtitle.setText(header.subtitle);
        // A null subtitle hides its line; any non-null subtitle, even an empty one, shows it.
        subtitle.setVisibility(header.subtitle == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
