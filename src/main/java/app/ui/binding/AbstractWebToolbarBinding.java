/*
 * Abstract binding base that pairs a non-null toolbar with a non-null web view, plus a login view
 * model field left for callers to assign.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.presentation2.LoginViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public LoginViewModel viewModel;
    @NonNull
    public final WebView webView;
    
    public static final int sDefaultValue;

    public AbstractWebToolbarBinding(DataBindingComponent bindingComponent, View view, Toolbar toolbar, WebView webView) {
        // Reserves two observable local fields for a subclass's change tracking.
        super(bindingComponent, view, 2);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    
    static {
        sDefaultValue = 0;
    }
}
