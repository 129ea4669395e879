/*
 * Abstract data-binding base for a bibliographic list item. It holds final references to the
 * item's action button, cover and badge images, container, and title and detail texts. It also
 * holds a mutable BibsData that a concrete subclass reads when it runs its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selsanex.core.datamodels.BibsData;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

public abstract class BaseBibItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public BibsData bibData;
    public final LinearLayoutButton actionButton;
    public final ImageView badgeView;
    public final ImageView coverView;
    public final RelativeLayout container;
    public final TextView detailView;
    public final TextView titleView;

    public BaseBibItemBinding(DataBindingComponent bindingComponent, View view, LinearLayoutButton actionButton, ImageView coverView, RelativeLayout container, ImageView badgeView, TextView detailView, TextView titleView) {
        // The 0 passed up reserves no observable-field slots, so changes inside bibData do not
        // trigger a rebind on their own; the subclass reads the field only when executeBindings
        // runs.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.coverView = coverView;
        this.container = container;
        this.badgeView = badgeView;
        this.detailView = detailView;
        this.titleView = titleView;
    }
}
