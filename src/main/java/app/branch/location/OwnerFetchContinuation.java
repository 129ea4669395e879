/*
 * Continuation for LocationViewModel.loadBranchEvents: invokeSuspend keeps the resumed value in
 * result, sets the sign bit of label and calls loadBranchEvents again with itself, so the
 * suspended call continues.
 */
package app.branch.location;

public final class OwnerFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LocationViewModel owner;

    public Object result;
    public int label;
    public LocationViewModel owner2;

    public OwnerFetchContinuation(LocationViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocationViewModel.loadBranchEvents(this.owner, null, this);
    }
}
