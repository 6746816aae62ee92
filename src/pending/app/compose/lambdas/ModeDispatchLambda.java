/*
 * Replays a mode label composable with a captured ModeSpec, modifier and style. It calls
 * LabelComposables.modeText for mode 0 and modeTextAlt for every other mode. In both cases the
 * stored change bitmask gets bit 0 set and is refreshed through ComposerKt.updateChangedFlags
 * first.
 */
package app.compose.lambdas;

import app.util.LabelComposables;

import functions.Function2;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

import schema.ModeSpec;

import schema.TextStyle;

import ui.Modifier;

public final class ModeDispatchLambda implements Function2 {

    public final int mode;
    public final ModeSpec tabState;
    public final Modifier modifier;
    public final TextStyle style;
    /**
     * The caller's change bitmask; for example, 4 is sent on as updateChangedFlags(5).
     */
    public final int changed;

    public ModeDispatchLambda(ModeSpec ms, Modifier modifier, TextStyle style, int changed, int mode) {
        this.mode = mode;
        this.tabState = ms;
        this.modifier = modifier;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer compSrc = (Composer) p0;
        int t = ((Integer) p1).intValue();
        switch (mode) {
            case 0 -> {
                int changedFlags = ComposerKt.updateChangedFlags(changed | 1);
                LabelComposables.modeText(tabState, modifier, style, (Composer) compSrc, changedFlags);
            }
            default -> {
                int changedFlags = ComposerKt.updateChangedFlags(changed | 1);
                LabelComposables.modeTextAlt(tabState, modifier, style, compSrc, changedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
