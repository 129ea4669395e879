/*
 * Suspension state for StartupViewModel.updateMultipleAccountsSetting. When resumed, it keeps the
 * delivered outcome in result and calls that method again, passing itself.
 */
package app.splash;

public final class StepOneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StartupViewModel viewModel;
    public Object result;
    public int label;
    public final StartupViewModel owner;

    public StepOneContinuation(StartupViewModel startupViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with 0x80000000 sets the sign bit and keeps the low bits, so label 1 becomes
        // 0x80000001.
        this.label |= 0x80000000;
        return this.owner.updateMultipleAccountsSetting(this);
    }
}
