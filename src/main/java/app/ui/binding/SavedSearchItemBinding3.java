package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selsanex.core.datamodels.SavedSearch;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;

/**
 * List-item binding with no observable fields (zero slots); it rebinds only from plain field
 * assignments.
 */
public abstract class SavedSearchItemBinding3 extends BindingBase {
    public static final int viewCount;
    public final ImageButton actionButton;
    public String contentDescription;
    /**
     * Together with contentDescription, it is read by the implementation's executeBindings.
     */
    public SavedSearch savedSearch;
    public final TextView titleText;

    static {
        viewCount = 0;
    }

    public SavedSearchItemBinding3(BindingComponent bindingComponent, View view, ImageButton imageButton, TextView textView) {
        super(0, view, bindingComponent);
        this.actionButton = imageButton;
        this.titleText = textView;
    }
}
