package nfc

import android.nfc.Tag
import android.nfc.tech.NfcV
import android.nfc.tech.TagTechnology
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Test helper: the tag's side of NFC-V, which Robolectric lacks; each command gets [TagShadows.answer]. */
object TagShadows {
    var answer: ByteArray = byteArrayOf(0)
    val commands = mutableListOf<ByteArray>()

    /** An NFC-V tag with UID [id], as the reader hands it over. */
    fun tag(id: ByteArray): Tag = ReflectionHelpers.callStaticMethod(
        Tag::class.java, "createMockTag",
        ClassParameter.from(ByteArray::class.java, id),
        ClassParameter.from(IntArray::class.java, intArrayOf(TagTechnology.NFC_V)),
        ClassParameter.from(Array<Bundle>::class.java, arrayOf(Bundle())),
    )
}

@Implements(className = "android.nfc.tech.BasicTagTechnology")
class ShadowBasicTagTechnology {
    @Implementation protected fun connect() {}
    @Implementation protected fun close() {}
    @Implementation protected fun isConnected(): Boolean = true
}

@Implements(NfcV::class)
class ShadowNfcV {
    @Implementation protected fun transceive(data: ByteArray): ByteArray {
        TagShadows.commands += data
        return TagShadows.answer
    }
}
