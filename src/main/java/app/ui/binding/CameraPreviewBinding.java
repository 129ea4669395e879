package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.barcode.SearchRequestHandler;

/**
 * Base binding for the barcode search scanner: a title, the camera preview and a toolbar, bound to
 * the scanner's view model.
 */
public abstract class CameraPreviewBinding extends ViewDataBinding {
    public final TextView titleView;
    public final PreviewView previewView;
    public final Toolbar toolbar;
    public SearchRequestHandler viewModel;

    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root, TextView titleView, PreviewView previewView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.previewView = previewView;
        this.toolbar = toolbar;
    }
}
