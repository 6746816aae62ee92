package app.util;

/**
 * Registers tags nested at levels 1, 2 and 3. a() always throws instead of encoding.
 */
public final class DoubleNestedMessageEncoder implements po.c {
    public static final DoubleNestedMessageEncoder INSTANCE = new DoubleNestedMessageEncoder();

    static {
        Class<TagAnnotation> first = TagAnnotation.class;
        Class<TagAnnotation> second = TagAnnotation.class;
        d1.w_2.D(d1.w_2.p(TagAnnotation.class, d1.w_2.h(d1.w_2.p(second, d1.w_2.h(d1.w_2.p(first, new TagAnnotationImpl(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object encoder) {
        throw a1.a_2.k(value);
    }
}
