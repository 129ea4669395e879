package app.switcher;

import android.widget.LinearLayout;

import androidx.appcompat.app.q_2;
import androidx.recyclerview.widget.n0_2;

/**
 * Holds the row binding; the item view passed to the parent is the binding's root LinearLayout.
 */
public final class AppSwitcherViewHolder extends n0_2 {
    public final q_2 binding;

    public AppSwitcherViewHolder(q_2 binding) {
        super((LinearLayout) binding.G);
        this.binding = binding;
    }
}
