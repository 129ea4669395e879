package barcode;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;

/** The fragment component's entry point for the barcode scanner. */
public interface BarcodeScannerFragment_GeneratedInjector {
    /** The scanner has no injected fields: its view models come from the fragment's factory. */
    void injectBarcodeScannerFragment(BarcodeScannerFragment fragment);
}
