/*
 * Holds the checkout scanner screen's camera preview, toolbar, status text and two buttons
 * together with its CheckoutScannerViewModel, which a subclass such as CheckoutBinding binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;

import com.google.android.material.button.MaterialButton;

import app.checkout.CheckoutScannerViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CameraPreviewBinding2 extends ViewDataBinding {
    public CameraPreviewBinding2(DataBindingComponent bindingComponent, View view, MaterialButton actionButton, TextView statusText, MaterialButton fallbackButton, PreviewView previewView, Toolbar toolbar) {
        // 4 observed field slots, which CheckoutBinding uses as fields 0 to 3 for the action
        // label, progress state, fallback label and button style.
        super(bindingComponent, view, 4);
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.fallbackButton = fallbackButton;
        this.previewView = previewView;
        this.toolbar = toolbar;
    }

    public final MaterialButton actionButton;
    public final MaterialButton fallbackButton;
    public final PreviewView previewView;
    public final TextView statusText;
    public final Toolbar toolbar;
    public CheckoutScannerViewModel viewModel;
    public static final int NO_INDEX = 0;
}
