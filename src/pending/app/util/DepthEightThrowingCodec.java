package app.util;

public final class DepthEightThrowingCodec implements po.c {
   public static final app.util.DepthEightThrowingCodec INSTANCE = new app.util.DepthEightThrowingCodec();

   static {
      // A single ChainTarget level with tag 1 is set up once when the class loads.
      d1.w_2.D(d1.w_2.p(ChainTarget.class, new FieldTag(1)));
   }

   /**
    * The method always throws.
    */
   public final void a(Object value, Object context) {
      throw a1.a_2.k(value);
   }
}
