/*
 * Abstract binding for a search form. It holds the text input, the submit, clear, cancel and sort
 * buttons, a hint TextView and a toolbar, each passed in once by the concrete binding and kept
 * final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchFormBinding3 extends ViewDataBinding
{
    public static final int DEFAULT_INDEX;
    public final TextInputEditText searchInput;
    public final MaterialButton submitButton;
    public final TextView hintView;
    public final MaterialButton clearButton;
    public final MaterialButton cancelButton;
    public final MaterialButton sortButton;
    public final Toolbar toolbar;
    
    public SearchFormBinding3(final DataBindingComponent bindingComponent, final View view, final TextInputEditText searchInput, final MaterialButton submitButton, final TextView hintView, final MaterialButton clearButton, final MaterialButton cancelButton, final MaterialButton sortButton, final Toolbar toolbar) {
        // Zero observable slots, so any change-driven binding logic would have to live in a
        // subclass.
        super(bindingComponent, (View)view, 0);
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
