/*
 * Wraps a deferred render call as a two-argument function. The constructor captures a JSON
 * property object, a content lambda, a path reader, change flags and a kind selector. When
 * invoked, the first argument is cast to a Composer and the captured values are handed to one
 * renderer: kind 0 renders a row, 1 a list, 2 text, and any other value a card. The second
 * argument is ignored and Unit is returned.
 */
package app.a2ui;

import app.a2ui.json.JsonPathReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.json.JsonObject;
import runtime.Composer;
import runtime.ComposerKt;

public final class ComponentRenderer implements Function2 {
   public final JsonObject properties;
   public final Function3 content;
   public final JsonPathReader resolver;
   public final int changed;
   public final int kind;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      switch(kind) {
         case 0: {
            // Every branch sets the low bit of the captured flags before passing them through
            // updateChangedFlags, so captured flags of 6 go in as 7.
            int flags = ComposerKt.updateChangedFlags(this.changed | 1);
            RowComponent2.renderRow(this.properties, this.content, this.resolver, composer, flags);
            break;
         }
         case 1: {
            int flags = ComposerKt.updateChangedFlags(this.changed | 1);
            ListRenderer.renderList(this.properties, this.content, this.resolver, composer, flags);
            break;
         }
         case 2: {
            int flags = ComposerKt.updateChangedFlags(this.changed | 1);
            TextComponent.renderText(this.properties, this.content, this.resolver, composer, flags);
            break;
         }
         default: {
            int flags = ComposerKt.updateChangedFlags(this.changed | 1);
            CardComponent.renderCard(this.properties, this.content, this.resolver, composer, flags);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   public ComponentRenderer(JsonObject properties, Function3 content, JsonPathReader resolver, int changed, int kind) {
      this.kind = kind;
      this.properties = properties;
      this.content = content;
      this.resolver = resolver;
      this.changed = changed;
   }
}
