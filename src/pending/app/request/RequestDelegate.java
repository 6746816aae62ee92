package app.request;

import is.z_2;

import app.registry.o_2;

/**
 * Every method has a no-op default, so implementers override only what they need.
 */
public interface RequestDelegate {

    default Object await(o_2 continuation) {
        return z_2.a;
    }

    default void cancel() {
    }

    default void start() {
    }

}
