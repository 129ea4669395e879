/*
 * Abstract base for a web page binding that holds an included progress overlay binding, a WebView
 * and a toolbar. It declares setViewModel for subclasses and offers an inflate helper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.webview.WebViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.R;
import androidx.databinding.DataBindingComponent;

public abstract class WebPageBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  public WebViewModel viewModel;
  public final ProgressOverlayBinding3 customProgress;
  public final WebView webView;
  public final Toolbar toolbar;

    public WebPageBinding(DataBindingComponent bindingComponent, View view, ProgressOverlayBinding3 customProgress, WebView webView, Toolbar toolbar) {
      // Five local field slots, matching the ids 0 to 4 that the subclass observes through
      // onFieldChange.
      super(bindingComponent, view, 5);
      this.customProgress = customProgress;
      this.webView = webView;
      this.toolbar = toolbar;
    }

    public abstract void setViewModel(WebViewModel viewModel);

    /** Inflates the web page layout (web_page_toolbar) and binds it. */
    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class for the layout, and the result is
        // returned as this base type.
        return DataBindingUtil.inflate(inflater, R.layout.web_page_toolbar, root, attachToRoot);
    }
}
