/*
 * Holds a ConstraintLayout root and its ComposeView child, both supplied by the caller and exposed
 * as public final fields with no further logic.
 */
package app.ui.binding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComposeViewBinding {

    public final ConstraintLayout rootView;

    public final ComposeView composeView;

    public ComposeViewBinding(ConstraintLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }
}
