/*
 * Coroutine body that puts a FormState page into the request's mutable page holder and then hands
 * it to the fragment's epoxy controller. invoke builds a fresh instance through create for the
 * given completion and runs it at once. kind is copied to the new instance, but both kinds take
 * the same path. The body returns Unit when a controller exists and null when the fragment has
 * none.
 */
package app.navigation2;

import com.airbnb.epoxy.TypedEpoxyController;
import com.amazon.aws.console.mobile.ServicePageRequest;

import app.list.FormState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine that publishes a page to its request and to the fragment's epoxy controller */
public final class ServicePageSetup extends SuspendLambda implements Function2 {
    public final FormState page;
    public final ServicePageRequest pageRequest;
    public final ServicesFragment owner;
    public final int kind;

    public ServicePageSetup(final ServicePageRequest request, final FormState page, final ServicesFragment owner, final Continuation completion, final int kind) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.pageRequest = request;
        this.page = page;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (kind) {
            case 0: return ((ServicePageSetup)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            default: return ((ServicePageSetup)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0: return new ServicePageSetup(this.pageRequest, this.page, owner, completion, 0);
            default: return new ServicePageSetup(this.pageRequest, this.page, owner, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before any page is published.
        ResultKt.throwOnFailure(result);
        // The request holder is updated first, so it receives the page even when the controller is
        // null.
        this.pageRequest.getMutablePage().l(this.page);
        TypedEpoxyController controller = owner.epoxyController;
        if (controller != null) {
            controller.setData(this.page);
            return Unit.INSTANCE;
        }

        return null;
    }
}
