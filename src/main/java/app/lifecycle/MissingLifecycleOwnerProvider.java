package app.lifecycle;

import F9.l_2;

import E9.a_2;

/**
 * Default provider for LocalLifecycleOwner used when no owner has been supplied to the
 * composition.
 */
public final class MissingLifecycleOwnerProvider extends l_2 implements a_2 {
    public static final MissingLifecycleOwnerProvider DEFAULT = new MissingLifecycleOwnerProvider(0);

    @Override
    public final Object a() {
        // Reading the local without a provided owner fails loudly instead of returning null.
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }

    public MissingLifecycleOwnerProvider(int arity) {
        super(arity);
    }
}
