/*
 * Encodes a WrappedValue by passing its value, under one field descriptor named format, to the
 * context's c method.
 */
package app.util;

import java.io.IOException;

import d1.CommonUtils;

public final class FormatFieldEncoder implements po.c {
   public static final FormatFieldEncoder INSTANCE = new FormatFieldEncoder();
   public static final po.b_2 formatField;

   static {
      po.b_2 descriptor = new po.b_2(
         "format",
         CommonUtils.unmodifiableCopy(
            CommonUtils.mapOfClassProvider(
               ChainTarget.class,
               new FieldTag(1)
            )
         )
      );
      formatField = descriptor;
   }

   /**
    * A value that is not a WrappedValue, or a context that is not a po.d_2, fails with
    * ClassCastException.
    */
   @Override
   public final void a(Object value, Object context) throws IOException {
      ((po.d_2)context).c(formatField, ((WrappedValue)value).value);
   }
}
