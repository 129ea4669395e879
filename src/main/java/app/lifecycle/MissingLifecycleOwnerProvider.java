/*
 * A zero-argument function whose invoke always throws IllegalStateException;
 * LocalLifecycleOwnerHolder passes its DEFAULT instance to the fallback it builds.
 */
package app.lifecycle;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MissingLifecycleOwnerProvider extends Lambda implements Function0 {
    /**
     * Shared instance with arity 0, matching Function0.
     */
    public static final MissingLifecycleOwnerProvider DEFAULT = new MissingLifecycleOwnerProvider(0);

    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }

    public MissingLifecycleOwnerProvider(int arity) {
        super(arity);
    }
}
