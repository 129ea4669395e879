/*
 * Abstract data-binding base for one consortium member item: it holds the five views a subclass
 * binds plus the member to show. It hands the root view to ViewDataBinding with no observed local
 * fields, so subclasses rebind only when their own dirty bits are set.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

public abstract class ConsortiumMemberItemBinding extends ViewDataBinding {
    /**
     * Read by subclasses when they bind; assigning it directly does not by itself schedule a
     * rebind.
     */
    public ConsortiumMember member;
    public static final int sPlaceholder = 0;
    public final LinearLayoutButton actionButton;
    public final TextView titleView;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView longNameView;

    public ConsortiumMemberItemBinding(DataBindingComponent bindingComponent, View view, LinearLayoutButton linearLayoutButton, TextView textView, LinearLayout linearLayout, ImageView imageView, TextView textView2) {
        // The zero is the count of observed local fields, so no field changes are routed to
        // onFieldChange.
        super(bindingComponent, view, 0);
        this.actionButton = linearLayoutButton;
        this.titleView = textView;
        this.container = linearLayout;
        this.iconView = imageView;
        this.longNameView = textView2;
    }
}
