/*
 * Wraps the captured modifier for a three-argument slot. Mode 0 passes it with the scope, composer
 * and flags to feedbackQuestionText, and any other mode passes it to submitButtonLabel. The scope
 * cast differs between the two, l1.b_2 versus g2.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import g3.r_2;

import j1.g2;

public final class FeedbackScreenLambda implements xs.q_2 {
   public final int mode;
   public final r_2 modifier;

   public FeedbackScreenLambda(r_2 modifier, int mode) {
      this.mode = mode;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      Object result;
      switch (this.mode) {
         case 0:
            result = FeedbackScreenKt.feedbackQuestionText(this.modifier, (l1.b_2) scope, (r2.l) composer, (Integer) changed);
            break;
         default:
            result = FeedbackScreenKt.submitButtonLabel(modifier, (g2) scope, (r2.l) composer, (Integer) changed);
      }


      return result;
   }
}
