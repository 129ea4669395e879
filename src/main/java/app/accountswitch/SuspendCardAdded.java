/*
 * Resumable state for AccountSessionManager.switchCard, with four untyped slots that outlive a
 * suspension. Resuming stores the result and re-enters switchCard through repository.
 */
package app.accountswitch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCardAdded extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public Object fourthSaved;
    public int label;
    public final AccountSessionManager repository;
    public Object result;

    public SuspendCardAdded(AccountSessionManager accountSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.repository = accountSessionManager;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All three ordinary arguments are null here; only this object carries data into the
        // resumed call.
        return this.repository.switchCard(null, null, null, this);
    }
}
