/*
 * Wraps button content rendering as a three-argument function that captures a label, a content
 * lambda, a tag and a kind. All three kind branches take the same path. The flags in the third
 * argument decide whether ButtonComponent2.RenderButtonContent runs with flags 0 or the composer
 * skips the group, and Unit is returned. The first argument is not used.
 */
package app.a2ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import runtime.Composer;
import runtime.ComposerImpl;

public final class WaveDotsSlot implements Function3 {
   public final String label;
   public final Function3 content;
   public final String tag;
   public final int kind;

   public WaveDotsSlot(String label, Function3 content, String tag, int kind) {
      this.kind = kind;
      this.label = label;
      this.content = content;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      // changedArg is unboxed from Integer, so it must be a non-null Integer.
      int changed = (Integer)changedArg;
      switch(kind) {
         case 0: {
            // 0x11 masks the values 1 and 16, so the test is false only when 16 is set without 1.
            // For example, changed = 16 gives false and lets shouldExecute skip, while 0, 1 or 17
            // give true.
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
                ButtonComponent2.RenderButtonContent(this.label, this.content, this.tag, impl, 0);
            } else {
                impl.skipToGroupEnd();
            }

             return Unit.INSTANCE;
         }
         case 1: {
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
                ButtonComponent2.RenderButtonContent(this.label, this.content, this.tag, impl, 0);
            } else {
                impl.skipToGroupEnd();
            }

             return Unit.INSTANCE;
         }
         default: {
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
                ButtonComponent2.RenderButtonContent(this.label, this.content, this.tag, impl, 0);
            } else {
                impl.skipToGroupEnd();
            }

             return Unit.INSTANCE;
         }
      }
   }
}
