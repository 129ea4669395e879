/*
 * Resumable state for AccountSessionManager.logout. owner is the instance resumed and repository
 * is a second AccountSessionManager slot; invokeSuspend stores the result before calling
 * owner.logout(this).
 */
package app.accountswitch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLogout extends ContinuationImpl {
    public final AccountSessionManager owner;
    public AccountSessionManager repository;
    public int label;
    public Object result;

    public SuspendLogout(AccountSessionManager bookDetailsFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookDetailsFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits intact; for example, label 3 becomes
        // -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
