/*
 * Lets Robolectric tests drive NFC-V reads. nfcOn reports NFC hardware as present and turns on the
 * default adapter. tag builds a mock Tag that offers only NFC-V. ShadowNfcV records each
 * transceive in TagShadows.commands and replies with TagShadows.answer. The two shadows take
 * effect only in tests whose Robolectric config lists them.
 */
package nfc

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.NfcV
import android.nfc.tech.TagTechnology
import android.os.Bundle
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Test helper: the tag's side of NFC-V, which Robolectric lacks; each command gets [TagShadows.answer]. */
object TagShadows {
    /**
     * Nothing here resets answer or commands. A test must set answer and clear commands itself, or
     * it inherits the previous test's values.
     */
    var answer: ByteArray = byteArrayOf(0)
    val commands = mutableListOf<ByteArray>()

    /** The device has NFC, turned on; the adapter the app gets. */
    fun nfcOn(context: Context): NfcAdapter {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        return NfcAdapter.getDefaultAdapter(context).also { shadowOf(it).setEnabled(true) }
    }

    /** An NFC-V tag with UID [id], as the reader hands it over. */
    fun tag(id: ByteArray): Tag = ReflectionHelpers.callStaticMethod(
        Tag::class.java, "createMockTag",
        ClassParameter.from(ByteArray::class.java, id),
        ClassParameter.from(IntArray::class.java, intArrayOf(TagTechnology.NFC_V)),
        ClassParameter.from(Array<Bundle>::class.java, arrayOf(Bundle())),
        ClassParameter.from(Long::class.javaPrimitiveType, 0L),
    )
}

/**
 * connect and close do nothing and isConnected is always true, so NfcV can transceive with no tag
 * service behind it.
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology")
open class ShadowBasicTagTechnology {
    @Implementation protected fun connect() {}
    @Implementation protected fun close() {}
    @Implementation protected fun isConnected(): Boolean = true
}

@Implements(NfcV::class)
class ShadowNfcV : ShadowBasicTagTechnology() {
    @Implementation protected fun transceive(data: ByteArray): ByteArray {
        // The command array is stored as passed, not copied. Every command receives the same
        // answer array, so varying replies means changing answer between calls.
        TagShadows.commands += data
        return TagShadows.answer
    }
}
