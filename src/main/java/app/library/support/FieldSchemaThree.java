/*
 * Exposes one shared instance; loading the class calls X_2.w on X_2.s results for MessageSchema
 * paired with AppDependencies numbered 1 to 8 with FieldPresence.DEFAULT.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;
import app.util.BundleHelper;
import encoding.FieldHandler;

public final class FieldSchemaThree implements FieldHandler {

    public static final FieldSchemaThree INSTANCE = new FieldSchemaThree();

    static {
        // These calls run once per class load, in ascending number order, and each X_2.w result is
        // discarded.
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(1, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(2, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(3, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(4, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(5, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(6, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(7, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(8, FieldPresence.DEFAULT)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        // Throws whatever BundleHelper.castError returns for the first argument, so this method
        // never completes normally.
        throw BundleHelper.castError(obj);
    }
}
