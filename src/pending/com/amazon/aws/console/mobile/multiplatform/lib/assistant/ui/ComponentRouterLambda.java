/*
 * Stores one value whose type depends on an integer kind, and when called with a Composer and a
 * changed integer, passes that value to one of eight composables. The kind handed to the
 * constructor must match the runtime type of value, because invoke casts value to the type that
 * kind expects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Step;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType;

import content.PanelContent;

import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.State;
import runtime.ValueHolder;

public final class ComponentRouterLambda implements Function2 {
   public final int kind;
   /**
    * The type by kind is PanelContent for 0, Function1 for 1, State for 2, ValueHolder for 3,
    * WelcomeScreenType for 4, Utterance for 5 and Step for 6. Any other kind expects
    * SupportIssueType. A mismatch throws ClassCastException when invoke runs, not when the object
    * is built.
    */
   public final Object value;

   public ComponentRouterLambda(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The branches are checked in order from 0 to 6. A kind above 6 or below 0 takes the default
      // branch.
      switch (this.kind) {
         case 0:
            return ChatComponentsKt.networkLossPanel((PanelContent)this.value, (Composer)composer, (Integer)changed);
         case 1:
            return ChatComponentsKt.chatCallbackContent((Function1)this.value, (Composer)composer, (Integer)changed);
         case 2:
            return ChatComponentsKt.promptInputContent((State)this.value, (Composer)composer, (Integer)changed);
         case 3:
            return ChatComponentsKt.chatRuntimeContent((ValueHolder)this.value, (Composer)composer, (Integer)changed);
         case 4:
            return ChatComponentsKt.welcomeScreenDetailsPage((WelcomeScreenType)this.value, (Composer)composer, (Integer)changed);
         case 5:
            return ChatComponentsKt.utteranceBubble((Utterance)this.value, (Composer)composer, (Integer)changed);
         case 6:
            return QEventComponentsKt.stepContent((Step)this.value, (Composer)composer, (Integer)changed);
         default:
            return SupportCaseComponentKt.issueTypeLabelComposable((SupportIssueType)this.value, (Composer)composer, (Integer)changed);
      }
   }
}
