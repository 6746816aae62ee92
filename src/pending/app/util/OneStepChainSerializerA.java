package app.util;

import app.encoding.Handler2;

public final class OneStepChainSerializerA implements Handler2 {
    public static final OneStepChainSerializerA INSTANCE = new OneStepChainSerializerA();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // A single p around Index(1), with no h wrapping.
        d1.w_2.D(d1.w_2.p(ClassRef.class, new Index(1)));
    }

    @Override
    public final void handle(Object obj, Object state) {
        // Always throws; handle never returns normally.
        throw a1.a_2.k(obj);
    }
}
