/*
 * A coroutine scope on MainScope that also carries the view model and two callbacks, one for
 * closing and one for termination.
 */
package app.lorvolio;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LorvoLioScope implements CoroutineScope {
    public final Function0 onClose;
    public final LorvoLioViewModel viewModel;
    public final Function0 onTerminate;
    public final CoroutineScope scope;

    public LorvoLioScope(Function0 onClose, LorvoLioViewModel viewModel, Function0 onTerminate) {
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.onTerminate = onTerminate;
        scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    /**
     * Both metrics are logged through the view model before onClose runs, so they are recorded
     * before any work the callback does.
     */
    public final void close() {
        LorvoLioViewModel.logMetric(viewModel, "ui_cs_close", 0.0, null, 6);
        LorvoLioViewModel.logMetric(viewModel, "ui_cs_t_exit", 0.0, null, 6);
        onClose.invoke();
    }

    /**
     * Delegates to the MainScope created in the constructor, so coroutines launched on this object
     * share that context.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
