/*
 * Accessibility delegate for a Material TextInputLayout that rewrites the node built by the base
 * delegate. Screen readers get the typed text as the node text and the layout's hint as hint text.
 * The EditText and the hint are read again each time the node is initialised, so later changes
 * show up on the next accessibility query.
 */
package app.dialog;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends TextInputLayout.AccessibilityDelegate {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout layout) {
        super(layout);
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.layout = layout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(view, "host");
        // The base delegate fills the node first and the lines below overwrite its text, so this
        // call must stay before them.
        super.onInitializeAccessibilityNodeInfo(view, info);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        // A layout without an EditText counts as having empty text.
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        boolean hasText = text != null && text.length() > 0;
        boolean hasHint = hint != null && hint.length() > 0;
        // An empty field reports an empty string, which replaces whatever text the base delegate
        // put on the node.
        info.setText(hasText ? text : "");
        // The node's hint text is set to the layout hint and it is marked as showing the hint only when the field
        // is empty and a hint exists.
        if (hasHint) {
            AccessibilityNodeInfo accessibilityNodeInfo = info.unwrap();
            accessibilityNodeInfo.setHintText(hint);
            accessibilityNodeInfo.setShowingHintText(!hasText && hasHint);
        }
    }
}
