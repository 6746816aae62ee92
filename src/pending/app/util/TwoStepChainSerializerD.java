package app.util;

import app.encoding.Handler2;

public final class TwoStepChainSerializerD implements Handler2 {
    public static final TwoStepChainSerializerD INSTANCE = new TwoStepChainSerializerD();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // Two h wrappings, numbered 2 and 3, surround Index(1), innermost first.
        d1.w_2.D(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class, new Index(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object state) {
        // Always throws; handle never returns normally.
        throw a1.a_2.k(obj);
    }
}
