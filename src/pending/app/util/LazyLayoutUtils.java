/*
 * A stepping loop over a CompositionContext cursor, plus a null-tolerant equality check.
 */
package app.util;

import app.runtime.Callback;
import app.runtime.CompositionContext;

public abstract class LazyLayoutUtils {
    public static final void runUntilVisible(CompositionContext compositionContext, Callback callback, int i) {
        while (true) {
            // The loop stops once i lies strictly between currentIndex and endIndex, or once both
            // currentIndex and i are 0. Otherwise each pass advances, runs callback if the new
            // position is visible, and then skips that group.
            if ((i <= compositionContext.currentIndex || i >= compositionContext.endIndex) && (compositionContext.currentIndex != 0 || i != 0)) {
                compositionContext.moveNext();
                if (compositionContext.isVisibleAt(compositionContext.currentIndex)) {
                    callback.run();
                }
                compositionContext.skipGroup();
            } else {
                return;
            }
        }
    }

    public static boolean equalsNullSafe(Object object, Object object2) {
        // Two nulls are equal; a null first argument with a non-null second is not.
        return (object == object2 || (object != null && object.equals(object2)));
    }
}
