/*
 * Holds the scanner screen's title, camera preview and toolbar, with a settable scanner view
 * model. The static inflate builds the camera_preview layout, looks the three views up by id and
 * returns a concrete subclass instance. The constructor gives the data binding base zero observed
 * fields, so nothing here watches live data.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.barcode.SearchRequestHandler;

import com.selsanex.R;

/**
 * Base binding for the barcode search scanner: a title, the camera preview and a toolbar, bound to
 * the scanner's view model.
 */
public abstract class CameraPreviewBinding extends ViewDataBinding {
    public final TextView titleView;
    public final PreviewView previewView;
    public final Toolbar toolbar;
    /**
     * A plain public field, so assigning it schedules no rebind by itself.
     */
    public SearchRequestHandler viewModel;

    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root, TextView titleView, PreviewView previewView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.previewView = previewView;
        this.toolbar = toolbar;
    }

    /** Inflates the scanner's layout (camera_preview) and binds its title, preview and toolbar. */
    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.camera_preview, root, attachToRoot);
        // findViewById returns null rather than throwing, so a view missing from the layout
        // arrives here as null.
        ToolbarPreviewBinding binding = new ToolbarPreviewBinding(null, view, view.findViewById(R.id.scan_title),
                view.findViewById(R.id.preview_view), view.findViewById(R.id.scan_toolbar));
        // Tagging the root lets the data binding library map the view back to this binding.
        // invalidateAll runs before the binding is returned, so the caller always gets it already
        // invalidated.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
