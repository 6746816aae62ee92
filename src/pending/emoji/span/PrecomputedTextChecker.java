/*
 * Overrides o to return true exactly when the text is a PrecomputedText.
 */
package emoji.span;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends uo.d_2 {
   public PrecomputedTextChecker() {
      super(0);
   }

   @Override
   public boolean o(CharSequence text) {
      return text instanceof PrecomputedText;
   }
}
