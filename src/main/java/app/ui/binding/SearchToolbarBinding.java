/*
 * Abstract binding for the login screen layout. It holds ten views: the query and second text
 * fields with their layouts, the clear, search, filter and submit buttons, a divider and the
 * toolbar. It also holds the LoginViewModel. A concrete subclass implements setViewModel, and
 * inflate creates the binding through DataBindingUtil for login_screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import login.LoginViewModel;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    public final ImageButton clearButton;
    public final MaterialButton searchButton;
    public final MaterialButton filterButton;
    public final View divider;
    public final MaterialButton submitButton;
    public final TextInputEditText queryInput;
    public final TextInputLayout queryLayout;
    public final Toolbar toolbar;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondLayout;
    public LoginViewModel mViewModel;
    public static final int sPlaceholder = 0;

    public SearchToolbarBinding(DataBindingComponent bindingComponent, View view, ImageButton imageButton, MaterialButton materialButton, MaterialButton materialButton2, View view2, MaterialButton materialButton3, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Toolbar toolbar, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        // The 1 reserves one observed local field, so one observable value can report changes to
        // onFieldChange.
        super(bindingComponent, view, 1);
        this.clearButton = imageButton;
        this.searchButton = materialButton;
        this.filterButton = materialButton2;
        this.divider = view2;
        this.submitButton = materialButton3;
        this.queryInput = textInputEditText;
        this.queryLayout = textInputLayout;
        this.toolbar = toolbar;
        this.secondInput = textInputEditText2;
        this.secondLayout = textInputLayout2;
    }

    /**
     * Abstract; the concrete subclass decides how the model is stored and when a rebind is
     * requested.
     */
    public abstract void setViewModel(LoginViewModel loginViewModel);

    /**
     * DataBindingUtil inflates login_screen and casts the created binding to this type; the root
     * is attached only when attachToRoot is true.
     */
    public static SearchToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.login_screen, root, attachToRoot);
    }
}
