package app.util;

public final class SingleNestedRegistrar implements po.c {
    public static final SingleNestedRegistrar INSTANCE = new SingleNestedRegistrar();

    static {
        // Registers a two-level key chain at class load.
        d1.w_2.D(d1.w_2.p(PropertyKey.class, d1.w_2.h(d1.w_2.p(PropertyKey.class, new IndexedValue(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Always throws for any value.
        throw a1.a_2.k(value);
    }
}
