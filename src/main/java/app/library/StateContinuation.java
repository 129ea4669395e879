/*
 * Continuation for LibraryStartup.runStartup. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and calls runStartup again with this object.
 */
package app.library;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public LibraryStartup owner;
    public Object result;
    public final LibraryStartup this$0;
    public int label;

    public StateContinuation(LibraryStartup libraryStartup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = libraryStartup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runStartup(this);
    }
}
