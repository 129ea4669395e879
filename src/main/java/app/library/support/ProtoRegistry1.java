package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.util.BundleHelper;
import encoders.FieldHandler;

/**
 * A {@link FieldHandler} implementation that throws on any field handling.
 */
public final class ProtoRegistry1 implements FieldHandler {

    /**
     * Created before the static block below runs, since static initializers run in textual order.
     */
    public static final ProtoRegistry1 INSTANCE = new ProtoRegistry1();

    // Field tags 1 to 3 with the default encoding.
    static {
        X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(1, FieldEncoding.DEFAULT)));
        X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(2, FieldEncoding.DEFAULT)));
        X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(3, FieldEncoding.DEFAULT)));
    }

    @Override
    public void throwUnsupported(Object fieldFrom, Object fieldTo) {

        // Only fieldFrom reaches castError. The result is thrown, so this never returns normally.
        throw BundleHelper.castError(fieldFrom);

    }
}
