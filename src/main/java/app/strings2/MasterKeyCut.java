/*
 * Compares a range of a character sequence with one fixed string, as an implementation of a
 * span-filter callback. The subsequence from start to end is compared with value. On a match the
 * method rewrites the rasterizer's c field and returns false. Otherwise it leaves everything
 * unchanged and returns true. The class keeps no other state: both fields are set in the
 * constructor and are final.
 */
package app.strings2;

/*
 * Moved aside from MasterKey (kept out of the build): its emoji-matching role, cut from it as it was
 * in the first commit. It implements a copy of the emoji library's internal span filter (T1.n_2,
 * with its rasterizer T1.t_2), which no served library exposes.
 */

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import app.library.KeyHolder;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class MasterKeyCut implements T1.n_2 {
    public final int classId;
    public final String value;

    public MasterKeyCut(int classId, String value) {
        this.classId = classId;
        this.value = value;
    }

    /**
     * The end index is exclusive, as with any subSequence.
     */
    @Override
    public boolean a(CharSequence sequence, int start, int end, T1.t_2 rasterizer) {
        // TextUtils.equals treats two nulls as equal, so a null value matches only a null
        // subsequence.
        if (TextUtils.equals(sequence.subSequence(start, end), value)) {
            // Flag the matched emoji as excluded and stop processing.
            rasterizer.c = rasterizer.c & 3 | 4;
            // Returning false ends the scan at the first match; true lets the caller continue with
            // the next range.
            return false;
        }
        // No match leaves rasterizer.c untouched.
        return true;
    }
}
