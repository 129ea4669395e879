/*
 * Provides one shared FieldHandler instance. Class initialization makes six calls, each giving
 * X_2.s MessageSchema.class and an AppDependencies numbered 1 to 6 with FieldPresence.DEFAULT, and
 * passing the result to X_2.w.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.encoders.FieldHandler;
import app.util.BundleHelper;

public final class RegistryDefaultsC implements FieldHandler {
    /**
     * This is assigned before the static block, because static initializers execute in source
     * order.
     */
    public static final RegistryDefaultsC instance = new RegistryDefaultsC();

    static {
        // Six calls in ascending order, from number 1 to 6.
        Class<MessageSchema> messageSchemaClass = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass, new AppDependencies(1, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass2 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass2, new AppDependencies(2, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass3 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass3, new AppDependencies(3, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass4 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass4, new AppDependencies(4, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass5 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass5, new AppDependencies(5, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass6 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass6, new AppDependencies(6, FieldPresence.DEFAULT)));
    }

    /**
     * Output stays untouched. The method throws BundleHelper.castError(value) and never returns
     * normally.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw BundleHelper.castError(value);
    }
}
