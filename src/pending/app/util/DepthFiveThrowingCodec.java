package app.util;

public final class DepthFiveThrowingCodec implements po.c {
   public static final app.util.DepthFiveThrowingCodec INSTANCE = new app.util.DepthFiveThrowingCodec();

   static {
      // Four nested ChainTarget levels, tagged 1 to 4, are set up once when the class loads.
      d1.w_2.D(d1.w_2.p(ChainTarget.class,
            d1.w_2.h(d1.w_2.p(ChainTarget.class, d1.w_2.h(d1.w_2.p(ChainTarget.class, d1.w_2.h(d1.w_2.p(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)));
   }

   /**
    * The method always throws the exception built from value.
    */
   public final void a(Object value, Object context) {
      throw a1.a_2.k(value);
   }
}
