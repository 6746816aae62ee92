/*
 * Installs a suspend lambda on a client in one of four ways chosen by kind, with a shared constant
 * for each kind. Kind 1 intercepts the request pipeline at the GLOBAL phase. Kind 0 adds a
 * NavHeaderBinding to the DefaultPolicy plugin's interceptors. Kind 2 intercepts the request
 * pipeline at the CHANNEL phase. Every other kind, including 3, intercepts the response pipeline
 * at the BROADCAST phase.
 */
package app.event;

import app.client.Client;
import app.coroutines.SuspendLambda;
import app.functions.ComposableSlot;
import app.functions.Function2;
import app.functions.Function3;
import app.plugins.ActionLabels;
import app.plugins.DefaultPolicy;
import app.request.RequestPhases;
import app.response.ResponsePhases;

public final class HandlerType implements Handler2 {
    public final int kind;

    public HandlerType(int i) {
        this.kind = i;
    }
    public static final HandlerType COLLECT_HANDLER = new HandlerType(0);
    public static final HandlerType GLOBAL_HANDLER = new HandlerType(1);
    public static final HandlerType CHANNEL_HANDLER = new HandlerType(2);
    public static final HandlerType BROADCAST_HANDLER = new HandlerType(3);

    @Override
    public final void handle(Client lifecycle, SuspendLambda lambda) {
        // Each branch first casts the lambda to the function type its kind expects, so a
        // mismatched lambda throws ClassCastException before anything is installed. A null client
        // throws next, from getClass.
        switch (kind) {
            case 1: {
                Function2 block = (Function2) lambda;
                lifecycle.getClass();
                lifecycle.requestPipeline.intercept(RequestPhases.GLOBAL, new PipelineContinuation(block, null, 0));
                return;
            }

            case 0: {
                ComposableSlot block = (ComposableSlot) lambda;
                lifecycle.getClass();
                DefaultPolicy policy = (DefaultPolicy) ActionLabels.plugin(lifecycle, DefaultPolicy.KEY);
                NavHeaderBinding node = new NavHeaderBinding(block, lifecycle, null, 0);
                policy.interceptors.add(node);
                return;
            }
            case 2: {
                Function3 block = (Function3) lambda;
                lifecycle.getClass();
                lifecycle.requestPipeline.intercept(RequestPhases.CHANNEL, new PipelineContinuation(block, null, 1));
                return;
            }
            default: {
                Function3 block = (Function3) lambda;
                lifecycle.getClass();
                ErrorHandler node = new ErrorHandler(block, null, 0);
                lifecycle.responsePipeline.intercept(ResponsePhases.BROADCAST, node);
                return;
            }
        }
    }
}
