/*
 * Transforms an image Resource by mode: mode 0, used by IDENTITY, returns the resource unchanged,
 * and any other mode takes the ByteBuffer from the resource's image state and wraps its bytes in a
 * new ByteBufferResource.
 */
package app.transform;

import buffers.ReferenceHolder;

import bytes.ByteBufferResource;

import com.google.android.material.datepicker.t_2;

import image.ImageState;
import image.ResourceEntry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import navigation.NavigationTarget;

import resource.Resource;

public final class ByteBufferTransformer implements Transformer {
    public static final ByteBufferTransformer IDENTITY = new ByteBufferTransformer(0);
    /**
     * Only the value 0 is treated specially; every other value selects the copy-to-bytes path.
     */
    public final int mode;

    public ByteBufferTransformer(int i) {
        this.mode = i;
    }

    @Override // app.transform.Transformer
    public final Resource transform(Resource resource, NavigationTarget navigationTarget) {
        switch (this.mode) {
            case 0:
                return resource;
            default:
                // Reads through a read-only view, so this method can't write to the source's
                // buffer.
                ByteBuffer asReadOnlyBuffer = ((ImageState) ((ResourceEntry) resource.get()).payload.value).source.buffer.asReadOnlyBuffer();
                AtomicReference bufferReference = ReferenceHolder.reference;
                // Only a writable, array-backed buffer exposes its backing array directly.
                t_2 safeArray;
                if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                    safeArray = new t_2(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
                } else {
                    safeArray = null;
                }
                byte[] array;
                if (safeArray != null && safeArray.G == 0 && safeArray.H == ((byte[]) safeArray.I).length) {
                    array = asReadOnlyBuffer.array();
                } else {
                    // A second view is read so that moving its position leaves the first view
                    // untouched; bytes are copied from index 0 up to the limit whatever the source
                    // position was, so a limit of 100 gives a 100-byte array.
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    byte[] bArr = new byte[asReadOnlyBuffer2.limit()];
                    ((Buffer) asReadOnlyBuffer2).position(0);
                    asReadOnlyBuffer2.get(bArr);
                    array = bArr;
                }
                return new ByteBufferResource(array);
        }
    }
}
