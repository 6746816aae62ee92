/*
 * Singleton Handler2 whose encode always throws the exception that
 * HashUtils.createUnsupportedException builds for the value. Loading the class registers one
 * descriptor with CommonUtils.
 */
package app.support;

import d1.CommonUtils;
import checks.ParameterChecks;
import app.closures.HashUtils;
import app.encoding.Handler2;

public final class ChainedEncoder1C implements Handler2 {
   public static final ChainedEncoder1C INSTANCE = new ChainedEncoder1C();

   static {
      Class<CheckSessionContinuation> key1 = CheckSessionContinuation.class;
      // Descriptor shape, with C as CheckSessionContinuation.class: attach(C, withTag(attach(C,
      // ContentSerializerFactory(1)), 2)).
      CommonUtils.register(ParameterChecks.attach(CheckSessionContinuation.class, ParameterChecks.withTag(ParameterChecks.attach(key1, new ContentSerializerFactory(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object encoder2) {
      throw HashUtils.createUnsupportedException(value);
   }
}
