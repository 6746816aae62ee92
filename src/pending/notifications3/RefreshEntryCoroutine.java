/*
 * Coroutine body that asks for a throttled refresh of a NotificationsViewModel: kind 0 uses the
 * key "refreshAllNC" and any other kind "refreshSelectedNC". create copies the kind and stores the
 * receiving CoroutineScope in scope. invokeSuspend later hands that scope to a RefreshLauncher, so
 * the refresh launches in the same scope. Both kinds pass 1000L to Throttler.runThrottled, each
 * with its own key.
 */
package notifications3;

import coroutines.Continuation;

import coroutinescore.CoroutineScope;

import coroutinesinternal.SuspendLambda;

import functions.Function2;

import stdlib.ResultUtils;
import stdlib.Unit;

import app.notify.Throttler;

public final class RefreshEntryCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    /**
     * Holds the CoroutineScope received in create; invokeSuspend casts it back to launch the
     * refresh there.
     */
    public Object scope;
    public final NotificationsViewModel owner;

    public RefreshEntryCoroutine(NotificationsViewModel notificationsViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = notificationsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                RefreshEntryCoroutine refreshEntryCoroutine = new RefreshEntryCoroutine(this.owner, continuation, 0);
                // Storing the scope on the new instance, not on this one, is what makes it
                // available to that instance's invokeSuspend.
                refreshEntryCoroutine.scope = obj;
                return refreshEntryCoroutine;
            default:
                RefreshEntryCoroutine refreshEntryCoroutine2 = new RefreshEntryCoroutine(this.owner, continuation, 1);
                refreshEntryCoroutine2.scope = obj;
                return refreshEntryCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // invoke goes through create so the scope is captured, then runs the body at once
                // and returns Unit.
                RefreshEntryCoroutine refreshEntryCoroutine = (RefreshEntryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                refreshEntryCoroutine.invokeSuspend(unit);
                return unit;
            default:
                RefreshEntryCoroutine refreshEntryCoroutine2 = (RefreshEntryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                refreshEntryCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // A failure carried in the resumed result is rethrown before any refresh is
                // requested.
                ResultUtils.throwOnFailure(obj);
                // The RefreshLauncher is handed over, not called here; whether and when it runs is
                // up to Throttler.
                Throttler.instance.runThrottled(1000L, "refreshAllNC", new RefreshLauncher(this.owner, coroutineScope, 0));
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                ResultUtils.throwOnFailure(obj);
                Throttler.instance.runThrottled(1000L, "refreshSelectedNC", new RefreshLauncher(this.owner, coroutineScope2, 1));
                return Unit.INSTANCE;
        }
    }
}
