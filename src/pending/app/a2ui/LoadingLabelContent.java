/*
 * Holds every argument of a CardComponentsKt.InsightCardContent call so the call can be replayed
 * later as a two-argument function taking a Composer and change flags. The fifteen-argument
 * constructor sets kind 0 and the fourteen-argument one sets kind 1, and invoke branches on that
 * kind. Kind 0 renders unconditionally with fixed flags. Kind 1 reads the flags passed in and
 * either renders with flags 0 or asks the composer to skip the group.
 */
package app.a2ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

public final class LoadingLabelContent implements Function2 {
   public final String label;
   public final String messages;
   public final String intervalMs;
   public final String dotColor;
   public final String visible;
   public final String textStyle;
   public final String modifier;
   public final String fontSize;
   public final String letterSpacing;
   public final String fontWeight;
   public final JsonElement properties;
   public final String role;
   public final JsonElement extras;
   public final Function1 content;
   public final int kind;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // The flags for kind 0 do not depend on changedArg, because updateChangedFlags(1) is
            // computed fresh on every call.
            int flags = ComposerKt.updateChangedFlags(1);
            // Arguments are positional, and ten of them are Strings, so reordering fields in this
            // call would silently swap values without a compile error.
            CardComponentsKt.InsightCardContent(
               this.label,
               this.messages,
               this.intervalMs,
               this.dotColor,
               this.visible,
               this.textStyle,
               this.modifier,
               this.fontSize,
               this.letterSpacing,
               this.fontWeight,
               this.properties,
               this.role,
               this.extras,
               this.content,
               composer,
               flags
            );
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            // changedArg is unboxed from Integer, so kind 1 needs a non-null Integer here; a null
            // would throw NullPointerException.
            int changed = (Integer)changedArg;
            // The test is false only when the low two bits are exactly binary 10. For example,
            // changed = 2 gives false and lets shouldExecute choose to skip, while 0, 1 or 3 give
            // true.
            boolean shouldRun = (changed & 3) != 2;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
                CardComponentsKt.InsightCardContent(
                   this.label,
                   this.messages,
                   this.intervalMs,
                   this.dotColor,
                   this.visible,
                   this.textStyle,
                   this.modifier,
                   this.fontSize,
                   this.letterSpacing,
                   this.fontWeight,
                   this.properties,
                   this.role,
                   this.extras,
                   this.content,
                   impl,
                   0
                );
            } else {
                // On the skip path nothing is rendered, and the composer moves past the contents
                // of the current group.
                impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Builds a kind 0 instance, the variant that renders with fixed flags every time it is invoked.
    */
   public LoadingLabelContent(String label, String messages, String intervalMs, String dotColor, String visible, String textStyle, String modifier, String fontSize, String letterSpacing, String fontWeight, JsonElement properties, String role, JsonElement extras, Function1 content, int flags) {
      this.kind = 0;
      this.label = label;
      this.messages = messages;
      this.intervalMs = intervalMs;
      this.dotColor = dotColor;
      this.visible = visible;
      this.textStyle = textStyle;
      this.modifier = modifier;
      this.fontSize = fontSize;
      this.letterSpacing = letterSpacing;
      this.fontWeight = fontWeight;
      this.properties = properties;
      this.role = role;
      this.extras = extras;
      this.content = content;
   }

   /**
    * Builds a kind 1 instance, the variant that honours the caller's change flags and may skip
    * rendering.
    */
   public LoadingLabelContent(String label, String messages, String intervalMs, String dotColor, String visible, String textStyle, String modifier, String fontSize, String letterSpacing, String fontWeight, JsonElement properties, String role, JsonElement extras, Function1 content) {
      this.kind = 1;
      this.label = label;
      this.messages = messages;
      this.intervalMs = intervalMs;
      this.dotColor = dotColor;
      this.visible = visible;
      this.textStyle = textStyle;
      this.modifier = modifier;
      this.fontSize = fontSize;
      this.letterSpacing = letterSpacing;
      this.fontWeight = fontWeight;
      this.properties = properties;
      this.role = role;
      this.extras = extras;
      this.content = content;
   }
}
