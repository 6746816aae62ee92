package app.util;

/**
 * The static block nests tag annotations three levels deep (1, 2, 3). a() never returns; it always
 * throws.
 */
public final class NestedMessageEncoder implements po.c {
    public static final NestedMessageEncoder INSTANCE = new NestedMessageEncoder();

    static {
        Class<TagAnnotation> first = TagAnnotation.class;
        Class<TagAnnotation> second = TagAnnotation.class;
        d1.w_2.D(d1.w_2.p(TagAnnotation.class, d1.w_2.h(d1.w_2.p(second, d1.w_2.h(d1.w_2.p(first, new TagAnnotationImpl(1)), 2)), 3)));
    }

    @Override
    public final void a(Object outer, Object outerEncoder) {
        throw a1.a_2.k(outer);
    }
}
