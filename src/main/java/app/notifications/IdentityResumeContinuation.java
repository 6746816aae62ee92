/*
 * Saves the state of a suspended DeviceRegistrar.fetchNotificationEvent call as a Kotlin
 * continuation. invokeSuspend stores the value it resumes with, then re-enters that method and
 * passes itself as the continuation.
 */
package app.notifications;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityResumeContinuation extends ContinuationImpl {
   public int label;
   public Identity identity;
   public String text;
   public int number;
   /**
    * Set by invokeSuspend before the host method is called again.
    */
   public Object result;
   public final DeviceRegistrar host;

   public IdentityResumeContinuation(DeviceRegistrar host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as a resume of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      // Both other arguments are passed as null, so the saved fields are what this object carries
      // into the call.
      return this.host.fetchNotificationEvent(null, null, this);
   }
}
