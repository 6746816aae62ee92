/*
 * Stores a support API error, a text string and an int, and renders either the error message or
 * the error details when called with a Composer and a changed integer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiError;

import functions.Function2;

import runtime.Composer;

public final class SupportErrorLambda implements Function2 {
   public final int kind;
   public final SupportApiError error;
   public final String text;
   public final int code;

   public SupportErrorLambda(SupportApiError error, String text, int code, int kind) {
      this.kind = kind;
      this.error = error;
      this.text = text;
      this.code = code;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Kind 0 shows the message. Every other kind shows the details, and both get the same three
      // stored values.
      switch (kind) {
         case 0:
            return SupportCaseComponentKt.supportErrorMessage(this.error, this.text, this.code, composer, changed);
         default:
            return SupportCaseComponentKt.supportErrorDetails(this.error, this.text, this.code, composer, changed);
      }
   }
}
