package app.util;

public final class FlatRegistrar implements po.c {
    public static final FlatRegistrar INSTANCE = new FlatRegistrar();

    static {
        // Registers a single key with no nesting.
        d1.w_2.D(d1.w_2.p(PropertyKey.class, new IndexedValue(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Always throws for any value.
        throw a1.a_2.k(value);
    }
}
