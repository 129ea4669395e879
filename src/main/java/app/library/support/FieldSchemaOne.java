/*
 * Exposes one shared instance; loading the class calls X_2.w on X_2.s results for MessageSchema
 * paired with AppDependencies numbered 3, 4 and 5, starting at 3 rather than 1.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;
import app.util.BundleHelper;
import encoding.FieldHandler;

public final class FieldSchemaOne implements FieldHandler {

    public static final FieldSchemaOne INSTANCE = new FieldSchemaOne();

    static {
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(3, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(4, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(5, FieldPresence.DEFAULT)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        // The throw means fail never returns normally, whatever castError produces for the first
        // argument.
        throw BundleHelper.castError(obj);
    }
}
