/*
 * Resumable state for AccountSessionManager.switchCardAndPublishState. When resumed, it saves the
 * result and re-enters that method with three null arguments and itself as continuation.
 */
package app.accountswitch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendPublishState extends ContinuationImpl {
    public final AccountSessionManager owner;
    /**
     * A second AccountSessionManager slot, distinct from the final owner, that the resumed method
     * can set.
     */
    public AccountSessionManager repository;
    public int label;
    public Object result;

    public SuspendPublishState(AccountSessionManager searchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.switchCardAndPublishState(null, null, null, this);
    }
}
