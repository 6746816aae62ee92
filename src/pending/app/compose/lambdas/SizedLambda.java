/*
 * Replays one of three button composables with a captured modifier, stroke width, color and two
 * bitmasks. Mode 0 calls ButtonComposables.iconButton, mode 1 calls ButtonLayout.layoutInner and
 * any other mode calls ButtonLayout.layoutOuter. Each path sets bit 0 on the stored change bitmask
 * and refreshes it with ComposerKt.updateChangedFlags, while flags is passed unmodified.
 */
package app.compose.lambdas;

import app.composable.ButtonLayout;

import app.util.ButtonComposables;

import functions.Function2;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

import ui.Modifier;

public final class SizedLambda implements Function2 {

    public final int mode;
    public final Modifier modifier;
    public final float strokeWidth;
    public final long color;
    public final int changed;
    public final int flags;

    /**
     * Always builds a mode 0 instance. Its parameter order puts color before strokeWidth, the
     * reverse of the other constructor.
     */
    public SizedLambda(Modifier modifier, long color, float strokeWidth, int changed, int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0 -> {
                Composer composer = (Composer) p0;
                int t = ((Integer) p1).intValue();
                int j = ComposerKt.updateChangedFlags(this.changed | 1);
                // All three callees take the same argument order: stroke width, change bits,
                // flags, color, modifier, composer.
                ButtonComposables.iconButton(
                        strokeWidth, j, flags, color, modifier, composer);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) p0;
                int t = ((Integer) p1).intValue();
                int j = ComposerKt.updateChangedFlags(changed | 1);
                ButtonLayout.layoutInner(strokeWidth, j, flags, color, modifier, composer);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) p0;
                int t = ((Integer) p1).intValue();
                int j = ComposerKt.updateChangedFlags(changed | 1);
                ButtonLayout.layoutOuter(strokeWidth, j, flags, color, modifier, composer);
                return Unit.INSTANCE;
            }
        }
        
    }

    /**
     * General constructor that takes the mode explicitly, with strokeWidth before color.
     */
    public SizedLambda(Modifier modifier, float strokeWidth, long color, int changed, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.changed = changed;
        this.flags = flags;
    }

}
