/*
 * Runs one of three ServicesFragment actions as a coroutine body chosen by action. Action 0 sends
 * a ui_a_refresh tracking event with the service request's resource identifier, 1 reloads the
 * page, and any other value sends ui_a_clearFilter. invoke builds a copy through create, which
 * needs a CoroutineScope as p1, and runs its body at once.
 */
package app.navigation2;

import is.Unit;
import ms.Continuation;
import os.SuspendLambda;
import qt.CoroutineScope;
import xs.Function2;
import app.bootstrap.ConsoleActionViewModel;

public final class RefreshTask extends SuspendLambda implements Function2 {
    // Selects between refresh tracking, page reload and filter clearing.
    public final int action;
    public final ServicesFragment this$0;

    public RefreshTask(ServicesFragment $receiver, Continuation $completion, int action) {
        super(2, $completion);
        this.action = action;
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshTask(this.this$0, completion, this.action);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (action) {
            case 0: {
                is.a_2.f($result);
                ConsoleActionViewModel lorvoLioViewModel = this.this$0.getLorvoLioViewModel();
                lorvoLioViewModel.sendTrackingEvent("ui_a_refresh", this.this$0.getServiceRequest().getResourceIdentifier());
                return Unit.INSTANCE;
            }
            case 1: {
                is.a_2.f($result);
                // A cached page takes priority: it is restored when getCachedPage is non-null, and
                // only otherwise does loadSearchResults run, with null, null and false.
                if (this.this$0.getServiceRequest().getCachedPage() != null) {
                    this.this$0.getServiceRequest().restoreCachedPage();
                } else {
                    this.this$0.loadSearchResults(null, null, false);
                }
                return Unit.INSTANCE;
            }
            default:
                is.a_2.f($result);
                ConsoleActionViewModel.sendUiEvent(this.this$0.getLorvoLioViewModel(), "ui_a_clearFilter");
                return Unit.INSTANCE;
        }
    }
}
