/*
 * Pairs a handler with its suspend lambda; getClass rejects a null handler, while a null lambda is
 * accepted.
 */
package app.event;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HandlerEntry {
    public final Handler2 handler;
    public final SuspendLambda event;

    public HandlerEntry(Handler2 handler, SuspendLambda event) {
        handler.getClass();
        this.handler = handler;
        this.event = event;
    }
}
