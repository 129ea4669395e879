package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.webview.WebViewModel;
import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Base for the web page layout; subclasses supply dirty tracking and setViewModel.
 */
public abstract class WebPageBinding extends BindingBase {
  public static final int DEFAULT_FLAGS = 0;
  public WebViewModel viewModel;
  public final ProgressOverlayBinding3 customProgress;
  public final WebView webView;
  public final Toolbar toolbar;

    public WebPageBinding(BindingComponent bindingComponent, View view, ProgressOverlayBinding3 customProgress, WebView webView, Toolbar toolbar) {
      // 5 is the number of observed local fields, matching the five cases in the subclass
      // onFieldChange.
      super(5, view, bindingComponent);
      this.customProgress = customProgress;
      this.webView = webView;
      this.toolbar = toolbar;
    }

    public abstract void setViewModel(WebViewModel viewModel);
}
