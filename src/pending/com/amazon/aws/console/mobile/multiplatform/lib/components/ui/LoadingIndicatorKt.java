/*
 * Shows a spinner centered in a box that fills the available size, inside `AcmaTheme`. The outer
 * function works out defaults: `PADDING_XL` for `padding` and the material scheme's `a` color. It
 * then passes both into the content lambda that draws the box and the `l6_2.a` spinner. A restart
 * lambda re-enters the outer function, and public wrappers expose both private lambdas.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ModifiersKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.composable.l6_2;

public final class LoadingIndicatorKt {
    public static final void LoadingIndicator_kbKKJSQ(float padding, long color, r2.l composer, int changed,
            int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1192076053);
        // Field bits: padding 1-2 and color 4-5; `defaults` bit 1 omits padding and bit 2 omits
        // color.
        int paddingDefault = defaults & 1;
        int dirty;
        if (paddingDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.d(padding) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // An omitted color always records 16 without calling `f(color)`, because its value is
            // only known after the theme is read.
            dirty |= (defaults & 2) == 0 && composerImpl.f(color) ? 32 : 16;
        }
        // 0x13 covers bit 0 and the lower bits of both fields; the body is skipped only for the
        // pattern 18.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.Y();
            // When bit 0 of `changed` is set and `C()` is false, `W()` runs and the passed values
            // are kept; in every other case omitted parameters are replaced here.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
            } else {
                if (paddingDefault != 0) {
                    padding = SpacesKt.getPADDING_XL();
                }
                if ((defaults & 2) != 0) {
                    color = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a;
                }
            }
            composerImpl.r();
            // Final copies let the content lambda capture the resolved values.
            float contentPadding = padding;
            long contentColor = color;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(1546201691,
                    (xs.p_2) (contentComposer, contentChanged) -> loadingIndicatorContent(contentPadding,
                    contentColor, (r2.l) contentComposer, (Integer) contentChanged), composerImpl), composerImpl, 384,
                    3);
        } else {
            composerImpl.W();
        }
        r2.j1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            float finalPadding = padding;
            long finalColor = color;
            restartScope.d = (nextComposer, nextChanged) -> restartLoadingIndicator(finalPadding, finalColor, changed,
                    defaults, (r2.l) nextComposer, (Integer) nextChanged);
        }
    }

    private static final is.z_2 LoadingIndicator_kbKKJSQ$lambda$0(float padding, long color, r2.l composer,
            int changed) {
        // `(changed & 3) != 2` is false only for exactly 2, so content runs for 0, 1 or 3.
        boolean shouldCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceBit, shouldCompose)) {
            // The box's padding is always `PADDING_L`; the `padding` argument does not reach this
            // modifier.
            g3.r_2 paddedModifier = j1.e_2.F(ModifiersKt.iosMaxSizeModifier(), SpacesKt.getPADDING_L());
            d4.t0_2 boxMeasurePolicy = j1.q_2.d(g3.c.C, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(paddedModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(boxMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            // `padding` ends up in `j1.k2.q` on the spinner, the same call the dot animation uses
            // with its dot size, and `color` is the spinner color.
            l6_2.a(j1.k2.q(g3.o_2.b, padding), color, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 60);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 LoadingIndicator_kbKKJSQ$lambda$1(float padding, long color, int changed,
            int defaults, r2.l composer, int nextChanged) {
        // Re-enters the indicator with bit 0 forced on through `r2.p_2.D`; `nextChanged` is
        // ignored.
        LoadingIndicator_kbKKJSQ(padding, color, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    public static is.z_2 loadingIndicatorContent(float padding, long color, r2.l composer, int changed) {
        return LoadingIndicator_kbKKJSQ$lambda$0(padding, color, composer, changed);
    }

    public static is.z_2 restartLoadingIndicator(float padding, long color, int changed, int defaults, r2.l composer,
            int nextChanged) {
        return LoadingIndicator_kbKKJSQ$lambda$1(padding, color, changed, defaults, composer, nextChanged);
    }
}
