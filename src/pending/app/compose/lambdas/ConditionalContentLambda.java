/*
 * Replays a chip composable with a captured label, provider, style, count and two callbacks. It
 * calls chipGroup for mode 0 and chipRow for every other mode. Each call sends the same change
 * bitmask, derived from the constant 1 by ComposerKt.updateChangedFlags, so no stored caller
 * bitmask reaches it.
 */
package app.compose.lambdas;

import app.util.ChipComposables;

import content.ContentProvider;

import functions.Function1;

import functions.Function2;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

import schema.TextStyle;

public final class ConditionalContentLambda implements Function2 {

    public final int mode;
    public final String label;
    public final ContentProvider state;
    public final TextStyle style;
    public final int count;
    /**
     * Passed through to the chip function in this order, whenTrue before whenFalse.
     */
    public final Function1 whenTrue;
    public final Function1 whenFalse;

    public ConditionalContentLambda(String label, ContentProvider state,
                                    TextStyle style, int count, Function1 whenTrue, Function1 whenFalse, int i, int mode) {
        this.mode = mode;
        this.label = label;
        this.state = state;
        this.style = style;
        this.count = count;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer compSrc = (Composer) p0;
        int t = ((Integer) p1).intValue();
        int changedFlags = ComposerKt.updateChangedFlags(1);
        switch (mode) {
            case 0 -> ChipComposables.chipGroup(label, state, style, count, whenTrue, whenFalse,
                    compSrc, changedFlags);
            default -> ChipComposables.chipRow(label, state, style, count, whenTrue, whenFalse, compSrc, changedFlags);
        }
        return Unit.INSTANCE;
    }

}
