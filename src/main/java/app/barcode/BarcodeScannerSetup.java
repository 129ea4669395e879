/*
 * Sets up the scanner's camera: a selector with one lens-facing filter, and a preview with a fixed
 * target rotation that draws into the fragment's preview view. Binding waits for the process
 * camera provider, then BindCameraTask receives the future, fragment, selector and preview.
 */
package app.barcode;

import runnables.BindCameraTask;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;

import cameraprovider.ProcessCameraProvider;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;

import futures.ProcessCameraProviderFuture;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import camera.CameraSelector;
import camera.Preview;
import camera.PreviewBuilder;

public abstract class BarcodeScannerSetup {
    public static final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();

    public static final void bindCamera(BarcodeScannerFragment fragment) {
        // LinkedHashSet keeps filters in insertion order; here it holds only the single lens
        // filter.
        LinkedHashSet set = new LinkedHashSet<>();
        LensFacingCameraFilter backCameraSelector = new LensFacingCameraFilter();
        backCameraSelector.lensFacing = 1;
        set.add(backCameraSelector);

        CameraSelector cameraSelector = new CameraSelector();
        cameraSelector.filters = set;

        ProcessCameraProviderFuture cameraProviderFuture = ProcessCameraProvider
                .getInstance(fragment.requireContext());

        PreviewBuilder previewBuilder = new PreviewBuilder(1);
        // The rotation option is set on the builder's config before build, so the built preview
        // carries it.
        previewBuilder.config.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(0));

        Preview preview = previewBuilder.build();
        preview.setSurfaceProvider(fragment.getBinding().previewView.getSurfaceProvider());
        preview.setSurfaceProvider(fragment.getBinding().previewView.getSurfaceProvider());

        BindCameraTask task = new BindCameraTask(
                cameraProviderFuture,
                fragment,
                cameraSelector,
                preview,
                4
        );

        // The task runs on the main executor once the provider future completes, or right away if
        // it already has, so binding always happens on the main thread.
        cameraProviderFuture.addListener(
                task,
                fragment.requireContext().getMainExecutor()
        );
    }
}
