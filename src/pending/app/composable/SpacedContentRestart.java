/*
 * Restart entry that recomposes SpacedContent with the stored start, end and content values. On
 * every call it rebuilds the changed mask from the fixed value 391 through updateChangedFlags.
 */
package app.composable;

import is.Unit;
import r2.Composer;
import r2.RecomposeScopeImplKt;
import xs.Function2;
import z2.ComposableLambda;

public final class SpacedContentRestart implements Function2 {
    public final float startDp;
    public final float endDp;
    public final ComposableLambda content;

    public SpacedContentRestart(float startDp, float endDp, ComposableLambda content, int flags) {
        this.startDp = startDp;
        this.endDp = endDp;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
        SpacedContentKt.SpacedContent(startDp, endDp, content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
