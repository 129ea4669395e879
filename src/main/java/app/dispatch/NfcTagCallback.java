/*
 * Bridges NFC reader-mode discovery to MainActivity by handing each tag to whatever listener the
 * activity's nfcCallback field holds at that moment.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.selsanex.ui.activities.main.MainActivity;

import nfc.NfcTagListener;

// Forwards discovered NFC tags to the activity's current listener, if any.
public final class NfcTagCallback implements NfcAdapter.ReaderCallback {
    public final MainActivity activity;

    public NfcTagCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        NfcTagListener nfcTagListener = activity.nfcCallback;
        // The listener is read again for every tag, and when none is set the tag is dropped.
        if (nfcTagListener != null) {
            Intrinsics.checkNotNull(tag);
            nfcTagListener.onTagDetected(tag);
        }
    }
}
