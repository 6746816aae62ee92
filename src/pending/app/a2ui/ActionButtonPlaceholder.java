/*
 * Draws a loading placeholder for an action button and remembers a toggle flag for an action key.
 * The shimmer moves a horizontal linear gradient across a fixed-size rounded box in a repeating
 * 1200 ms linear loop, so the band sweeps over the box again and again. The toggle helper keeps
 * two boolean states per action key and resets both when the key changes. It passes them, with the
 * pending, resolved and force inputs, to a keyed effect and returns one of the two flags.
 */
package app.a2ui;

import app.ui.actions.AnimatableFloat;
import app.ui.actions.AnimationConstants;
import app.ui.actions.AnimatedFloatState;
import app.wiring.ModuleLambda;
import collections.CollectionsKt;
import draw.PaddingModifier;
import d1.BackgroundKt;
import functions.Function2;
import graphics.ColorConstants;
import graphics.ColorValue;
import graphics.LinearGradientBrush;
import layout.BoxKt;
import layout.SizeKt;
import modifier.ModifierCompanion;
import platform.CompositionLocalsKt;
import runtime.ComposerConstants;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.MutableBooleanState;
import runtime.ScopeUpdateScope;
import runtime.Composer;
import shape.ShapeFactory;
import theme.Dimens;
import theme.Palette;
import units.Density;

import java.util.List;

/**
 * Button helpers: shimmer placeholder and toggle state management.
 */
public abstract class ActionButtonPlaceholder {
    /**
     * Placeholder width in the density-independent units that Density.toPx converts; it also sets
     * the length of the gradient sweep.
     */
    public static final float actionButtonWidth = 140;

