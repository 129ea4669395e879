/*
 * Holds a single Tink KeyHandle, fixed at construction.
 */
package cmac;

import com.google.crypto.tink.tinkkey.KeyHandle;

public final class CmacKeyWrapper {
    public final KeyHandle key;

    public CmacKeyWrapper(KeyHandle key) {
        this.key = key;
    }
}
