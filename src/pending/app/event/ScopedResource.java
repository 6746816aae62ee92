/*
 * Ties a listener to a scope and key, and close runs the onClose action. onClose is a public
 * mutable field, so close runs whatever action was last assigned. A null scope or key is rejected;
 * a null listener is not.
 */
package app.event;

import app.functions.Function1;
import app.functions.VoidAction;
import app.lambdas.IndexedLambda;
import app.scope.Scope;

import java.io.Closeable;

public final class ScopedResource implements Closeable {
    public final Scope scope;
    public final Object key;
    public final Function1 listener;
    public VoidAction onClose;

    public ScopedResource(Scope scope, Object key, Function1 listener) {
        scope.getClass();
        key.getClass();
        this.scope = scope;
        this.key = key;
        this.listener = listener;
        this.onClose = new IndexedLambda(23);
    }

    @Override
    public final void close() {
        onClose.invoke();
    }
}
