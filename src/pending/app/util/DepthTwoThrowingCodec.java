package app.util;

public final class DepthTwoThrowingCodec implements po.c {
   public static final app.util.DepthTwoThrowingCodec INSTANCE = new app.util.DepthTwoThrowingCodec();

   static {
      // The class initializer runs the chained call once. This nests three ChainTarget levels,
      // tagged 1 to 3.
      d1.w_2.D(d1.w_2.p(ChainTarget.class, d1.w_2.h(d1.w_2.p(ChainTarget.class, d1.w_2.h(d1.w_2.p(ChainTarget.class, new FieldTag(1)), 2)), 3)));
   }

   /**
    * Every value passed in throws the exception built from it; nothing is ever encoded.
    */
   public final void a(Object value, Object context) {
      throw a1.a_2.k(value);
   }
}
