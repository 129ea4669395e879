package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.base.BindingBase;
import app.ui.binding.base.BindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base binding for the search form views; it observes no fields, and subclasses bind the values.
 */
public abstract class SearchFormBinding3 extends BindingBase
{
    public static final int DEFAULT_INDEX;
    public final TextInputEditText searchInput;
    public final MaterialButton submitButton;
    public final TextView hintView;
    public final MaterialButton clearButton;
    public final MaterialButton cancelButton;
    public final MaterialButton sortButton;
    public final Toolbar toolbar;
    
    public SearchFormBinding3(final BindingComponent bindingComponent, final View view, final TextInputEditText searchInput, final MaterialButton submitButton, final TextView hintView, final MaterialButton clearButton, final MaterialButton cancelButton, final MaterialButton sortButton, final Toolbar toolbar) {
        // The 0 means this binding registers no observable fields.
        super(0, (View)view, bindingComponent);
        this.searchInput = searchInput;
        this.submitButton = submitButton;
        this.hintView = hintView;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
        this.sortButton = sortButton;
        this.toolbar = toolbar;
    }
    
    static {
        DEFAULT_INDEX = 0;
    }
}
