/*
 * On class initialization, registers field numbers 1 and 2 with FieldPresence.DEFAULT against
 * MessageSchema. It exposes a shared INSTANCE whose handle always throws.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.fields.FieldHandler;
import app.util.BundleHelper;

public final class TwoFieldSchema implements FieldHandler {
    /**
     * Exists before the registrations, since it precedes the static block.
     */
    public static final TwoFieldSchema INSTANCE = new TwoFieldSchema();

    static {
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(1, FieldPresence.DEFAULT)));
        X_2.w(X_2.s(MessageSchema.class, new AppDependencies(2, FieldPresence.DEFAULT)));
    }

    @Override
    public final void handle(Object publisher, Object message) {
        // Never returns; it throws castError's result for publisher.
        throw BundleHelper.castError(publisher);
    }
}
