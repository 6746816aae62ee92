/*
 * Suspension frame for ConsoleActionViewModel.matchesStoredValue: it stores the resumed result,
 * flags step and calls that method again, passing itself.
 */
package app.bootstrap;

public final class FetchLayoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedInt;
    public Object result;
    public int step;
    public final ConsoleActionViewModel viewModel;

    public FetchLayoutContinuation(ConsoleActionViewModel consoleActionViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = consoleActionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so the re-entered method reuses this
        // frame and does not start a new call.
        this.step |= Integer.MIN_VALUE;
        return this.viewModel.matchesStoredValue(0, this);
    }
}
