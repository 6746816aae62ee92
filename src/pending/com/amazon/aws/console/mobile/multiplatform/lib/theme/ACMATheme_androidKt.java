/*
 * Supplies the Android side of the theme: the top-level theme composable that picks the dark or
 * light Material scheme and wraps content in it, a typography set read from the current composer,
 * the OS API level, and the platform constant that the shared theme helpers branch on. The theme
 * composable fills in parameter defaults, may skip its body, and registers acmaThemeRestart so the
 * same arguments can be replayed later.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme;

import android.os.Build;

import is.z_2;

import app.composable.t_2;
import app.composable.y4_2;

import n3.s_2;

import schema.r0_2;

import r2.j1_2;
import r2.l;
import r2.o_2;

import keyed.collection.a0_2;

import xs.p_2;

public final class ACMATheme_androidKt {

    public static final void AcmaTheme_KTwxG1Y(long color, boolean darkTheme, p_2 content, l composer, int i, int defaults) {
        int dirty = i;
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(947003582);
        // darkTheme's bits (0x30) become 32 only when its default bit (2) is clear and
        // composerImpl.h(darkTheme) is true, and 16 otherwise; content's bits (0x180) below become
        // 256 or 128.
        if ((i & 0x30) == 0) {
            dirty = ((defaults & 2) == 0 && composerImpl.h(darkTheme) ? 32 : 16) | i;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.i(content) ? 256 : 128;
        }
        // Runs the body unless the composer may skip it
        if (composerImpl.T(dirty & 1, (dirty & 0x91) != 144)) {
            composerImpl.Y();
            // When bit 0 of i is set and C() is false, the defaults are not recomputed; the
            // darkTheme bits are still cleared if that parameter was defaulted.
            if ((i & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                // Applies the default parameter values
                if ((defaults & 1) != 0) {
                    color = s_2.f;
                }
                if ((defaults & 2) != 0) {
                    darkTheme = d1.p_2.t(composerImpl);
                    dirty &= ~0x70;
                }
            }
            composerImpl.r();
            ACMAColors colors = ACMAColors.INSTANCE;
            // dirty << 3 & 0x1c00 moves content's bits from 0x180 up into 0x1c00, so 256 becomes
            // 0x800.
            y4_2.b((darkTheme ? colors.getDarkColors() : colors.getLightColors()).getMaterial(), null, null, content, composerImpl,
                    dirty << 3 & 0x1c00);
        } else {
            composerImpl.W();
        }
        // Effectively final copies are needed because color and darkTheme may be reassigned above,
        // and the lambda must capture fixed values.
        long finalColor = color;
        boolean finalDarkTheme = darkTheme;
        // Registers the call to repeat on recomposition
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The replay passes the original i and defaults, not dirty, so the defaults are
            // resolved again on each rerun.
            scope.d = (restartComposer, restartFlags) -> acmaThemeRestart(finalColor, finalDarkTheme, content, i, defaults, (l) restartComposer, (Integer) restartFlags);
        }
    }

    private static final z_2 AcmaTheme_KTwxG1Y$lambda$0(long color, boolean darkTheme, p_2 content, int i, int defaults, l composer, int changedFlags) {
        AcmaTheme_KTwxG1Y(color, darkTheme, content, composer, r2.p_2.D(i | 1), defaults);
        return z_2.a;
    }

    public static z_2 acmaThemeRestart(long color, boolean darkTheme, p_2 content, int i, int defaults, l composer, int changedFlags) {
        return AcmaTheme_KTwxG1Y$lambda$0(color, darkTheme, content, i, defaults, composer, changedFlags);
    }

    public static final AppTypography getACMATypography(l composer, int i) {
        // Every entry is read from t_2.D(composer) except the tenth, which is a copy of h made by
        // r0_2.a with a0_2.T and otherwise zero or null arguments.
        return new AppTypography(t_2.D(composer).d, t_2.D(composer).e, t_2.D(composer).f, t_2.D(composer).g, t_2.D(composer).h, t_2.D(composer).i,
                t_2.D(composer).m, t_2.D(composer).n, t_2.D(composer).o,
                r0_2.a(t_2.D(composer).h, 0L, 0L, a0_2.T, null, null, 0L, 0L, 0, 0L, null, null, 16777211), t_2.D(composer).j,
                t_2.D(composer).k, t_2.D(composer).l_2);
    }

    public static final int getMajorVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Fixed to Android in this source; platformTopPadding and platformSurfaceColor compare against
     * it.
     */
    public static final Platform getPlatform() {
        return Platform.Android;
    }
}
