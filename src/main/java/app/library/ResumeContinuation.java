/*
 * Continuation for LibraryInformationLoader.loadLibraryInformation, with the caller's continuation
 * passed to the superclass. invokeSuspend saves the resumed value in result and sets the sign bit
 * of label. It then calls loadLibraryInformation again with this same object.
 */
package app.library;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public LibraryInformationLoader owner;
    public Object result;
    public final LibraryInformationLoader this$0;
    public int label;

    public ResumeContinuation(LibraryInformationLoader libraryInformationLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = libraryInformationLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLibraryInformation(this);
    }
}
