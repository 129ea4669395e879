/*
 * Abstract binding for a settings web page driven by a SettingsViewModel, with a WebView, a
 * toolbar and an included progress overlay binding. The static inflate builds it from the
 * settings_web_page layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import app.navigation.SettingsViewModel;

public abstract class WebViewScreenBinding extends ViewDataBinding {
    public static final int viewCount;
    public final WebView webView;
    public final Toolbar toolbar;
    public final ProgressOverlayBinding3 progressOverlay;
    public SettingsViewModel viewModel;

    static {
        viewCount = 0;
    }

    public WebViewScreenBinding(DataBindingComponent bindingComponent, View view, ProgressOverlayBinding3 progressOverlayBinding, WebView webView, Toolbar toolbar) {
        // Five local observable slots are reserved; the implementation uses slots 0, 1, 3 and 4
        // for LiveData and slot 2 for the overlay binding.
        super(bindingComponent, view, 5);
        this.progressOverlay = progressOverlayBinding;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    /** Inflates the settings web page (layout settings_web_page). */
    public static WebViewScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.settings_web_page, root, attachToRoot);
    }
}
