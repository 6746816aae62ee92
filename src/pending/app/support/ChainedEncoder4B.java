/*
 * Singleton Handler2 whose encode always throws HashUtils.createUnsupportedException(value). Class
 * loading registers one nested descriptor with CommonUtils.
 */
package app.support;

import d1.CommonUtils;
import checks.ParameterChecks;
import app.closures.HashUtils;
import app.encoding.Handler2;

public final class ChainedEncoder4B implements Handler2 {
   /**
    * Static initializers run in textual order, so INSTANCE is set before the registration below
    * runs.
    */
   public static final ChainedEncoder4B INSTANCE = new ChainedEncoder4B();

   static {
      // key1 to key4 all hold the same Class object, so every attach in the chain uses
      // CheckSessionContinuation.class.
      Class<CheckSessionContinuation> key1 = CheckSessionContinuation.class;
      Class<CheckSessionContinuation> key2 = CheckSessionContinuation.class;
      Class<CheckSessionContinuation> key3 = CheckSessionContinuation.class;
      Class<CheckSessionContinuation> key4 = CheckSessionContinuation.class;
      // The innermost attach wraps ContentSerializerFactory(1). Tags 2 through 5 follow from the
      // inside out, each wrapped by another attach, for five attach calls in all.
      CommonUtils.register(ParameterChecks.attach(CheckSessionContinuation.class,
            ParameterChecks.withTag(ParameterChecks.attach(key4,
            ParameterChecks.withTag(ParameterChecks.attach(key3, ParameterChecks.withTag(ParameterChecks.attach(key2, ParameterChecks.withTag(ParameterChecks.attach(key1, new ContentSerializerFactory(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void encode(Object value, Object encoder2) {
      throw HashUtils.createUnsupportedException(value);
   }
}
