/*
 * Drives a Camera2 pipeline. enablePreview puts a TextureView into the preview; once its surface
 * is ready the camera opens, and one session feeds both that surface and an ImageReader. Reader
 * frames go to ML Kit one at a time, and detections pass through onDetected to onResult. Every
 * camera and reader callback runs on the main-thread handler, so the flags and camera objects are
 * shared without locks. close releases everything, on the owner's destroy or on any camera or
 * session failure.
 */
package N4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome

/**
 * The checkout's camera scanner: the back camera's picture in [previewView], its frames read by ML
 * Kit's barcode scanner while scanning is on. A read barcode goes to [onResult] as a
 * [BarcodeScannerResponse] (ML Kit's format, -1 for an unknown one), a failed read as a
 * [LocalizableError]; [onCameraInitialized] runs once the camera streams. The camera closes with
 * [lifecycleOwner].
 */
class BarDetector(
    private val context: Context,
    private val previewView: PreviewView,
    lifecycleOwner: LifecycleOwner,
    private val onResult: (Outcome<*, *>) -> Unit,
    private val onCameraInitialized: () -> Unit,
) : DefaultLifecycleObserver {
    /**
     * The non-null assertion throws at construction when the system returns no camera service.
     */
    private val cameraManager: CameraManager = context.getSystemService(CameraManager::class.java)!!
    private val scanner by lazy { BarcodeScanning.getClient() }
    private val handler = Handler(Looper.getMainLooper())
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var request: CaptureRequest.Builder? = null
    private var reader: ImageReader? = null
    private var scanning = true
    /**
     * True while ML Kit holds a frame, so frames that arrive in the meantime are dropped.
     */
    private var reading = false
    private var torchOn = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /** Shows the back camera's picture and starts reading its frames; needs the camera permission. */
    fun enablePreview() {
        // Only a back-facing lens is used; with none, the method returns with no picture, and
        // onCameraInitialized never runs.
        val id = cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: return
        val texture = TextureView(context)
        // Clears whatever an earlier call left in the preview.
        previewView.removeAllViews()
        previewView.addView(texture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = open(id, Surface(surface))
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the surface texture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    @SuppressLint("MissingPermission")
    private fun open(id: String, preview: Surface) {
        // At most 2 images can be held at once; read takes only the newest one and closes every
        // image, so the reader keeps a free slot.
        val frames = ImageReader.newInstance(1280, 720, ImageFormat.YUV_420_888, 2).also { reader = it }
        frames.setOnImageAvailableListener({ read(it) }, handler)
        cameraManager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                    addTarget(preview)
                    addTarget(frames.surface)
                }
                request = builder
                @Suppress("DEPRECATION")
                device.createCaptureSession(listOf(preview, frames.surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(captureSession: CameraCaptureSession) {
                        session = captureSession
                        // The repeating request keeps both targets fed until the session closes,
                        // and onCameraInitialized fires only after it is set.
                        captureSession.setRepeatingRequest(builder.build(), null, handler)
                        onCameraInitialized()
                    }

                    override fun onConfigureFailed(captureSession: CameraCaptureSession) = close()
                }, handler)
            }

            override fun onDisconnected(device: CameraDevice) = close()
            override fun onError(device: CameraDevice, error: Int) = close()
        }, handler)
    }

    private fun read(frames: ImageReader) {
        // acquireLatestImage skips older queued frames and gives null when nothing is pending.
        val image = frames.acquireLatestImage() ?: return
        // A frame that arrives while scanning is paused, or while another frame is being read, is
        // closed unread.
        if (!scanning || reading) {
            image.close()
            return
        }
        reading = true
        // Rotation 0 is passed, so ML Kit reads the frame in the sensor's own orientation.
        scanner.process(InputImage.fromMediaImage(image, 0))
            .addOnSuccessListener { onDetected(it) }
            .addOnFailureListener { onResult(Outcome.Error(LocalizableError(ErrorStringKey.EMPTY_ERROR.key, 6, null))) }
            .addOnCompleteListener {
                image.close()
                reading = false
            }
    }

    /** ML Kit's reads of one frame: the first with a value is reported, while scanning is on. */
    fun onDetected(barcodes: List<Barcode>) {
        // Checked again because a read that started before pauseScanning can finish after it.
        if (!scanning) return
        val barcode = barcodes.firstOrNull { !it.rawValue.isNullOrBlank() } ?: return
        // A format of 0 or above 4096 is reported as -1; for example, 2048 passes unchanged and 0
        // becomes -1.
        val format = barcode.format.takeIf { it != 0 && it <= 4096 } ?: -1
        onResult(Outcome.Success(BarcodeScannerResponse(format, barcode.rawValue.orEmpty())))
    }

    /** Switches the torch on or off. */
    fun toggleTorch() = enableTorch(!torchOn)

    /** Turns the torch on or off while the camera streams. */
    fun enableTorch(enabled: Boolean) {
        torchOn = enabled
        // Before the camera has opened, only the wanted state is recorded and nothing reaches the
        // camera.
        val builder = request ?: return
        // Rebuilds and resubmits the whole repeating request with the new flash mode.
        builder.set(CaptureRequest.FLASH_MODE, if (enabled) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
        session?.setRepeatingRequest(builder.build(), null, handler)
    }

    /** Stops reporting barcodes; the picture goes on. */
    fun pauseScanning() {
        scanning = false
    }

    /** Reports barcodes again. */
    fun resumeScanning() {
        scanning = true
    }

    override fun onDestroy(owner: LifecycleOwner) = close()

    private fun close() {
        // Closes the session, then the device, then the reader; clearing request makes later
        // enableTorch calls only record their state.
        session?.close()
        camera?.close()
        reader?.close()
        session = null
        camera = null
        reader = null
        request = null
    }
}
