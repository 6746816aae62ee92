/*
 * Suspension frame for ConsoleActionViewModel.launchUrl. invokeSuspend stores the resumed result,
 * sets the sign bit of label to mark a resumption, and calls launchUrl again with a null action
 * and this frame.
 */
package app.bootstrap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ConsoleActionViewModel owner;


   public StepContinuation(ConsoleActionViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.launchUrl((com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction) null, this);
   }
}
