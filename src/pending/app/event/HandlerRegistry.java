/*
 * Collects handler entries for one owning client and tag, appending each addHandler call in order
 * and keeping duplicates. The constructor's getClass calls reject a null scope, owner or tag. The
 * scope is checked but not kept.
 */
package app.event;

import app.client.Client;
import app.coroutines.SuspendLambda;
import app.lambdas.IndexedLambda;
import app.scope.Scope;

import java.util.ArrayList;

public final class HandlerRegistry {
    public final Client owner;
    public final Object tag;
    public final ArrayList entries;
    public final IndexedLambda onClose;

    public HandlerRegistry(Scope scope, Client owner, Object tag) {
        scope.getClass();
        owner.getClass();
        tag.getClass();
        this.owner = owner;
        this.tag = tag;
        this.entries = new ArrayList();
        this.onClose = new IndexedLambda(23);
    }
    public final void addHandler(Handler2 handler, SuspendLambda continuation) {
        handler.getClass();
        HandlerEntry entry = new HandlerEntry(handler, continuation);
        entries.add(entry);
    }
}
