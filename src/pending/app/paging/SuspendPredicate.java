/*
 * Runs one of six suspend checks on a single value: whether an Item is non-null, whether a
 * SeparableComponent is ShutDown, whether a DefaultPolicy is not a LabelAction, whether a
 * PlaybackSession differs from START, logging a PagingData, and checking a ClientResponse's
 * request attributes for a marker. invoke asks create for a fresh instance of the same kind that
 * holds the value, then runs that instance's body at once with Unit. Each body passes the outcome
 * to ResultUtils.throwOnFailure before its check.
 */
package app.paging;

import android.os.Build;
import android.util.Log;

import app.lang.ResultUtils;

import app.lang.Unit;

import app.components.SeparableComponent;

import app.flow.DefaultPolicy;

import app.flow.LabelAction;

import app.flows.PlaybackSession;

import app.paging2.PagingData;

import app.analytics2.CollectionFactory;

import app.coroutines5.Continuation;

import app.coroutines4.SuspendLambda;

import app.functions.Function2;

import app.http.keys.ResponseKeys;

import app.http.response.ClientResponse;

import app.model.Item;

// One suspend lambda class shared by several small checks; kind selects which one runs.
public final class SuspendPredicate extends SuspendLambda implements Function2 {
    /**
     * Values 0 to 4 pick a check; create maps any other value to 5, which runs the default branch.
     */
    public final int kind;

    public SuspendPredicate(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /**
     * Holds the argument that create captured, for invokeSuspend to read.
     */
    public  Object result;

    @Override
    public  Continuation create( Object value,  Continuation continuation) {
        Continuation created;
        // Each branch builds a new instance with arity 2 and the same kind, so this instance keeps
        // its own result unchanged.
        switch (kind) {
            case 0: {
                SuspendPredicate predicate = new SuspendPredicate(2, continuation, 0);
                predicate.result = value;
                created = predicate;
                break;
            }
            case 1: {
                SuspendPredicate predicate = new SuspendPredicate(2, continuation, 1);
                predicate.result = value;
                created = predicate;
                break;
            }
            case 2: {
                SuspendPredicate predicate = new SuspendPredicate(2, continuation, 2);
                predicate.result = value;
                created = predicate;
                break;
            }
            case 3: {
                SuspendPredicate predicate = new SuspendPredicate(2, continuation, 3);
                predicate.result = value;
                created = predicate;
                break;
            }
            case 4: {
                SuspendPredicate predicate = new SuspendPredicate(2, continuation, 4);
                predicate.result = value;
                created = predicate;
                break;
            }
            default: {
                SuspendPredicate predicate = new SuspendPredicate(2, continuation, 5);
                predicate.result = value;
                created = predicate;
                break;
            }
        }
        return created;
    }

    @Override
    public  Object invoke( Object value,  Object continuation) {
        Object returned;
        // The argument is cast to the type the kind expects, so a value of another type throws
        // ClassCastException before the body runs.
        switch (kind) {
            case 0:
                returned = ((SuspendPredicate) create((Item) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                returned = ((SuspendPredicate) create((SeparableComponent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                break;
            case 2:
                returned = ((SuspendPredicate) create((DefaultPolicy) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                break;
            case 3:
                returned = ((SuspendPredicate) create((PlaybackSession) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                break;
            case 4:
                // Kind 4 ignores whatever the body returns and gives back Unit itself.
                SuspendPredicate predicate = (SuspendPredicate) create((PagingData) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                predicate.invokeSuspend(unit);
                returned = unit;
                break;
            default:
                ((SuspendPredicate) create((ClientResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                returned = null;
                break;
        }
        return returned;
    }


    @Override
    public final Object invokeSuspend( Object outcome) {
        boolean isShutDown;
        boolean isPresent;
        switch (kind) {
            case 0:
                ResultUtils.throwOnFailure(outcome);
                // Any non-null Item yields true.
                if (((Item) this.result) != null) {
                    isPresent = true;
                } else {
                    isPresent = false;
                }
                return Boolean.valueOf(isPresent);
            case 1:
                ResultUtils.throwOnFailure(outcome);
                if (((SeparableComponent) this.result) == SeparableComponent.ShutDown) {
                    isShutDown = true;
                } else {
                    isShutDown = false;
                }
                return Boolean.valueOf(isShutDown);
            case 2:
                ResultUtils.throwOnFailure(outcome);
                // A null policy also yields true, because instanceof is false for null.
                return Boolean.valueOf(!(((DefaultPolicy) this.result) instanceof LabelAction));
            case 3:
                ResultUtils.throwOnFailure(outcome);
                // This is a reference comparison, so any other session, including null, yields
                // true.
                if (this.result != PlaybackSession.START) {
                    return true;
                }
                return false;
            case 4:
                ResultUtils.throwOnFailure(outcome);
                PagingData pagingData = (PagingData) this.result;
                // The message is logged only when the Paging tag allows verbose level 2, and only
                // when Build.ID is not null.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Sent " + pagingData, null);
                }
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(outcome);
                // A value stored under MARKER in the request attributes leads to the
                // throwClassCast call; otherwise the body returns null.
                if (((ClientResponse) this.result).getCall().getRequest().getAttributes().getOrNull(ResponseKeys.MARKER) != null) {
                    CollectionFactory.throwClassCast();
                }
                return null;
        }
    }
}
