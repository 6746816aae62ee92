/*
 * Handles uncaught exceptions in coroutines run for a NotificationsViewModel so that a failure
 * does not leave its submitting state stuck at true. Because it registers under the coroutine
 * exception handler key, the coroutine context lookup finds it and calls handleException when a
 * coroutine fails.
 */
package notifications3;

import coroutines.AbstractCoroutineContextElement;
import coroutines.CoroutineContext;

import coroutinescore.CoroutineExceptionHandlerKey;

import coroutinesflow.MutableLiveState;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.LogFacade;

import logs.Logger;

/**
 * Both kinds do the same thing: log, then set the submitting state to false.
 */
public final class CrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final NotificationsViewModel owner;

    /**
     * kind picks the branch in handleException; any value other than 0 takes the default branch.
     */
    public CrashHandler(String str, NotificationsViewModel notificationsViewModel, int i) {
        // Registering under CoroutineExceptionHandlerKey is what lets the coroutine machinery find
        // this element as the handler.
        super(CoroutineExceptionHandlerKey.instance);
        this.kind = i;
        this.owner = notificationsViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Object[] objArr;
        switch (this.kind) {
            case 0:
                LogFacade logFacade = Logger.facade;
                objArr = new Object[0];
                logFacade.getClass();
                LogFacade.log(objArr);
                MutableLiveState mutableLiveState = this.owner.get_isSubmitting();
                Boolean bool = Boolean.FALSE;
                mutableLiveState.getClass();
                // Writing false means later reads of the submitting state show no submission in
                // progress after a failure.
                mutableLiveState.updateState(null, bool);
                break;
            default:
                LogFacade logFacade2 = Logger.facade;
                objArr = new Object[0];
                logFacade2.getClass();
                LogFacade.log(objArr);
                MutableLiveState mutableLiveState2 = this.owner.get_isSubmitting();
                Boolean bool2 = Boolean.FALSE;
                mutableLiveState2.getClass();
                mutableLiveState2.updateState(null, bool2);
                break;
        }
    }
}
