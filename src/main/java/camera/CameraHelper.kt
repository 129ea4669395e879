/*
 * Runs the back camera through the old android.hardware.Camera API. start() opens the first
 * back-facing camera and sends every preview frame to the BarcodeScanner. It also adds a
 * SurfaceView inside the PreviewView, whose surface callbacks start and stop the preview.
 * toggleFlashlight() flips the torch through the camera parameters. stop() releases the camera,
 * resets the torch flag and removes the surface, so a later start() can open the camera again.
 */
package camera

import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment

/**
 * The scanner's camera: the device's back camera shown in [previewView], its preview frames handed
 * to [scanner], and its torch.
 */
@Suppress("DEPRECATION")
class CameraHelper(private val fragment: Fragment, private val previewView: PreviewView) {
    val scanner = BarcodeScanner()
    private var camera: Camera? = null
    private var torchOn = false

    /** Opens the back camera and starts its preview once the preview's surface exists. */
    fun start() {
        // A second start() does nothing while a camera is open, and so does a start() while the
        // fragment is not attached. Because stop() nulls the camera, stop() followed by start()
        // reopens it.
        if (camera != null || !fragment.isAdded) return
        val info = Camera.CameraInfo()
        // The first back-facing camera; a device without one shows no preview.
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        } ?: return
        val opened = Camera.open(id) ?: return
        camera = opened
        opened.setDisplayOrientation(info.orientation)
        // Each frame goes to the scanner with its current preview size, and the camera's mounting
        // orientation serves as the rotation, the same value used for the display.
        opened.setPreviewCallback { data, cam ->
            val size = cam.parameters.previewSize
            if (data != null && size != null) scanner.onFrame(data, size.width, size.height, info.orientation)
        }
        val surface = SurfaceView(previewView.context)
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The camera may already be released when the surface appears, so the preview
                // starts only if a camera is still open.
                camera?.apply {
                    setPreviewDisplay(holder)
                    startPreview()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                camera?.stopPreview()
            }
        })
        previewView.addView(surface, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Turns the torch on when it is off and off when it is on. */
    fun toggleFlashlight() {
        val opened = camera ?: return
        torchOn = !torchOn
        opened.parameters = opened.parameters.apply {
            flashMode = if (torchOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
    }

    /** Closes the camera and takes its preview off the screen. */
    fun stop() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        torchOn = false
        previewView.removeAllViews()
    }
}
