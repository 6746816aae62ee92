package app.util;

public final class NestedRegistrar implements po.c {
    public static final NestedRegistrar INSTANCE = new NestedRegistrar();

    static {
        // Registers a three-level key chain when the class loads.
        d1.w_2.D(d1.w_2.p(PropertyKey.class, d1.w_2.h(d1.w_2.p(PropertyKey.class, d1.w_2.h(d1.w_2.p(PropertyKey.class, new IndexedValue(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Always throws for any value.
        throw a1.a_2.k(value);
    }
}
