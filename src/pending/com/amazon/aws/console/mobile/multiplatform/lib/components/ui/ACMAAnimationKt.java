/*
 * Draws a looping sequence over a list of s3.b_2 items, cross-fading each item into the next one.
 * ACMAAnimation_TN_CM5M first folds the per-parameter bits of changed and the default bits of
 * changed1 into a local flag word i, then fills in defaults. It then reads a float State: the
 * whole part picks the current item and the fractional part sets the blend. An empty list returns
 * early without drawing. Both exit paths store an ACMAAnimationRestartLambda in the scope from
 * composer2.u(), and the invoke* methods forward to private Update methods that call the
 * composable again with bit 0 set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import java.util.List;

import g3.Modifier;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.State;

public final class ACMAAnimationKt {
    /**
     * A layer whose alpha is at or below this value is not emitted, so at a blend of 0.005 and
     * 0.995 only the dominant frame is drawn.
     */
    private static final float ALPHA_THRESHOLD = 0.01f;
    /**
     * Used when bit 8 of changed1 is set. For four items the duration argument then becomes 4 *
     * 250 = 1000.
     */
    private static final int DEFAULT_DURATION_MILLIS = 250;

    public static final void ACMAAnimation_TN_CM5M(List<? extends s3.b_2> items, Modifier modifier, float frameSize, int durationMillis, String contentDescription, Composer composer, int changed, int changed1) {
        // getClass() throws NullPointerException for a null list before the composer is touched.
        items.getClass();
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(887038531);
        int i;
        // Each parameter owns a two-bit field in i: items 2/4, modifier 16/32, frameSize 128/256,
        // durationMillis 1024/2048, contentDescription 8192/16384. A field already set in changed
        // is kept; otherwise the composer check picks the higher or lower bit.
        if ((changed & 6) == 0) {
            i = (composer2.i(items) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Bits 2, 4, 8 and 16 of changed1 mark modifier, frameSize, durationMillis and
        // contentDescription as omitted. The matching field is then filled whole (48, 384, 3072,
        // 24576), and the default value is substituted inside the composing branch.
        int defaultModifier = changed1 & 2;
        Modifier modifier2;
        if (defaultModifier != 0) {
            i |= 48;
            modifier2 = modifier;
        } else if ((changed & 48) == 0) {
            modifier2 = modifier;
            i |= composer2.g(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int defaultFrameSize = changed1 & 4;
        if (defaultFrameSize != 0) {
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= composer2.d(frameSize) ? 256 : 128;
        }
        int defaultDuration = changed1 & 8;
        if (defaultDuration != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= composer2.e(durationMillis) ? 2048 : 1024;
        }
        int defaultDescription = changed1 & 16;
        String contentDescription2;
        if (defaultDescription != 0) {
            i |= 24576;
            contentDescription2 = contentDescription;
        } else if ((changed & 24576) == 0) {
            contentDescription2 = contentDescription;
            i |= composer2.g(contentDescription) ? 16384 : 8192;
        } else {
            contentDescription2 = contentDescription;
        }
        r2.j1_2 scope;
        ACMAAnimationRestartLambda restartLambda;
        // 9363 masks bit 0 plus the lower bit of each field. The test is false only when bit 0 is
        // clear and all five lower bits are set: 2 + 16 + 128 + 1024 + 8192 = 9362. A defaulted
        // field such as 48 also contains its lower bit, so it counts the same way.
        if (composer2.T(i & 1, (i & 9363) != 9362)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            if (defaultModifier != 0) {
                modifier2 = modifierCompanion;
            }
            if (defaultFrameSize != 0) {
                frameSize = SpacesKt.getPADDING_XXL();
            }
            if (defaultDuration != 0) {
                durationMillis = DEFAULT_DURATION_MILLIS;
            }
            if (defaultDescription != 0) {
                contentDescription2 = null;
            }
            // With no items there is nothing to index. The restart lambda is therefore stored with
            // tag 0 and the method returns before the animation is created; the normal path uses
            // tag 1.
            if (items.isEmpty()) {
                scope = composer2.u();
                if (scope != null) {
                    restartLambda = new ACMAAnimationRestartLambda(items, modifier2, frameSize, durationMillis, contentDescription2, changed, changed1, 0);
                    scope.d = restartLambda;
                    return;
                }
                return;
            }
            // The call receives FLOAT_ZERO, items.size() and items.size() * durationMillis, for
            // example 0, 4 and 1000 for four items at the default 250.
            b1.g0_2 frame = b1.c.g(b1.c.r("ACMAAnimation", composer2, 0), SpacesKt.getFLOAT_ZERO(), items.size(),
                    b1.c.q(b1.c.u(items.size() * durationMillis, 0, b1.y_2.d, 2), app.ui.actions.RepeatMode.Restart, 4), "frameAnimation", composer2, 28728, 0);
            // For 4 items, a value of 2.3 gives currentFrame 2, nextFrame 3, nextAlpha about 0.3
            // and currentAlpha about 0.7. A value of 3.6 wraps nextFrame to 0, and a value of 4.0
            // gives currentFrame 0 through the modulo.
            int currentFrame = (int) ACMAAnimation_TN_CM5M$lambda$1(frame) % items.size();
            int nextFrame = (currentFrame + 1) % items.size();
            // Cross-fade between the current frame and the next one by the fractional progress.
            float nextAlpha = ACMAAnimation_TN_CM5M$lambda$1(frame) - (int) ACMAAnimation_TN_CM5M$lambda$1(frame);
            float currentAlpha = 1.0f - nextAlpha;
            d4.t0_2 measurePolicy = j1.q_2.d(g3.c.C, false);
            int compositeKeyHash = Long.hashCode(composer2.T);
            z2.h_2 localMap = composer2.m();
            Modifier materializedModifier = g3.a_2.c(modifier2, composer2);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            composer2.g0();
            if (composer2.S) {
                composer2.l(constructor);
            } else {
                composer2.q0();
            }
            r2.p_2.B(measurePolicy, composer2, f4.g_2.f);
            r2.p_2.B(localMap, composer2, f4.g_2.e);
            r2.p_2.v(composer2, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composer2, f4.g_2.h);
            r2.p_2.B(materializedModifier, composer2, f4.g_2.d);
            // Each layer is sized from g3.o_2.b and frameSize, not from modifier2, which reaches
            // only the enclosing block through g3.a_2.c. The skip branch still makes a c0/q(false)
            // pair with its own key.
            if (currentAlpha > ALPHA_THRESHOLD) {
                composer2.c0(-1312879874);
                // 8 | i >> 9 & 0x70 parses as 8 | ((i >> 9) & 0x70). It moves the
                // contentDescription field from bits 13-14 to bits 4-5, so 16384 becomes 32 and
                // 8192 becomes 16. Bits 4-5 are the slot this method uses for its own second
                // parameter, and contentDescription2 is the second argument of this call.
                d1.p_2.c(items.get(currentFrame), contentDescription2, k3.g_2.a(j1.k2.q(modifierCompanion, frameSize), currentAlpha), null, null, 0.0f, null, composer2, 8 | i >> 9 & 0x70,
                        120);
                composer2.q(false);
            } else {
                composer2.c0(-1312627131);
                composer2.q(false);
            }
            if (nextAlpha > ALPHA_THRESHOLD) {
                composer2.c0(-1312576508);
                d1.p_2.c(items.get(nextFrame), contentDescription2, k3.g_2.a(j1.k2.q(modifierCompanion, frameSize), nextAlpha), null, null, 0.0f, null, composer2, 8 | i >> 9 & 0x70,
                        120);
                composer2.q(false);
            } else {
                composer2.c0(-1312329531);
                composer2.q(false);
            }
            composer2.q(true);
        } else {
            composer2.W();
        }
        scope = composer2.u();
        if (scope == null) {
            return;
        }
        restartLambda = new ACMAAnimationRestartLambda(items, modifier2, frameSize, durationMillis, contentDescription2, changed, changed1, 1);
        scope.d = restartLambda;
    }

    /**
     * Passes i2 through r2.p_2.D with bit 0 set and hands i3 on unchanged as changed1, so the
     * default bits survive the re-call.
     */
    private static final Unit ACMAAnimationUpdate(List items, Modifier modifier, float f, int i, String name, int i2, int i3, Composer composer, int i4) {
        ACMAAnimation_TN_CM5M(items, modifier, f, i, name, composer, r2.p_2.D(i2 | 1), i3);
        return Unit.INSTANCE;
    }

    /**
     * A value that is not a Number makes this cast throw ClassCastException.
     */
    private static final float ACMAAnimation_TN_CM5M$lambda$1(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Same body as ACMAAnimationUpdate.
     */
    private static final Unit ACMAAnimationRestartUpdate(List items, Modifier modifier, float f, int i, String name, int i2, int i3, Composer composer, int i4) {
        ACMAAnimation_TN_CM5M(items, modifier, f, i, name, composer, r2.p_2.D(i2 | 1), i3);
        return Unit.INSTANCE;
    }

    public static Unit invokeACMAAnimation(List items, Modifier modifier, float f, int i, String name, int i2, int i3, Composer composer, int i4) {
        return ACMAAnimationUpdate(items, modifier, f, i, name, i2, i3, composer, i4);
    }

    public static Unit invokeACMAAnimationRestart(List items, Modifier modifier, float f, int i, String name, int i2, int i3, Composer composer, int i4) {
        return ACMAAnimationRestartUpdate(items, modifier, f, i, name, i2, i3, composer, i4);
    }
}
