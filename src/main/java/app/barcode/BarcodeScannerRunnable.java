/*
 * Runnable that binds the camera for a barcode scanner fragment; kind is stored, but every kind
 * runs the same bind.
 */
package app.barcode;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;

public final class BarcodeScannerRunnable implements Runnable {
    public final int kind;
    public final BarcodeScannerFragment fragment;

    public BarcodeScannerRunnable(BarcodeScannerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Both branches call bindCamera, so the kind passed in never changes what runs.
        switch (this.kind) {
            case 0:
                BarcodeScannerSetup.bindCamera(this.fragment);
                break;
            default:
                BarcodeScannerSetup.bindCamera(this.fragment);
                break;
        }
    }
}
