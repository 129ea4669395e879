/*
 * Holds a shared FieldHandler instance. Class loading makes two calls that pass
 * MessageSchema.class and an AppDependencies numbered 1 or 2, both with FieldPresence.DEFAULT,
 * through X_2.s and then X_2.w.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.encoders.FieldHandler;
import app.util.BundleHelper;

public final class RegistryDefaultsH implements FieldHandler {
    public static final RegistryDefaultsH instance = new RegistryDefaultsH();

    static {
        Class<MessageSchema> messageSchemaClass = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass, new AppDependencies(1, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass2 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass2, new AppDependencies(2, FieldPresence.DEFAULT)));
    }

    /**
     * Always throws what BundleHelper.castError builds from value.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw BundleHelper.castError(value);
    }
}
