/*
 * Continuation for a suspended DeviceRegistrar.syncPushOptInState call. invokeSuspend records the
 * resume value, marks label, and re-enters the method, which takes only this continuation.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultResumeContinuation extends ContinuationImpl {
   public int number;
   public Object result;
   public int label;
   public final DeviceRegistrar host;

   public ResultResumeContinuation(DeviceRegistrar host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Must be stored before the host call below reads this object.
      this.result = result;
      // flags the call as a resume of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      return this.host.syncPushOptInState(this);
   }
}
