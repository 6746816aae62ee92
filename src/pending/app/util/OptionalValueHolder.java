/*
 * Pairs an abstract holder, whose hasValue tests getValue for null, with a composable that exits
 * early unless a label can be resolved from a data provider.
 */
package app.util;

import app.compose.lambdas.StaticLabelLambda;
import ui.composable.ComposeResourceTokens;

public abstract class OptionalValueHolder {
   public OptionalValueHolder() {
   }

   /**
    * The int is ignored, and this constructor leaves the same state as the no-argument one.
    */
   public OptionalValueHolder(int marker) {
   }

   public abstract gk.j_2 getValue();

   public boolean hasValue() {
      boolean result;
      if (this.getValue() != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final void renderIfResolved(String labelText, sv.a_2 dataProvider, r2.l composer, int changed) {
      r2.o_2 composerImpl = (r2.o_2)composer;
      composerImpl.e0(174338955);
      // Both g calls run no matter what changed holds. For example, if both return false and
      // changed is 0, dirty is 18, and since 18 & 19 equals 18, T's second argument is false.
      int dirty = (composerImpl.g(labelText) ? 4 : 2) | changed | (composerImpl.g(dataProvider) ? 32 : 16);
      r2.j1_2 scope;
      StaticLabelLambda restart;
      if (composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
         sv.a_2 resolved = gm.r6_2.a(dataProvider, rv.a_2.o);
         // An early exit stores a StaticLabelLambda whose final argument is 0, while the normal
         // end uses 1.
         if (resolved == null || gm.r6_2.b(resolved, labelText) == null) {
            scope = composerImpl.u();
            if (scope != null) {
               restart = new StaticLabelLambda(labelText, dataProvider, changed, 0);
               scope.d = restart;
               return;
            }

            return;
         }

         ((gq.p_2) composerImpl.k(ComposeResourceTokens.tokenH)).getClass();
         composerImpl.c0(1643297092);
         composerImpl.q(false);
         composerImpl.c0(1116589373);
         composerImpl.q(false);
      } else {
         composerImpl.W();
      }

      scope = composerImpl.u();
      if (scope == null) {
         return;
      }

      restart = new StaticLabelLambda(labelText, dataProvider, changed, 1);
      scope.d = restart;
   }
}
