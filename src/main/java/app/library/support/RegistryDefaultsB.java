/*
 * Provides a shared FieldHandler instance. Loading the class makes three calls that pass
 * MessageSchema.class and an AppDependencies numbered 1 to 3, all with FieldPresence.DEFAULT,
 * through X_2.s and then X_2.w.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.encoders.FieldHandler;
import app.util.BundleHelper;

public final class RegistryDefaultsB implements FieldHandler {
    public static final RegistryDefaultsB instance = new RegistryDefaultsB();

    static {
        Class<MessageSchema> messageSchemaClass = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass, new AppDependencies(1, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass2 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass2, new AppDependencies(2, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass3 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass3, new AppDependencies(3, FieldPresence.DEFAULT)));
    }

    /**
     * Never returns normally: it throws what BundleHelper.castError builds from value.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw BundleHelper.castError(value);
    }
}
