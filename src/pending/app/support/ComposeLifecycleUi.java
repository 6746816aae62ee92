/*
 * Composable helpers that tie a LifecycleOwner to a remembered LifecycleState and hand both, with
 * an event callback, to EffectRunner.runEffect. observeLifecycleContent takes the owner from
 * LifecycleOwnerLocal, remembers the state and calls observeLifecycleOwner, which remembers a
 * LambdaDispatcher and runs the effect. Each packs per-argument change flags into an int and
 * registers a restart block with the same arguments.
 */
package app.support;

import androidx.lifecycle.LifecycleOwner;

import app.actions2.LambdaDispatcher;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedComposableAdapter;
import functions.UnaryFunction;
import lifecycleui.LifecycleOwnerLocal;
import lifecycleui.LifecycleState;
import runtime.ComposeHost;
import runtime.ComposeHostImpl;
import runtime.ComposerEmpty2;
import runtime.EffectRunner;
import runtime.RestartScope;
import app.notifications.ui.ScreenContentLambda;

public abstract class ComposeLifecycleUi {
   public static final void observeLifecycleContent(Boolean enabled, Object key, LifecycleOwner owner, UnaryFunction onEvent, ComposeHost host, int changed) {
      ComposeHostImpl composer = (ComposeHostImpl) host;
      composer.startRestartGroup(696924721);
      int dirty;
      // Argument i owns the three-bit slot masked by 6, 48, 384 or 3072. When the caller left the
      // slot clear, the composer is asked: 4, 32 or 2048 marks a change, and 2, 16 or 1024 marks
      // no change.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(enabled) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(key) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         // The owner slot is set to 128 without asking the composer, since the owner is taken from
         // the composition local below.
         dirty |= 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changed(onEvent) ? 2048 : 1024;
      }

      // 1171 keeps bit 0 and the no-change flag of each argument. A result of exactly 1170 means
      // all four were unchanged, which lets the composer skip.
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            owner = (LifecycleOwner) composer.consume(LifecycleOwnerLocal.LOCAL);
         }

         int forwarded = dirty & ~896;
         composer.endDefaults();
         boolean invalid = composer.changedInstance(enabled) | composer.changedInstance(key) | composer.changedInstance(owner);
         Object remembered = composer.rememberedValue();
         // The state is rebuilt when enabled, key or owner is a different instance, or when
         // nothing has been stored yet.
         if (invalid || remembered == ComposerEmpty2.INSTANCE) {
            remembered = new LifecycleState(owner.getLifecycle());
            composer.updateRememberedValue(remembered);
         }

         // Shifting right by 3 moves onEvent's flags into the callee's third slot. Example: a
         // changed onEvent sets 2048, which becomes 256, the value observeLifecycleOwner tests
         // for.
         observeLifecycleOwner(owner, (LifecycleState) remembered, onEvent, composer, forwarded >> 3 & 896);
      } else {
         composer.skipToGroupEnd();
      }

      LifecycleOwner finalOwner = owner;
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScreenContentLambda(enabled, key, finalOwner, onEvent, changed, 17);
      }
   }

   public static final void observeLifecycleOwner(LifecycleOwner owner, LifecycleState state, UnaryFunction onEvent, ComposeHost host, int changed) {
      ComposeHostImpl composer = (ComposeHostImpl) host;
      composer.startRestartGroup(228371534);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(owner) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(state) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changed(onEvent) ? 256 : 128;
      }

      boolean unchanged = false;
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // unchanged is always false, so onEvent counts as changed only when its forwarded flags
         // equal 256.
         boolean invalid = composer.changed(state) | ((dirty & 896) == 256 ? true : unchanged) | composer.changed(owner);
         Object remembered = composer.rememberedValue();
         if (invalid || remembered == ComposerEmpty2.INSTANCE) {
            remembered = new LambdaDispatcher(owner, state, onEvent, 6);
            composer.updateRememberedValue(remembered);
         }

         EffectRunner.runEffect(owner, state, (UnaryFunction) remembered, composer);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new FeedComposableAdapter(changed, 20, owner, state, onEvent);
      }
   }

   /**
    * Returns the first index at or after input that is neither a space nor a tab, or the length if
    * there is none. Example: input 0 on "  \tx" gives 3.
    */
   public static int skipWhitespace(int input, CharSequence charSequence) {
      while(input < charSequence.length() && (charSequence.charAt(input) == ' ' || charSequence.charAt(input) == '\t')) {
         input += 1;
      }

      return input;
   }
}
