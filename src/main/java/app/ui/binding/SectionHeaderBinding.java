package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base holding the views of a section header with title, subtitle and detail lines.
 */
public abstract class SectionHeaderBinding extends I1.l_2 {
    public static final int sDefaultFlags;
    public final LinearLayout containerLayout;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        sDefaultFlags = 0;
    }

    public SectionHeaderBinding(I1.d_2 d_0, View view0, TextView textView0, TextView textView1, TextView textView2, LinearLayout linearLayout0) {
        // Zero observable slots: this header tracks no observable fields.
        super(0, view0, d_0);
        this.titleView = textView0;
        this.subtitleView = textView1;
        this.detailView = textView2;
        this.containerLayout = linearLayout0;
    }
}
