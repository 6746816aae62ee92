/*
 * Continuation for a suspended DeviceRegistrar.listEventRules call. On resume it saves the
 * incoming value and calls listEventRules again with itself.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextResumeContinuation extends ContinuationImpl {
   public String text;
   public Object result;
   public int label;
   public final DeviceRegistrar host;

   public TextResumeContinuation(DeviceRegistrar host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as a resume of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      // The null and zero arguments are placeholders; the text field keeps a value across
      // suspension.
      return this.host.listEventRules(null, 0, 0, this);
   }
}
