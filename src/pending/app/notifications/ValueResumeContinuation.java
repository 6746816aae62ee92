/*
 * Continuation for a suspended DeviceRegistrar.storeDeviceIdentityArn call. On resume it records
 * the value and re-enters that method with itself.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DeviceRegistrar host;

   public ValueResumeContinuation(DeviceRegistrar host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) throws Exception {
      this.result = result;
      // flags the call as a resume of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      return this.host.storeDeviceIdentityArn(null, this);
   }
}
