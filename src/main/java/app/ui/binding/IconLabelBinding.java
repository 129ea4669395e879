/*
 * Base binding for a row with an icon and a label inside a LinearLayout. It only stores the three
 * views it is given, and the 0 passed up means it reserves no observable field slots.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class IconLabelBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final LinearLayout container;
    public final ImageView iconView;
    public final AppCompatTextView labelView;

    static {
        DEFAULT_ID = 0;
    }

    public IconLabelBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, 0);
        this.container = linearLayout;
        this.iconView = imageView;
        this.labelView = appCompatTextView;
    }
}
