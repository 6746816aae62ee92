/*
 * Continuation frame for the application's syncPushOptIn suspend call. invokeSuspend stores the
 * resumed result and calls syncPushOptIn again, passing this frame.
 */
package app.bootstrap;

import com.amazon.aws.console.mobile.AWSConsoleMobileApplication;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplicationContinuation extends ContinuationImpl {
   public boolean optIn;
   public Object result;
   public int label;
   public final AWSConsoleMobileApplication application;


   public ApplicationContinuation(AWSConsoleMobileApplication application, ContinuationImpl completion) {
      super(completion);
      this.application = application;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resumption of an existing frame, which is the flag
      // Kotlin suspend state machines check on entry.
      this.label |= Integer.MIN_VALUE;
      return this.application.syncPushOptIn(this);
   }
}
