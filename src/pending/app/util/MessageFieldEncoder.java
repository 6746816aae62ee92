package app.util;

/**
 * Uses a single tag, 1. a() always throws.
 */
public final class MessageFieldEncoder implements po.c {
    public static final MessageFieldEncoder INSTANCE = new MessageFieldEncoder();

    static {
        d1.w_2.D(d1.w_2.p(TagAnnotation.class, new TagAnnotationImpl(1)));
    }

    @Override
    public final void a(Object message, Object encoder) {
        throw a1.a_2.k(message);
    }
}
