/*
 * Exposes one shared instance; loading the class calls X_2.w on X_2.s results for MessageSchema
 * paired with AppDependencies numbered 1 and 2, and fail never returns normally.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;
import app.util.BundleHelper;
import encoding.FieldHandler;

public final class FieldSchemaFive implements FieldHandler {

    public static final FieldSchemaFive INSTANCE = new FieldSchemaFive();

    static {
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(1, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(2, FieldPresence.DEFAULT)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        throw BundleHelper.castError(obj);
    }
}
