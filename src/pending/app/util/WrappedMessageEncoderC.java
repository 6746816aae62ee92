package app.util;

/**
 * Tags are nested two levels (1 and 2). a() never returns normally.
 */
public final class WrappedMessageEncoderC implements po.c {
    public static final WrappedMessageEncoderC INSTANCE = new WrappedMessageEncoderC();

    static {
        Class<TagAnnotation> first = TagAnnotation.class;
        d1.w_2.D(d1.w_2.p(TagAnnotation.class, d1.w_2.h(d1.w_2.p(first, new TagAnnotationImpl(1)), 2)));
    }

    @Override
    public final void a(Object resource, Object layer) {
        throw a1.a_2.k(resource);
    }
}
