/*
 * Reads barcodes from camera preview frames with ML Kit. scan() hands out one pending task, and
 * repeated calls get that same task until it completes. onFrame feeds a frame to the detector only
 * while a task waits and no other frame is being processed. The first frame with at least one
 * barcode completes the task and clears it, so the next scan() starts a fresh one. stop() ends
 * scanning for good.
 */
package camera

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Reads barcodes from the camera's preview frames with ML Kit. One scan waits for the first frame
 * that shows any barcode; frames that come while one is being read are skipped.
 */
class BarcodeScanner {
    private val client by lazy { BarcodeScanning.getClient() }
    /**
     * The client is lazy, so the detector is built only when the first frame arrives. clientMade
     * records that, so stop() never builds a detector just to close it.
     */
    private var clientMade = false
    private var pending: TaskCompletionSource<List<Barcode>>? = null
    private var reading = false
    private var stopped = false

    /** The barcodes of the first frame that has any; null once the scanner is stopped. */
    fun scan(): Task<List<Barcode>>? {
        if (stopped) return null
        return (pending ?: TaskCompletionSource<List<Barcode>>().also { pending = it }).task
    }

    /** Hands a preview frame (NV21, as the camera gives it) to the detector. */
    fun onFrame(data: ByteArray, width: Int, height: Int, rotation: Int) {
        if (pending == null || reading || stopped) return
        reading = true
        clientMade = true
        client.process(InputImage.fromByteArray(data, width, height, rotation, InputImage.IMAGE_FORMAT_NV21))
            .addOnSuccessListener { barcodes -> if (barcodes.isNotEmpty()) pending?.let { it.trySetResult(barcodes); pending = null } }
            .addOnCompleteListener { reading = false }
    }

    /** Stops reading frames and frees the detector. */
    fun stop() {
        stopped = true
        pending = null
        if (clientMade) client.close()
    }
}
