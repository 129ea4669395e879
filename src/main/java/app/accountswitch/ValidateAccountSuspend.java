/*
 * Resumable state for MultiRoleWrapper.validateAccount, with slots for a MultiRoleWrapper and a
 * LoginRequest. Resuming records the result and re-enters validateAccount with null and this
 * object.
 */
package app.accountswitch;

import app.ui.screens.MultiRoleWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateAccountSuspend extends ContinuationImpl {
    public final MultiRoleWrapper owner;
    public MultiRoleWrapper presenter;
    public LoginRequest sessionState;
    public int label;
    public Object result;

    public ValidateAccountSuspend(MultiRoleWrapper countItems, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = countItems;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Only the sign bit changes; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateAccount(null, this);
    }
}
