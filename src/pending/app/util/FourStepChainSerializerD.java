package app.util;

import app.encoding.Handler2;

public final class FourStepChainSerializerD implements Handler2 {
    public static final FourStepChainSerializerD INSTANCE = new FourStepChainSerializerD();

    // Runs once when the class is loaded; the result is not kept.
    static {
        // Four nested h/p pairs wrap Index(1) with the numbers 2 through 5, innermost first.
        d1.w_2.D(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class,
                d1.w_2.h(d1.w_2.p(ClassRef.class, new Index(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object obj, Object state) {
        // Always throws; handle never returns normally.
        throw a1.a_2.k(obj);
    }
}
