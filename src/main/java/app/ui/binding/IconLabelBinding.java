package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base binding for an icon with a label and no data variables.
 */
public abstract class IconLabelBinding extends I1.l_2 {
    public static final int DEFAULT_ID;
    public final LinearLayout container;
    public final ImageView iconView;
    public final AppCompatTextView labelView;

    static {
        DEFAULT_ID = 0;
    }

    public IconLabelBinding(I1.d_2 dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        // Zero observed fields; the subclass only marks itself dirty on a full rebind.
        super(0, view, dataBindingComponent);
        this.container = linearLayout;
        this.iconView = imageView;
        this.labelView = appCompatTextView;
    }
}
