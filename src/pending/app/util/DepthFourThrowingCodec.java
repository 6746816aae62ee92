package app.util;

public final class DepthFourThrowingCodec implements po.c {
   public static final app.util.DepthFourThrowingCodec INSTANCE = new app.util.DepthFourThrowingCodec();

   static {
      // Two nested ChainTarget levels, tagged 1 and 2, are set up once when the class loads.
      d1.w_2.D(d1.w_2.p(ChainTarget.class, d1.w_2.h(d1.w_2.p(ChainTarget.class, new FieldTag(1)), 2)));
   }

   /**
    * The method always throws.
    */
   public final void a(Object value, Object context) {
      throw a1.a_2.k(value);
   }
}
