package app.pageload;

import com.amazon.aws.console.mobile.model.PageLoadTime;
import com.amazon.aws.console.mobile.model.cost.Cost;

import app.cost.CostViewModel;

import belnolin.CoroutineJobBuilder;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler whose behaviour is chosen by kind, which each constructor fixes.
 * Kind 0 moves a services view model's ui state to an error state. Kind 1 hands the throwable and
 * a job builder to qt.a0_2.B with a stored scope. Kind 2 passes the throwable to fm.kd.p, then
 * delegates to a handler found in the stored context, or rethrows when none is found. Kind 3 shows
 * a parse error message and posts a cost error. Every constructor passes qt.v_2.a to the
 * superclass. That same key is what kind 2 looks up in the stored context.
 */
public final class ExceptionHandlerWrapper extends ms.a_2 implements CoroutineExceptionHandler {
    // Selects which handling this instance performs.
    public final int kind;
    /**
     * Owner and payload are typed Object; each case casts them to the types its constructor
     * stored.
     */
    public final Object owner;
    public final Object payload;

    public ExceptionHandlerWrapper(f3.d_2 errorSink, r2.s1_2 exceptionContext) {
        super(qt.v_2.a);
        this.kind = 2;
        this.owner = errorSink;
        this.payload = exceptionContext;
    }

    @Override
    public final void handleException(ms.g_2 gVar, Throwable th) {
        try {
            switch (this.kind) {
                case 0: {
                    tt.h1_2 uiState = ((ServicesViewModel) this.owner).uiState;
                    // Retry until the error state replaces the current value.
                    Object current;
                    // A fresh ErrorState is built on each attempt from the stored PageLoadTime and
                    // the throwable. If j keeps returning false because the value changed, the
                    // loop reads the new value and retries.
                    do {
                        current = uiState.getValue();
                    } while (!uiState.j(current, new ErrorState((PageLoadTime) this.payload, th)));
                    return;
                }
                case 1:
                    qt.a0_2.B((qt.x_2) this.owner, null, null, new androidx.lifecycle.o_2(th, (CoroutineJobBuilder) this.payload, null, 24), 3);
                    return;
                case 2: {
                    f3.d_2 errorSink = (f3.d_2) this.owner;
                    r2.s1_2 exceptionContext = (r2.s1_2) this.payload;
                    fm.kd.p(th, new d2.y1_2(8, errorSink, exceptionContext));
                    // The lookup uses the same key this handler registers under. A null result
                    // means the context holds no handler, and the original throwable propagates.
                    CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) exceptionContext.a.get(qt.v_2.a);
                    if (coroutineExceptionHandler == null) {
                        throw th;
                    }
                    coroutineExceptionHandler.handleException(gVar, th);
                    return;
                }
                // Also reached by any kind other than 0 to 2; only the cost constructor sets kind
                // 3.
                default: {
                    i.a_2.l(new Object[]{th});
                    CostViewModel costViewModel = (CostViewModel) this.owner;
                    costViewModel.showMessage("dt_error_cex_response_parse");
                    CostViewModel.postCostError(costViewModel, (Cost) this.payload);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The catch lets case 2 rethrow a plain Throwable without a throws clause; anything
            // thrown inside the switch leaves unchanged.
            throw rethrow(thrown);
        }
    }

    public ExceptionHandlerWrapper(qt.x_2 coroutineScope, CoroutineJobBuilder jobBuilder) {
        super(qt.v_2.a);
        this.kind = 1;
        this.owner = coroutineScope;
        this.payload = jobBuilder;
    }

    public ExceptionHandlerWrapper(ServicesViewModel servicesViewModel, PageLoadTime pageLoadTime) {
        super(qt.v_2.a);
        this.kind = 0;
        this.owner = servicesViewModel;
        this.payload = pageLoadTime;
    }

    public ExceptionHandlerWrapper(CostViewModel costViewModel, Cost cost) {
        super(qt.v_2.a);
        this.kind = 3;
        this.owner = costViewModel;
        this.payload = cost;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the method
        // never returns normally.
        throw (T) thrown;
    }
}
