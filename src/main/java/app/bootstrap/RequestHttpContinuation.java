/*
 * Suspension frame for ConsoleActionViewModel.executeRequestAction; its fields are typed for the
 * request action, URL, JSON body and a resume state. invokeSuspend stores the resumed result, sets
 * the resumption flag in label, and calls executeRequestAction again with null arguments and this
 * frame.
 */
package app.bootstrap;

import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.json.JsonElement;

public final class RequestHttpContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public RequestHttpAction action;
   public String url;
   public JsonElement body;
   public int resumeState;
   public final ConsoleActionViewModel owner;


   public RequestHttpContinuation(ConsoleActionViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label flags this call as a resumption rather than a fresh invocation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.executeRequestAction((RequestHttpAction) null, (String) null, this);
   }
}
