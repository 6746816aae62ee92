package app.util;

/**
 * Tags are nested at levels 1, 2 and 3 in the static block. a() always throws what a1.a_2.k
 * builds.
 */
public final class DuplicateNestedMessageEncoder implements po.c {
    public static final DuplicateNestedMessageEncoder INSTANCE = new DuplicateNestedMessageEncoder();

    static {
        Class<TagAnnotation> first = TagAnnotation.class;
        Class<TagAnnotation> second = TagAnnotation.class;
        d1.w_2.D(d1.w_2.p(TagAnnotation.class, d1.w_2.h(d1.w_2.p(second, d1.w_2.h(d1.w_2.p(first, new TagAnnotationImpl(1)), 2)), 3)));
    }

    @Override
    public final void a(Object marshal, Object payload) {
        throw a1.a_2.k(marshal);
    }
}
