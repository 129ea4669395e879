/*
 * Resumable state for AccountSessionManager.signIn, holding a typed NavigationTransition slot and
 * an untyped transition slot. Resuming records the result and calls signIn again with null and
 * itself.
 */
package app.accountswitch;

import com.selsanex.network.apicalls.login.NavigationTransition;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendSignIn extends ContinuationImpl {
    public final AccountSessionManager owner;
    public NavigationTransition navigationTransition;
    public int label;
    public Object result;
    public Object transition;

    public SuspendSignIn(AccountSessionManager updateNotificationContext, ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateNotificationContext;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After this or, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.signIn(null, this);
    }
}
