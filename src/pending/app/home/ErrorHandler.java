package app.home;

import java.util.Objects;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ms.AbstractCoroutineContextElement;
import ms.CoroutineContext;

import widgets.ViewState;

/**
 * Coroutine failures in a home request switch the UI to ERROR for that request id.
 */
public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HomeViewModel viewModel;
    public final long requestId;

    public ErrorHandler(final HomeViewModel homeViewModel, final long n) {
        super(qt.v_2.a);
        this.viewModel = homeViewModel;
        this.requestId = n;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        Objects.toString(t);
        i.a_2.l(new Object[0]);
        final tt.h1_2 uiState = this.viewModel.uiState;
        Object viewState;
        do {
            viewState = uiState.getValue();
        } while (!uiState.j(viewState, new ViewState(this.requestId, ScreenState.ERROR)));
    }
}
