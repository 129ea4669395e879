/*
 * Adapts a scan result into calls on a wrapped Function1. The mode chosen at construction decides
 * how the incoming object is read: mode 0 turns a barcode list into a success or error Outcome,
 * and other modes forward a payload unchanged.
 */
package app.barcode2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import app.mlkit.barcode.Barcode;
import app.mlkit.barcode.source.BarcodeSource;
import app.results.ResultPayload;
import kotlin.Unit;
import app.strings2.ErrorStringKey;
import app.strings2.LocalizableError;
import app.util.StringUtils;

import com.selsanex.core.datamodels.BarcodeScannerResponse;
import com.selsanex.core.datamodels.Outcome;

import java.util.Iterator;
import java.util.List;

public final class BarcodeResultCallback implements Function1 {
    public final int mode;
    public final Function1 delegate;

    public BarcodeResultCallback(Function1 callback, int mode) {
        this.mode = mode;
        this.delegate = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects a list of barcodes; every other mode expects a ResultPayload.
        switch (mode) {
            case 0:
                {
                    List list = (List) obj;
                    boolean empty = list.isEmpty();
                    Function1 callback = delegate;
                    if (!empty) {
                        // Report the first barcode whose raw value is not blank
                        Iterator iterator = list.iterator();
                        Barcode barcode;
                        do {
                            // If every barcode has a blank raw value, the loop returns without
                            // calling the callback, so the caller receives neither success nor
                            // error.
                            if (!iterator.hasNext()) {
                                return Unit.INSTANCE;
                            }
                            barcode = (Barcode) iterator.next();
                        } while (!StringUtils.isNotBlank(barcode.source.getRawValue()));
                        BarcodeSource source;
                        int format;
                        String rawValue;
                        // A format above 4096 or equal to 0 is reported as -1, so 256 passes
                        // through while 8192 becomes -1; a null raw value is sent as an empty
                        // string.
                        callback.invoke(new Outcome.Success<>(new BarcodeScannerResponse(Integer.valueOf((format = (source = barcode.source).getFormat())
                                > 4096 || format == 0 ? -1 : format), (rawValue = source.getRawValue()) == null ? "" : rawValue)));
                    } else {
                        // An empty list becomes an Error outcome carrying the EMPTY_ERROR string
                        // key.
                        callback.invoke(new Outcome.Error<>(new LocalizableError(ErrorStringKey.EMPTY_ERROR.getKey(), 6, null)));
                    }
                    return Unit.INSTANCE;
                }
            // Mode 1 and the default case behave the same: the payload must be non-null and is
            // passed unchanged to the delegate.
            case 1:
                {
                    ResultPayload payload = (ResultPayload) obj;
                    Intrinsics.checkNotNullParameter(payload, "it");
                    delegate.invoke(payload);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultPayload payload = (ResultPayload) obj;
                    Intrinsics.checkNotNullParameter(payload, "it");
                    delegate.invoke(payload);
                    return Unit.INSTANCE;
                }
        }
    }
}
