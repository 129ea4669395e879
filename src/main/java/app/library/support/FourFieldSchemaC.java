/*
 * Registers fields 1 to 4 with FieldPresence.DEFAULT against MessageSchema when the class is first
 * initialized. A shared INSTANCE is exposed, and its handle always throws.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.fields.FieldHandler;
import app.util.BundleHelper;

public final class FourFieldSchemaC implements FieldHandler {
    /**
     * Declared ahead of the static block, so it is constructed before any registration runs.
     */
    public static final FourFieldSchemaC INSTANCE = new FourFieldSchemaC();

    static {
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(1, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(2, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(3, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(4, FieldPresence.DEFAULT)));
    }

    @Override
    public final void handle(Object publisher, Object message) {
        // Throws castError's result for publisher; message goes unused.
        throw BundleHelper.castError(publisher);
    }
}
