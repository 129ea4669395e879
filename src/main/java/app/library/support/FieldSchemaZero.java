/*
 * Exposes one shared instance; loading the class calls X_2.w on X_2.s results for MessageSchema
 * paired with AppDependencies numbered 1 to 5 with FieldPresence.DEFAULT.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;
import app.util.BundleHelper;
import encoding.FieldHandler;

public final class FieldSchemaZero implements FieldHandler {

    public static final FieldSchemaZero INSTANCE = new FieldSchemaZero();

    static {
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(1, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(2, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(3, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(4, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(5, FieldPresence.DEFAULT)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        // Never returns normally: it throws what BundleHelper.castError gives for the first
        // argument.
        throw BundleHelper.castError(obj);
    }
}
