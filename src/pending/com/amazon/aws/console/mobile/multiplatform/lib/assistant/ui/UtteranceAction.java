/*
 * A no-argument action tied to one utterance and one click callback. When invoked, it runs one of
 * five chat-box handlers chosen by kind, passing both stored values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;

import functions.Function0;
import functions.Function1;

public final class UtteranceAction implements Function0 {
   public final int kind;
   public final Utterance utterance;
   public final Function1 onClick;

   /**
    * The two constructors store the same three fields and differ only in parameter order. Either
    * may be used, provided kind is passed last.
    */
   public UtteranceAction(Utterance utterance, Function1 onClick, int kind) {
      this.kind = kind;
      this.utterance = utterance;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 3 each map to their own handler. Kind 4, or any kind outside 0 to 3, runs the
      // utterance callback handler.
      switch (this.kind) {
         case 0:
            return ChatComponentsKt.chatBoxUtteranceAction(this.utterance, this.onClick);
         case 1:
            return ChatComponentsKt.utteranceActionButton(this.utterance, this.onClick);
         case 2:
            return ChatComponentsKt.chatBoxUtteranceClick(this.utterance, this.onClick);
         case 3:
            return ChatComponentsKt.chatBoxForUtterance(this.utterance, this.onClick);
         default:
            return ChatComponentsKt.chatBoxUtteranceCallback(this.utterance, this.onClick);
      }
   }

   public UtteranceAction(Function1 onClick, Utterance utterance, int kind) {
      this.kind = kind;
      this.onClick = onClick;
      this.utterance = utterance;
   }
}
