/*
 * Keeps the state of a suspended DeviceRegistrar.registerDevice call as a Kotlin continuation.
 * When it resumes, it records the incoming value and calls registerDevice again with itself.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ListenerResumeContinuation extends ContinuationImpl {
   public int label;
   public Function1 listener;
   public String text;
   public Object result;
   public final DeviceRegistrar host;

   public ListenerResumeContinuation(DeviceRegistrar host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored before the call below, so it is already set when registerDevice runs.
      this.result = result;
      // flags the call as a resume of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      // The listener argument is null; the listener field holds one across suspension.
      return this.host.registerDevice(null, this);
   }
}
