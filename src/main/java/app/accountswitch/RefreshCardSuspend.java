/*
 * Resumable state for MultiRoleWrapper.refreshCard. owner is the instance to resume and presenter
 * is a slot refreshCard can fill; invokeSuspend stores the result and calls
 * owner.refreshCard(this) again.
 */
package app.accountswitch;

import app.ui.screens.MultiRoleWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshCardSuspend extends ContinuationImpl {
    public final MultiRoleWrapper owner;
    public MultiRoleWrapper presenter;
    public int label;
    public Object result;

    public RefreshCardSuspend(MultiRoleWrapper loadAccount, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = loadAccount;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Only the sign bit is added, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCard(this);
    }
}
