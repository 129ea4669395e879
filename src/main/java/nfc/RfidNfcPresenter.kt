/*
 * Links the checkout view model's tag requests to NFC work. The init observer copies each
 * requested mode into accessMode and turns on foreground dispatch, and onTagDetected then runs the
 * matching step. Each step opens the tag through transceive.
 */
package nfc

import android.nfc.Tag
import android.nfc.tech.NfcV
import androidx.fragment.app.FragmentActivity
import app.checkout2.CheckoutViewModel
import com.selsanex.core.datamodels.CheckoutReadMethod
import com.selsanex.core.datamodels.LibraryTagFormat
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment
import tagdata.TagDataDecoder

/**
 * The RFID checkout's NFC side (ISO 15693 tags through NfcV): when the checkout's view model waits
 * for a tag it turns the activity's reader on; a tag then is read for its item id, or written
 * with the loan code's AFI, and the outcome goes back to the view model on the UI thread.
 */
class RfidNfcPresenter(
    val activity: FragmentActivity,
    private val fragment: RFIDCheckoutFragment,
    private val tagFormat: LibraryTagFormat,
    private val itemIdType: CheckoutReadMethod,
) : NfcTagListener {

    private val viewModel: CheckoutViewModel = fragment.viewModel

    /** What the next tag is for; null while none is awaited. */
    @JvmField var accessMode: TagAccessMode? = null

    /**
     * viewLifecycleOwner throws if the fragment has no view, so the presenter must be built once
     * that view exists; the observation ends when the view is destroyed.
     */
    init {
        viewModel.tagAccessMode.observe(fragment.viewLifecycleOwner) { mode ->
            accessMode = mode
            if (mode != null) (activity as? MainActivity)?.enableNfcForegroundDispatch()
        }
    }

    /** No tag is awaited any more: the next one is ignored until the view model asks again. */
    fun reset() {
        accessMode = null
    }

    override fun onTagDetected(tag: Tag) {
        when (accessMode) {
            TagAccessMode.READ -> read(tag)
            TagAccessMode.WRITE -> write(tag)
            null -> {}
        }
    }

    /** The reader reported a tap without a tag it could open: the read is tried again. */
    override fun onScanStarted() {
        if (accessMode == TagAccessMode.READ) fragment.onTagReadError()
    }

    private fun read(tag: Tag) {
        val itemId = try {
            if (itemIdType == CheckoutReadMethod.RFID) {
                // The tag's UID becomes upper-case hex, with the mask keeping negative bytes
                // positive: bytes 0xE0 and 0x04 give "E004".
                tag.id.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }
            } else {
                val response = transceive(tag, byteArrayOf(FLAGS, READ_MULTIPLE_BLOCKS, 0, BLOCK_COUNT))
                // An empty answer or a non-zero first byte (the response flags) counts as a failed
                // read; otherwise that byte is dropped before decoding.
                if (response.isEmpty() || response[0] != 0.toByte()) null
                else TagDataDecoder.primaryItemId(response.copyOfRange(1, response.size), tagFormat)
            }
        } catch (e: Exception) {
            // Any failure, such as the tag leaving the field, becomes a null id and so a read
            // error.
            null
        }
        if (itemId == null) {
            fragment.onTagReadError()
        } else {
            activity.runOnUiThread { viewModel.onTagRead(itemId) }
        }
    }

    private fun write(tag: Tag) {
        // The code is parsed as hex before the try, so "C2" gives 194, stored as byte 0xC2; a code
        // that is not hex throws out of write.
        val afi = viewModel.afiLoanCode.toInt(16).toByte()
        val error = try {
            val response = transceive(tag, byteArrayOf(ADDRESSED_FLAGS, WRITE_AFI) + tag.id + afi)
            if (response.isNotEmpty() && response[0] == 0.toByte()) null else "tag answered with an error"
        } catch (e: Exception) {
            // The exception's message, or its toString when it has none, is what
            // onTagDeactivationFailed receives.
            e.message ?: e.toString()
        }
        activity.runOnUiThread {
            if (error == null) viewModel.onTagDeactivated() else viewModel.onTagDeactivationFailed(error)
        }
    }

    private fun transceive(tag: Tag, command: ByteArray): ByteArray {
        val nfcV = NfcV.get(tag)
        nfcV.connect()
        try {
            return nfcV.transceive(command)
        } finally {
            // The connection is closed in finally so it is released even when transceive throws,
            // and the exception still reaches the caller's catch.
            nfcV.close()
        }
    }

    private companion object {
        /** High data rate. */
        const val FLAGS: Byte = 0x02
        /** High data rate, addressed to the tag's UID. */
        const val ADDRESSED_FLAGS: Byte = 0x22
        const val READ_MULTIPLE_BLOCKS: Byte = 0x23
        const val WRITE_AFI: Byte = 0x27
        /** Blocks after the first: 22 blocks of user memory are read. */
        const val BLOCK_COUNT: Byte = 0x15
    }
}
