/*
 * Singleton Handler2 whose encode always throws HashUtils.createUnsupportedException(value). Class
 * loading registers a ContentSerializerFactory(1) attached once to CheckSessionContinuation.class.
 */
package app.support;

import d1.CommonUtils;
import checks.ParameterChecks;
import app.closures.HashUtils;
import app.encoding.Handler2;

public final class PlainEncoder implements Handler2 {
   public static final PlainEncoder INSTANCE = new PlainEncoder();

   static {
      CommonUtils.register(ParameterChecks.attach(CheckSessionContinuation.class, new ContentSerializerFactory(1)));
   }

   @Override
   public final void encode(Object value, Object encoder2) {
      throw HashUtils.createUnsupportedException(value);
   }
}
