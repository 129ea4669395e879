/*
 * Continuation that keeps the state of a suspended TranslationHost.resume call and re-enters
 * resume with this object when the awaited result arrives.
 */
package app.translation;

import async.PendingTask;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TranslationContinuation extends ContinuationImpl {
    public PendingTask pending;
    public TranslationHost owner;
    public Object result;
    public int stateFlags;
    public final TranslationHost manager;

    public TranslationContinuation(TranslationHost host, ContinuationImpl completion) {
        super(completion);
        this.manager = host;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of stateFlags is set before resume is re-entered, which marks this call as a
        // resumption.
        this.stateFlags |= Integer.MIN_VALUE;

        return this.manager.resume(this);
    }
}
