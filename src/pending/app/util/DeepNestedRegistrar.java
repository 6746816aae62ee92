package app.util;

public final class DeepNestedRegistrar implements po.c {
    public static final DeepNestedRegistrar INSTANCE = new DeepNestedRegistrar();

    static {
        // Registers a key chain nested four levels deep, built once at class load.
        d1.w_2.D(d1.w_2.p(PropertyKey.class,
                d1.w_2.h(d1.w_2.p(PropertyKey.class, d1.w_2.h(d1.w_2.p(PropertyKey.class, d1.w_2.h(d1.w_2.p(PropertyKey.class, new IndexedValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Always throws; this registrar never accepts a value.
        throw a1.a_2.k(value);
    }
}
