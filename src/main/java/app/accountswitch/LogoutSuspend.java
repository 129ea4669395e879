/*
 * Resumable state with no owner reference: when resumed it records the result and calls the static
 * MultiRoleWrapper.countItems with null and itself.
 */
package app.accountswitch;

import app.ui.screens.MultiRoleWrapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutSuspend extends ContinuationImpl {
    public int label;
    public Object result;

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit marks the label before re-entry; for example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return MultiRoleWrapper.countItems(null, this);
    }

    public LogoutSuspend(Continuation continuation) {
        super(continuation);
    }
}
