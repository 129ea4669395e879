/*
 * Resumable state for MultiRoleWrapper.loadAccount. When the coroutine machinery calls
 * invokeSuspend, it stores the step's result and re-enters loadAccount with null and itself, so
 * only this object carries data into the resumed call.
 */
package app.accountswitch;

import app.ui.screens.MultiRoleWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAccountSuspend extends ContinuationImpl {
    public final MultiRoleWrapper owner;
    public MultiRoleWrapper presenter;
    public LoginRequest sessionState;
    public int label;
    public Object result;

    public LoadAccountSuspend(MultiRoleWrapper switchCard, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = switchCard;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Sets the sign bit of label before re-entry and keeps the low bits; for example, a label
        // of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAccount(null, this);
    }
}
