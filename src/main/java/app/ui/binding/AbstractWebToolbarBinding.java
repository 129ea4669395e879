package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.presentation2.LoginViewModel;
import I1.d_2;
import I1.l_2;

/**
 * Base for a login screen holding a toolbar and a WebView; both are required.
 */
public abstract class AbstractWebToolbarBinding extends l_2 {

    @NonNull
    public final Toolbar toolbar;

    /**
     * Set by the owner and read by subclasses when binding.
     */
    public LoginViewModel viewModel;
    @NonNull
    public final WebView webView;
    
    public static final int sDefaultValue;

    public AbstractWebToolbarBinding(d_2 bindingComponent, View view, Toolbar toolbar, WebView webView) {
        // Two observed variables are registered with the base binding.
        super(2, view, bindingComponent);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    
    static {
        sDefaultValue = 0;
    }
}
