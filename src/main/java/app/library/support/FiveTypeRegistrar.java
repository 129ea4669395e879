/*
 * A FieldHandler singleton whose class initialization builds ProtoTagValue entries for tags 1 to 5
 * with default number encoding; handle never returns normally.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import handlers.FieldHandler;

import app.util.BundleHelper;

public final class FiveTypeRegistrar implements FieldHandler {
    public static final FiveTypeRegistrar INSTANCE = new FiveTypeRegistrar();

    // Registers descriptors for tags 1 to 5.
    static {
        X_2.w(X_2.s(ProtoTag.class, new ProtoTagValue(1, NumberEncoding.DEFAULT)));
        X_2.w(X_2.s(ProtoTag.class, new ProtoTagValue(2, NumberEncoding.DEFAULT)));
        X_2.w(X_2.s(ProtoTag.class, new ProtoTagValue(3, NumberEncoding.DEFAULT)));
        X_2.w(X_2.s(ProtoTag.class, new ProtoTagValue(4, NumberEncoding.DEFAULT)));
        X_2.w(X_2.s(ProtoTag.class, new ProtoTagValue(5, NumberEncoding.DEFAULT)));
    }

    /**
     * Every call throws the exception that BundleHelper.castError builds from the first argument;
     * the second argument is ignored.
     */
    @Override // handlers.FieldHandler
    public final void handle(Object obj, Object obj2) {
        throw BundleHelper.castError(obj);
    }
}
