/*
 * A text-change callback that passes the new String, the stored result callback and the form state
 * to the handler for the main form text (kind 0) or the detail text (any other kind).
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import functions.Function1;

public final class SupportFormLambda implements Function1 {
   public final int kind;
   public final Function1 onResult;
   public final SupportCaseFormState formState;

   public SupportFormLambda(Function1 onResult, SupportCaseFormState formState, int kind) {
      this.kind = kind;
      this.onResult = onResult;
      this.formState = formState;
   }

   @Override
   public final Object invoke(Object text) {
      switch (this.kind) {
         case 0:
            return SupportCaseComponentKt.onFormTextChanged(this.onResult, this.formState, (String)text);
         default:
            return SupportCaseComponentKt.onFormDetailTextChanged(this.onResult, this.formState, (String)text);
      }
   }
}
