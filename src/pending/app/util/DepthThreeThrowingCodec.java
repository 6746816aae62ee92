package app.util;

public final class DepthThreeThrowingCodec implements po.c {
   public static final app.util.DepthThreeThrowingCodec INSTANCE = new app.util.DepthThreeThrowingCodec();

   static {
      // This initializer nests five ChainTarget levels, tagged 1 to 5, and runs once at class
      // load.
      d1.w_2.D(d1.w_2.p(ChainTarget.class,
            d1.w_2.h(d1.w_2.p(ChainTarget.class,
            d1.w_2.h(d1.w_2.p(ChainTarget.class, d1.w_2.h(d1.w_2.p(ChainTarget.class, d1.w_2.h(d1.w_2.p(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
   }

   /**
    * The method always throws, whatever value is passed.
    */
   public final void a(Object value, Object context) {
      throw a1.a_2.k(value);
   }
}
