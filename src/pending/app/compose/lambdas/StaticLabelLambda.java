/*
 * Replays OptionalValueHolder.renderIfResolved with a captured label and content provider. Both
 * switch branches make the same call, so the mode has no effect on the output. The change bitmask
 * is always derived from the constant 1, not from the int passed to invoke.
 */
package app.compose.lambdas;

import app.util.OptionalValueHolder;

import content.ContentProvider;

import functions.Function2;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

public final class StaticLabelLambda implements Function2 {

    public final int mode;

    public final String label;
    public final ContentProvider state;

    public StaticLabelLambda(String label, ContentProvider state, int i, int mode) {
        this.mode = mode;
        this.label = label;
        this.state = state;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer compSrc = (Composer) p0;
        int changedArg = ((Integer) p1).intValue();
        switch (mode) {
            case 0 -> {
                int changedFlags = ComposerKt.updateChangedFlags(1);
                OptionalValueHolder.renderIfResolved(label, state, (Composer) compSrc, changedFlags);
            }
            default -> {
                int changedFlags = ComposerKt.updateChangedFlags(1);
                OptionalValueHolder.renderIfResolved(label, state, (Composer) compSrc, changedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
