/*
 * Builder that passes its message to the K_2 constructor. Most messages here return one from j for
 * arg 5.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

public final class MessageBuilder extends K_2 implements o0_2 {
    public MessageBuilder(O_2 data) {
        super(data);
    }
}
