/*
 * Contract for a listener told when an NFC scan starts and when a tag is found.
 */
package nfc;

import android.nfc.Tag;

public interface NfcTagListener {
    void onTagDetected(Tag tag);

    void onScanStarted();
}
