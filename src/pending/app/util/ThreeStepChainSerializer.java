package app.util;

import app.encoding.Handler2;

public final class ThreeStepChainSerializer implements Handler2 {
    public static final ThreeStepChainSerializer INSTANCE = new ThreeStepChainSerializer();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // Three h wrappings, numbered 2 through 4, surround Index(1), innermost first.
        d1.w_2.D(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class, new Index(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object state) {
        // Always throws; handle never returns normally.
        throw a1.a_2.k(obj);
    }
}