    /** Shimmer loading placeholder for action buttons. */
    public static final void renderActionButtonShimmer(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1152314924);
        // This composable has no parameter slots, so only a nonzero changed value or bit 1 can
        // require the body to run.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // Progress runs linearly from 0 to 1 over 1200 ms and then restarts; it drives the
            // gradient position computed below.
            AnimatedFloatState obj_animateFloat = AnimatableFloat.animateFloat(
                    AnimatableFloat.rememberInfiniteTransition("actionButtonShimmer", composerImpl, 0),
                    0f,
                    1f,
                    AnimatableFloat.infiniteRepeatable(AnimatableFloat.tweenSpec(1200, 0, AnimationConstants.linearEasing, 2), null, 6),
                    "actionButtonShimmerProgress",
                    composerImpl,
                    29112,
                    0
            );
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.LocalDensity);
            float width = ActionButtonPlaceholder.actionButtonWidth;
            // Band length is twice the width in pixels: 140 at density 2 gives 280 px and a band
            // of 560 px.
            float jLongValue = density.toPx(width) * 2f;
            // Band start moves from minus the band length to 0 as progress goes from 0 to 1. At
            // progress 0.5 with a 560 px band it sits at -280, so the band spans -280 to 280 and
            // straddles the box.
            float f = ((Number) obj_animateFloat.state.getValue()).floatValue() * jLongValue + (-jLongValue);
            // Each palette colour is blended 35% toward target. The first and last stops both come
            // from shimmer1, so the two edges of the band match.
            ColorValue[] colors = new ColorValue[5];
            long shimmer1 = Palette.shimmer1;
            long target = ColorValue.unspecified;
            long jLerp = ColorConstants.lerp(shimmer1, target, 0.35f);
            colors[0] = new ColorValue(jLerp);
            long jLerp2 = ColorConstants.lerp(Palette.shimmer2, target, 0.35f);
            colors[1] = new ColorValue(jLerp2);
            long jLerp3 = ColorConstants.lerp(Palette.shimmer3, target, 0.35f);
            colors[2] = new ColorValue(jLerp3);
            long jLerp4 = ColorConstants.lerp(Palette.shimmer4, target, 0.35f);
            colors[3] = new ColorValue(jLerp4);
            long jLerp5 = ColorConstants.lerp(shimmer1, target, 0.35f);
            colors[4] = new ColorValue(jLerp5);
            List listListOf2 = CollectionsKt.listOf(colors);
            // Gradient start and end packed as offsets (x in the high bits, y in the low bits)
            long start = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            // End is start plus the band length, and y is 0 at both ends, which makes the gradient
            // horizontal.
            long end = (long) Float.floatToRawIntBits(f + jLongValue) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            LinearGradientBrush brush = new LinearGradientBrush(listListOf2, null, start, end, 0);
            // Width and height are set before the clip, and the clip comes before the background,
            // so the gradient is painted only inside the rounded shape.
            BoxKt.Box(BackgroundKt.background(PaddingModifier.clip(SizeKt.height(SizeKt.width(ModifierCompanion.INSTANCE, width), Dimens.buttonHeight), ShapeFactory.roundedCorner(Dimens.buttonRadius)), brush), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When the composer returns a restart scope, its block is built from the same changed
        // value so this group can be recomposed on its own.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ModuleLambda(changed, 10);
        }
    }

    /** Remembers a toggle flag for the action key, updated by a keyed effect. */
    public static final boolean rememberToggleState(String actionKey, boolean force, boolean resolved, boolean pending, Composer composer) {
        // Calls on composerImpl must keep this exact order in every composition, because each
        // changed and rememberedValue call uses the next slot.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changed(actionKey);
        Object rd = composerImpl.rememberedValue();
        ComposerEmpty empty = ComposerConstants.EMPTY;
        // A new actionKey replaces the remembered state with a fresh false one, so a flag never
        // carries over from another key.
        if (changed || rd == empty) {
            rd = androidx.compose.runtime.d_2.j(Boolean.FALSE);
            composerImpl.updateRememberedValue(rd);
        }
        MutableBooleanState mutableBooleanState = (MutableBooleanState) rd;
        // actionKey is compared a second time because each remembered state has its own slot, and
        // the two states reset together on a key change.
        boolean changedInstance = composerImpl.changed(actionKey);
        Object rd2 = composerImpl.rememberedValue();
        if (changedInstance || rd2 == empty) {
            rd2 = androidx.compose.runtime.d_2.j(Boolean.FALSE);
            composerImpl.updateRememberedValue(rd2);
        }
        MutableBooleanState mutableBooleanState2 = (MutableBooleanState) rd2;
        // force latches the second flag to true; nothing here clears it when force later turns
        // false.
        if (force) {
            mutableBooleanState2.setValue(Boolean.TRUE);
        }
        // The effect restarts whenever any of these five keys differs. That includes the current
        // value of the second flag, so latching it re-runs the effect.
        Object[] keys = new Object[5];
        keys[0] = actionKey;
        keys[1] = force;
        keys[2] = resolved;
        keys[3] = pending;
        keys[4] = (Boolean) mutableBooleanState2.getValue();
        // The coroutine is rebuilt only when a value it captures changes. actionKey is not checked
        // here, but a key change already produces new state objects, and those are checked.
        boolean changedKeys = composerImpl.changed(pending) | composerImpl.changed(resolved) | composerImpl.changed(mutableBooleanState2) | composerImpl.changed(mutableBooleanState) | composerImpl.changed(force);
        Object rd3 = composerImpl.rememberedValue();
        if (changedKeys || rd3 == empty) {
            DelayedFlagCoroutine coroutine = new DelayedFlagCoroutine(pending, resolved, force, mutableBooleanState2, mutableBooleanState, null);
            composerImpl.updateRememberedValue(coroutine);
            rd3 = coroutine;
        }
        ComposerKt.runEffectWithKeys(keys, (Function2) rd3, composerImpl);
        // Both states are created false here, so any true result comes from the effect.
        return (Boolean) mutableBooleanState.getValue();
    }
}
