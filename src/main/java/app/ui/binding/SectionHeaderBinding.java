/*
 * Holds three text views and their containing linear layout for a section header, for a concrete
 * subclass to bind; no observables are tracked.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SectionHeaderBinding extends ViewDataBinding {
    public static final int sDefaultFlags;
    public final LinearLayout containerLayout;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        sDefaultFlags = 0;
    }

    public SectionHeaderBinding(DataBindingComponent d_0, View view0, TextView textView0, TextView textView1, TextView textView2, LinearLayout linearLayout0) {
        // Argument order matters: the first text view becomes titleView, the second subtitleView
        // and the third detailView.
        super(d_0, view0, 0);
        this.titleView = textView0;
        this.subtitleView = textView1;
        this.detailView = textView2;
        this.containerLayout = linearLayout0;
    }

    /** The empty section's layout. */
    public LinearLayout getEmptySectionLayout() {
        return containerLayout;
    }
}
