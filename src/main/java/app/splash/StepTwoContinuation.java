/*
 * Suspension state for the static StartupViewModel.resolveStartOutcome. On resumption it records
 * the outcome and calls that method again, passing its owner explicitly along with itself.
 */
package app.splash;

public final class StepTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StartupViewModel viewModel;
    public Object result;
    public int label;
    public final StartupViewModel owner;

    public StepTwoContinuation(StartupViewModel startupViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits alone, so label 0 becomes 0x80000000, which
        // is Integer.MIN_VALUE.
        this.label |= 0x80000000;
        return StartupViewModel.resolveStartOutcome(this.owner, this);
    }
}
