package app.util;

import app.encoding.Handler2;

public final class OneStepChainSerializerD implements Handler2 {
    public static final OneStepChainSerializerD INSTANCE = new OneStepChainSerializerD();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // One h wrapping, numbered 2, around the innermost Index(1).
        d1.w_2.D(d1.w_2.p(ClassRef.class, d1.w_2.h(d1.w_2.p(ClassRef.class, new Index(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object state) {
        // Always throws; handle never returns normally.
        throw a1.a_2.k(obj);
    }
}
