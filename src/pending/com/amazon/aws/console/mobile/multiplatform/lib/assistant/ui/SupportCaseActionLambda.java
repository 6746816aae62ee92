/*
 * Renders one of three small composables from a Modifier and a text string, chosen by kind. Kind 0
 * passes the caller's changed integer straight to the support-case text composable and returns its
 * result. Kinds 1 and 2 draw a section title or an unavailable-image placeholder with flags
 * computed from the constant 1, and return Unit.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import functions.Function2;

import images.UnavailableImageKt;

import kotlin.Unit;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

import sections.SectionTitleKt;

import ui.Modifier;

public final class SupportCaseActionLambda implements Function2 {
   public final int kind;
   public final Modifier context;
   public final String text;

   /**
    * Always builds kind 0. The four-argument constructor is needed for kinds 1 and 2.
    */
   public SupportCaseActionLambda(Modifier context, String text) {
      this.kind = 0;
      this.context = context;
      this.text = text;
   }

   @Override
   public final Object invoke(Object value, Object flags) {
      int kind = this.kind;
      Composer composer = (Composer)value;
      Integer changed = (Integer)flags;
      switch (kind) {
         case 0:
            value = SupportCaseComponentKt.supportCaseText(this.context, this.text, composer, changed);
            break;
         case 1:
            // The flags variable is overwritten with updateChangedFlags(1), so SectionTitle never
            // receives the caller's changed value. The same holds for the default branch.
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            SectionTitleKt.SectionTitle(this.context, this.text, composer, (Integer)flags);
            value = Unit.INSTANCE;
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            UnavailableImageKt.UnavailableImage(this.context, this.text, composer, (Integer)flags);
            value = Unit.INSTANCE;
      }

      return value;
   }

   /**
    * Only kind decides the branch. The changed argument is not kept in any field.
    */
   public SupportCaseActionLambda(Modifier context, String text, int changed, int kind) {
      this.kind = kind;
      this.context = context;
      this.text = text;
   }
}
