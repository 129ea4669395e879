/*
 * Suspension state for StartupViewModel.resolveErrorState. On resumption it stores the delivered
 * outcome and re-enters that method with itself as the continuation.
 */
package app.splash;

public final class StepThreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StartupViewModel viewModel;
    public Object result;
    public int label;
    public final StartupViewModel owner;

    public StepThreeContinuation(StartupViewModel startupViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes: label 2 becomes 0x80000002, a negative int, with its low bits
        // intact.
        this.label |= 0x80000000;
        return this.owner.resolveErrorState(this);
    }
}
