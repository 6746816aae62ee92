/*
 * Coroutine exception handler bound to one HomeViewModel and one request id. When a coroutine
 * carrying it fails, it logs and moves the view model's uiState to ERROR, tagged with that id.
 */
package app.home;

import java.util.Objects;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HomeViewModel viewModel;
    public final long requestId;

    public ErrorHandler(final HomeViewModel homeViewModel, final long n) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = homeViewModel;
        this.requestId = n;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        Objects.toString(t);
        app.logging.LogFacade.error(new Object[0]);
        final kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
        Object viewState;
        // Retries compareAndSet until it wins against concurrent writers; the old value is read
        // only for the comparison and is never used to build the new state.
        do {
            viewState = uiState.getValue();
        } while (!uiState.compareAndSet(viewState, new ViewState(this.requestId, ScreenState.ERROR)));
    }
}
