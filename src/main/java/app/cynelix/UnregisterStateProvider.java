/*
 * Supplies objects tied to the unregister-account fragment on each call. Tags 0, 1 and 2 return
 * W().j(), W().i() and W().h() from that fragment, and any other tag returns the fragment itself.
 * The Lambda superclass is told that the function takes no arguments.
 */
package app.cynelix;

import kotlin.jvm.functions.Function0;

import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;

import kotlin.jvm.internal.Lambda;

public final class UnregisterStateProvider extends Lambda implements Function0 {
    public final int tag;
    public final UnregisterAccountFragment fragment;

    public UnregisterStateProvider(UnregisterAccountFragment fragment, int tag) {
        super(0);
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                return this.fragment.W().j();
            case 1:
                return this.fragment.W().i();
            case 2:
                return this.fragment.W().h();
            default:
                return this.fragment;
        }
    }
}
