/*
 * Singleton Handler2 whose encode always throws HashUtils.createUnsupportedException(value). Class
 * loading registers one nested descriptor with CommonUtils.
 */
package app.support;

import d1.CommonUtils;
import checks.ParameterChecks;
import app.closures.HashUtils;
import app.encoding.Handler2;

public final class ChainedEncoder2B implements Handler2 {
   public static final ChainedEncoder2B INSTANCE = new ChainedEncoder2B();

   static {
      Class<CheckSessionContinuation> key1 = CheckSessionContinuation.class;
      Class<CheckSessionContinuation> key2 = CheckSessionContinuation.class;
      // Two tag levels. The factory is attached to CheckSessionContinuation.class and tagged 2.
      // That result is attached again and tagged 3, and one last attach wraps the whole chain.
      CommonUtils.register(ParameterChecks.attach(CheckSessionContinuation.class, ParameterChecks.withTag(ParameterChecks.attach(key2, ParameterChecks.withTag(ParameterChecks.attach(key1, new ContentSerializerFactory(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object encoder2) {
      throw HashUtils.createUnsupportedException(value);
   }
}
