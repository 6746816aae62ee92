package app.bootstrap;

/**
 * Continuation for awaitMatchingStatus; step's sign bit marks a resumed call so the saved state is
 * used.
 */
public final class FetchLayoutContinuation extends os.c {
    public int savedInt;
    public Object result;
    public int step;
    public final ConsoleActionViewModel viewModel;

    public FetchLayoutContinuation(ConsoleActionViewModel consoleActionViewModel, ms.c continuation) {
        super(continuation);
        this.viewModel = consoleActionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.step |= Integer.MIN_VALUE;
        return this.viewModel.awaitMatchingStatus(0, this);
    }
}
