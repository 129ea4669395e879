/*
 * Provides one shared FieldHandler instance. Loading the class makes ten calls, each pairing
 * MessageSchema.class with a new AppDependencies. Each AppDependencies takes a number from 1 to 10
 * and FieldPresence.DEFAULT, goes through X_2.s, and the result is passed to X_2.w. The handler's
 * encode writes nothing itself.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.encoders.FieldHandler;
import app.util.BundleHelper;

public final class RegistryDefaultsA implements FieldHandler {
    /**
     * Static initializers run in source order, so this is assigned before the block below runs,
     * and first use of instance triggers both.
     */
    public static final RegistryDefaultsA instance = new RegistryDefaultsA();

    static {
        // Numbers rise from 1 to 10 in order, all with FieldPresence.DEFAULT.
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
        Class<MessageSchema> messageSchemaClass7 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass7, new AppDependencies(7, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass8 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass8, new AppDependencies(8, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass9 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass9, new AppDependencies(9, FieldPresence.DEFAULT)));
        Class<MessageSchema> messageSchemaClass10 = MessageSchema.class;
        X_2.w(X_2.s(messageSchemaClass10, new AppDependencies(10, FieldPresence.DEFAULT)));
    }

    /**
     * Writes nothing to output. It throws whatever BundleHelper.castError builds from value, so a
     * call never returns normally.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw BundleHelper.castError(value);
    }
}
