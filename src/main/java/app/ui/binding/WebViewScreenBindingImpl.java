/*
 * Binds the settings web page to a SettingsViewModel. The title LiveData drives the toolbar title,
 * the HTML and URL LiveData decide what the WebView loads, and the loading LiveData and label
 * drive the included progress overlay. onFieldChange turns each observed slot into a dirty bit.
 * executeBindings copies and clears the bits, updates only the views whose masks match, then
 * flushes the overlay's own bindings. invalidateAll sets bit 64, which every mask includes, and
 * also invalidates the overlay.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.nio.charset.StandardCharsets;

import androidx.databinding.DataBindingComponent;
import app.accessibility.AccessibilityHelper;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.navigation.SettingsViewModel;
import app.ui.webview.ViewUtilsKt;
import app.ui.navigation.DismissAction;

public final class WebViewScreenBindingImpl extends WebViewScreenBinding {
    /**
     * The progress overlay layout is included under binding index 2 and stored at index 4 of a
     * six-entry binding array; viewsWithIds places one more view id at index 5.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds;
    /**
     * Guarded by this. Bit 1 is the title, 2 the HTML, 4 the overlay binding, 8 the URL, 16
     * loading and 64 a full refresh. The masks also include bit 32, which no method in this class
     * sets.
     */
    public long dirtyFlags;

    static {
        includes.setIncludes(2, new String[]{"custom_progress_layout"}, new int[]{4}, new int[]{2131558456});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361901, 5);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n only when fieldId is 0. Slot 2 carries the overlay binding rather
        // than a LiveData, and slots above 4 return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            MutableLiveData observable = (MutableLiveData) object;
                            if (fieldId != 0) {
                                return false;
                            }

                            synchronized(this) {
                                this.dirtyFlags |= (long)16;
                                return true;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        MutableLiveData observable = (MutableLiveData) object;
                        if (fieldId != 0) {
                            return false;
                        }

                        synchronized(this) {
                            this.dirtyFlags |= (long)8;
                            return true;
                        }
                    }
                } else {
                    ProgressOverlayBinding3 bindingComponent = (ProgressOverlayBinding3) object;
                    if (fieldId != 0) {
                        return false;
                    }

                    synchronized(this) {
                        this.dirtyFlags |= (long)4;
                        return true;
                    }
                }
            } else {
                MutableLiveData observable = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized(this) {
                    this.dirtyFlags |= (long)2;
                    return true;
                }
            }
        } else {
            MutableLiveData observable = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }

            synchronized(this) {
                this.dirtyFlags |= (long)1;
                return true;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the overlay's own LiveData observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long flags;
        String title;
        String url;
        Boolean visible;
        String html;
        String loadingLabel;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SettingsViewModel viewModel = this.viewModel;
        // 123 unites bits 1, 2, 8, 16, 32 and 64. Bit 4 is left out, so an overlay-binding change
        // re-reads nothing here, and only the overlay's own flush at the end runs.
        if ((123L & flags) != 0L) {
            // 97 is bit 1 with 32 and 64, so the title is re-read on its own change or on a full
            // refresh.
            if ((97L & flags) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.screenTitle;
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    title = (String)liveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            // 106 is bits 2 and 8 with 32 and 64. An HTML change therefore also re-reads the URL,
            // and the reverse, so the branch below can choose between them.
            if ((106L & flags) != 0L) {
                LiveData liveDataHtml;
                LiveData liveDataUrl;
                if (viewModel != null) {
                    liveDataHtml = viewModel.screenHtml;
                    liveDataUrl = viewModel.webViewUrl;
                } else {
                    liveDataUrl = liveDataHtml = null;
                }

                // The HTML is registered in slot 1 and the URL in slot 3, matching bits 2 and 8 in
                // onFieldChange.
                this.updateLiveDataRegistration(1, liveDataHtml);
                this.updateLiveDataRegistration(3, liveDataUrl);
                if (liveDataHtml != null) {
                    html = (String)liveDataHtml.getValue();
                } else {
                    html = null;
                }

                if (liveDataUrl != null) {
                    url = (String)liveDataUrl.getValue();
                } else {
                    url = null;
                }
            } else {
                html = null;
                url = null;
            }

            // The loading label comes from the view model's labels rather than a LiveData, so it
            // changes only with bit 32 or 64.
            loadingLabel = ((flags & 96L) != 0L && viewModel != null)
                    ? viewModel.labels.getLoadingLabel()
                    : null;
            // Example: a loading change gives flags 16. 16 & 123 enters the block and only the 112
            // test passes, so setLoading gets the new value and nothing else is rewritten.
            if ((flags & 112L) != 0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }

                updateLiveDataRegistration(4, isLoading);
                if (isLoading != null) {
                    visible = (Boolean)isLoading.getValue();
                } else {
                    visible = null;
                }
            } else {
                visible = null;
            }
        } else {
            title = null;
            html = null;
            url = null;
            loadingLabel = null;
            visible = null;
        }

        if ((flags & 112L) != 0L) {
            // A null visible, from a null view model or an unset LiveData, is passed to the
            // overlay as it is.
            this.progressOverlay.setLoading(visible);
        }

        if ((flags & 96L) != 0L) {
            this.progressOverlay.setMessage(loadingLabel);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
        }

        if ((flags & 106L) != 0L) {
            final WebView webView = this.webView;
            // HTML takes priority: when both are set the URL is ignored, and when both are null
            // the WebView keeps its current page.
            if (html != null) {
                webView.loadData(html, "text/html", StandardCharsets.UTF_8.name());
                webView.setContentDescription(html);
                // The horizontal margin comes from a dimension resource and is applied to both
                // sides. The existing top and bottom margins are kept, or 0 is used when the
                // layout params carry no margins.
                int horizontalMargin = webView.getResources().getDimensionPixelSize(2131166207);
                AccessibilityHelper accessibilityHelper = ViewUtilsKt.getAccessibilityHelper();
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                }

                int topMargin;
                if (marginLayoutParams != null) {
                    topMargin = marginLayoutParams.topMargin;
                } else {
                    topMargin = 0;
                }

                layoutParams = webView.getLayoutParams();
                ViewGroup.MarginLayoutParams bottomParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    bottomParams = (ViewGroup.MarginLayoutParams)layoutParams;
                }

                int bottomMargin;
                if (bottomParams != null) {
                    bottomMargin = bottomParams.bottomMargin;
                } else {
                    bottomMargin = 0;
                }

                ViewUtilsKt.setMargins(webView, horizontalMargin, topMargin, horizontalMargin, bottomMargin);
                // After setMargins, the top margin is replaced by a second dimension resource, so
                // the top value read above does not remain.
                ViewUtilsKt.setTopMargin(webView, webView.getResources().getDimensionPixelSize(2131166208));
            } else if (url != null) {
                webView.loadUrl(url);
            }
        }

        if ((97L & flags) != 0L) {
            this.toolbar.setTitle(title);
        }

        // Marking the toolbar title as a heading depends on no data, so it runs only on a full
        // refresh.
        if ((64L & flags) != 0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }

        // The overlay binding is flushed on every pass, so values given through setLoading and
        // setMessage reach its views in the same pass.
        this.progressOverlay.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the overlay counts as pending for this binding.
        return this.progressOverlay.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 64, which every mask includes, so the next pass
            // rewrites all views.
            this.dirtyFlags = 64L;
        }

        this.progressOverlay.invalidateAll();
        this.requestRebind();
    }

    public WebViewScreenBindingImpl(DataBindingComponent bindingComponent, View view, ProgressOverlayBinding3 progressOverlayBinding, WebView webView, Toolbar toolbar) {
        super(bindingComponent, view, progressOverlayBinding, webView, toolbar);
    }
}
