package app.util;

/**
 * Tags are nested two levels (1 and 2). a() always throws.
 */
public final class WrappedMessageEncoder implements po.c {
    public static final WrappedMessageEncoder INSTANCE = new WrappedMessageEncoder();

    static {
        Class<TagAnnotation> first = TagAnnotation.class;
        d1.w_2.D(d1.w_2.p(TagAnnotation.class, d1.w_2.h(d1.w_2.p(first, new TagAnnotationImpl(1)), 2)));
    }

    @Override
    public final void a(Object message, Object encoder) {
        throw a1.a_2.k(message);
    }
}
