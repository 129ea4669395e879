/*
 * Continuation for the owner's refreshLocation: invokeSuspend keeps the resumed value in result,
 * sets the sign bit of label and calls refreshLocation again with itself, so the suspended call
 * continues.
 */
package app.branch.location;

public final class OwnerRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LocationViewModel owner;

    public Object result;
    public int label;
    public LocationViewModel owner2;

    public OwnerRefreshContinuation(LocationViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshLocation(null, this);
    }
}
