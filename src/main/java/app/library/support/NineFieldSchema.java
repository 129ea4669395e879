/*
 * Registers field numbers 1 through 9, each with FieldPresence.DEFAULT, against MessageSchema once
 * at class initialization. It also exposes a shared INSTANCE whose handle can only throw.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.fields.FieldHandler;
import app.util.BundleHelper;

public final class NineFieldSchema implements FieldHandler {
    /**
     * Because this field comes before the static block and static initializers run in textual
     * order, INSTANCE exists before any of the nine registrations runs.
     */
    public static final NineFieldSchema INSTANCE = new NineFieldSchema();

    static {
        // Each line builds a fresh AppDependencies, in ascending field-number order from 1 to 9.
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(1, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(2, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(3, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(4, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(5, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(6, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(7, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(8, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(9, FieldPresence.DEFAULT)));
    }

    @Override
    public final void handle(Object publisher, Object message) {
        // Always throws the error castError creates from publisher; message is not read.
        throw BundleHelper.castError(publisher);
    }
}
