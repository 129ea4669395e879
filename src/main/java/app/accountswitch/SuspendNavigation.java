/*
 * Resumable state for AccountSessionManager.unauthorizedError, with a NavigationTransition slot.
 * Resuming records the result and re-enters unauthorizedError with null and this object.
 */
package app.accountswitch;

import com.selsanex.network.apicalls.login.NavigationTransition;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendNavigation extends ContinuationImpl {
    public final AccountSessionManager owner;
    public int label;
    public Object result;
    public NavigationTransition transition;

    public SuspendNavigation(AccountSessionManager signIn, ContinuationImpl continuation) {
        super(continuation);
        this.owner = signIn;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The or with Integer.MIN_VALUE keeps the step number in the low bits; for example, label
        // 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.unauthorizedError(null, this);
    }
}
