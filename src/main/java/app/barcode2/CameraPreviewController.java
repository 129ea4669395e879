/*
 * Sets up a camera preview for scanning. The constructor stores the context, preview view,
 * lifecycle owner, error reporter and result handler, creates a single-thread executor and sets
 * running to true. startCamera builds a lens selector and a preview and attaches the preview
 * view's surface. Once the camera provider future completes, it hands them to a BindCameraTask
 * together with this controller.
 */
package app.barcode2;

import app.camera.CameraHandle;
import app.camera.CameraSelectorHandle;
import app.cameracore.CameraPreview;
import app.cameracore.LensSelector;
import app.cameracore.PreviewBuilder;
import app.cameraprovider.CameraProviderFutures;
import app.checkout.ScanResultHandler;
import app.errorreport.ScanErrorReporter;
import app.futures.ProviderFuture;
import app.runnables.BindCameraTask;

import android.content.Context;

import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.x;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.i0_2;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraPreviewController {
    /**
     * Not assigned in this class; it stays null until other code sets it.
     */
    public CameraHandle camera;
    public CameraSelectorHandle cameraSelector;
    public final Context context;
    public final PreviewView previewView;
    public final i0_2 lifecycleOwner;
    public final ScanErrorReporter errorReporter;
    public final ScanResultHandler scanResultCallback;
    /**
     * A single-thread executor, so the tasks submitted to it run one at a time in submission
     * order.
     */
    public final ExecutorService cameraExecutor;
    public boolean running;

    public CameraPreviewController(Context context, PreviewView previewView, i0_2 lifecycleOwner, ScanErrorReporter errorReporter, ScanResultHandler scanResultCallback) {
        this.context = context;
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
        this.errorReporter = errorReporter;
        this.scanResultCallback = scanResultCallback;
        cameraExecutor = Executors.newSingleThreadExecutor();
        running = true;
    }

    public final void startCamera() {
        LinkedHashSet filters = new LinkedHashSet<>();
        x lensFilter = new x();
        lensFilter.a = 1;
        filters.add(lensFilter);
        LensSelector selector = new LensSelector();
        selector.filters = filters;
        Context context = this.context;
        // The camera provider arrives as a future; the camera cannot be bound until it resolves.
        ProviderFuture future = CameraProviderFutures.getInstance(context);
        PreviewBuilder previewBuilder = new PreviewBuilder(1);
        androidx.camera.core.impl.b_2 option = t_2.l;
        Integer optionValue = 0;
        previewBuilder.config.insertOption(option, optionValue);
        CameraPreview preview = previewBuilder.build();
        PreviewView previewView = this.previewView;
        // When previewView is null, the preview gets a null surface provider.
        preview.setSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
        preview.setSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
        // BindCameraTask receives the future, this controller, the selector and the preview, and
        // runs on the context's main executor after the future completes.
        future.addListener(new BindCameraTask(future, this, selector, preview, 3), context.getMainExecutor());
    }
}
