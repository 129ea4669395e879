/*
 * Abstract binding for one saved-search row. It holds an action image button, a title text view,
 * the SavedSearch being shown and a content description string. The 0 passed to the base means no
 * local field is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selsanex.core.datamodels.SavedSearch;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SavedSearchItemBinding3 extends ViewDataBinding {
    public static final int viewCount;
    public final ImageButton actionButton;
    public String contentDescription;
    public SavedSearch savedSearch;
    public final TextView titleText;

    static {
        viewCount = 0;
    }

    public SavedSearchItemBinding3(DataBindingComponent bindingComponent, View view, ImageButton imageButton, TextView textView) {
        super(bindingComponent, view, 0);
        this.actionButton = imageButton;
        this.titleText = textView;
    }
}
