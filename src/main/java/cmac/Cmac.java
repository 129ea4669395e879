package cmac;

import app.borrowing.WebViewItem;

import android.os.Looper;

/**
 * Implementations supply the cipher item; the static helpers need no instance.
 */
public abstract class Cmac {

    public abstract WebViewItem cipher();


    /**
     * Asserts that the current thread is application's main thread.
     */
    public static void assertMainThread() {
        androidx.core.util.Preconditions.checkState(Looper.getMainLooper().getThread() == Thread.currentThread(),
                "Not in application's main thread");
    }

    /**
     * Doubles a given 16-byte block in the finite field GF(2^128).
     */
    public static byte[] doubleBlock(byte[] bb) {
        // Only 128-bit blocks are accepted.
        if (bb.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] ct = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Shifts each byte left one bit and carries in the top bit of the next byte.
            ct[i] = (byte) ((bb[i] << 1) & 0xFE);
            if (i < 15) {
                ct[i] |= (byte) ((bb[i + 1] >> 7) & 0x01);
            }
        }
        // If the input's top bit was set, 0x87 is XORed into the last byte: the arithmetic shift
        // yields all ones, masked to 0x87; otherwise zero.
        ct[15] ^= (byte) ((bb[0] >> 7) & 0x87);
        return ct;
    }
}
