/*
 * Coroutine body that RefreshLauncher starts to reload the owning NotificationsViewModel's
 * configurations. create builds a fresh instance of the same kind bound to the given continuation.
 * invoke creates one and runs it right away with Unit. invokeSuspend first rethrows any failure
 * carried in the resumed result and only then calls into the view model.
 */
package notifications3;

import coroutines.Continuation;

import coroutinescore.CoroutineScope;

import coroutinesinternal.SuspendLambda;

import functions.Function2;

import stdlib.ResultUtils;
import stdlib.Unit;

/**
 * Kind 0 runs loadConfigurations and any other kind runs searchConfigurations, each once, with no
 * suspension point.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final NotificationsViewModel owner;

    /**
     * kind must survive create, since it decides which view-model method runs.
     */
    public RefreshCoroutine(NotificationsViewModel notificationsViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = notificationsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Any kind other than 0 is copied as 1, which still takes the default branch.
                RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.owner, continuation, 0);
                return refreshCoroutine;
            default:
                RefreshCoroutine refreshCoroutine2 = new RefreshCoroutine(this.owner, continuation, 1);
                return refreshCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The body never suspends and returns Unit, so returning Unit here matches its
                // result.
                refreshCoroutine.invokeSuspend(unit);
                return unit;
            default:
                RefreshCoroutine refreshCoroutine2 = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                refreshCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // throwOnFailure raises the exception if the coroutine resumed with a failure, so
                // the view-model call is skipped.
                ResultUtils.throwOnFailure(obj);
                this.owner.loadConfigurations();
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                this.owner.searchConfigurations();
                return Unit.INSTANCE;
        }
    }
}
