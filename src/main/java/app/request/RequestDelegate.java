/*
 * Request delegate contract whose defaults finish await at once with Unit and make start and
 * cancel no-ops.
 */
package app.request;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface RequestDelegate {

    default Object await(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void cancel() {
    }

    default void start() {
    }

}
