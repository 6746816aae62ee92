/*
 * Serves two composable callbacks from one class, chosen by mode. Mode 0 draws the job string as
 * text on a remembered brush background clipped to a shape. Any other mode shows an action button
 * whose action is built from an owner, the job and a callback, and is kept across recompositions.
 * The types held in deps and arg depend on the mode, so each instance must be built with the
 * matching kinds.
 */
package app.compose.lambdas;

import app.terminal.CloseOrRefreshAction;

import app.terminal.CostExplorerComposables;

import app.ui.components.ActionButtons;

import app.util.ComposeTextUtils;

import d1.BackgroundKt;

import functions.Function2;

import functions.VoidAction;

import lang.Unit;

import layout.ButtonShape;

import layout.ModifierExtensions;

import owner.ActionOwner;

import runtime.Composer;

import runtime.ComposerEmpty2;

import runtime.ComposerImpl;

import schema.TextStyle;

import ui.ModifierCompanion;

public final class DualModeLambda implements Function2 {

    public final int mode;
    public final String job;
    public final Object deps;
    public final Object arg;

    /**
     * first becomes deps and second becomes arg. Mode 0 needs a TextStyle and a ButtonShape; other
     * modes need an ActionOwner and a VoidAction, or the casts in the invoke methods throw.
     */
    public DualModeLambda(int mode, Object first, Object second, String label) {
        this.mode = mode;
        this.job = label;
        this.deps = first;
        this.arg = second;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return switch (mode) {
            case 0 -> invoke0((Composer) p0, ((Number) p1).intValue());
            default -> invoke1((Composer) p0, ((Number) p1).intValue());
        };
    }

    private Unit invoke0(Composer composer, int changed) {
        // Skips only when bit 1 is set and bit 0 is clear. For example, changed 2 skips, while 0,
        // 1 or 3 run the body.
        if (((ComposerImpl) composer).shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposeTextUtils.BasicText(this.job, (TextStyle) this.deps, ModifierExtensions.clipToShape(BackgroundKt.background$default(ModifierCompanion.INSTANCE, BackgroundKt.rememberBrush(0, (Composer) composer, 1), false), (ButtonShape) arg),
            0L, 0L, 0L, 0L, 0, false, 0, 0, (Composer) composer, 0, 131064);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit invoke1(Composer composer, int changed) {
        if (((ComposerImpl) composer).shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The non-short-circuit | makes all three comparisons run on every pass, whatever the
            // earlier results.
            boolean changed2 = ((ComposerImpl) composer).changed(this.job);
            ActionOwner owner = (ActionOwner) deps;
            boolean changed3 = changed2 | ((ComposerImpl) composer).changedInstance(owner);
            VoidAction voidAction = (VoidAction) arg;
            boolean changed4 = changed3 | ((ComposerImpl) composer).changed(voidAction);
            Object cachedRef = (Object) ((ComposerImpl) composer).rememberedValue();
            // A new action is built when any input changed or nothing has been remembered yet (the
            // EMPTY sentinel). Otherwise the stored action is reused, so the button keeps the same
            // action object across recompositions.
            if (changed4
                    || cachedRef == ComposerEmpty2.EMPTY) {
                Object newClosureRef =  new CloseOrRefreshAction(owner, this.job, voidAction);
                ((ComposerImpl) composer).updateRememberedValue((Object) newClosureRef);
                cachedRef = newClosureRef;
            }
            ActionButtons.actionButton((VoidAction) cachedRef, null, false, CostExplorerComposables.buttonContent, (Composer) composer, 24576, 14);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
