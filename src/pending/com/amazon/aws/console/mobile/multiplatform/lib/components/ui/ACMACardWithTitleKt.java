/*
 * Builds a titled card. ACMACardWithTitle resolves the color scheme and whether the platform is
 * iOS, then wraps a ComposableActionLambda in AcmaTheme_KTwxG1Y. CardWithTitleSurfaceContent picks
 * the card shape and colors and passes a CardWithTitleLambda to t_2.e. CardTitleContent emits the
 * title text and then invokes the caller's content. Both lambdas capture values in the order that
 * invokeCardWithTitleSurface and invokeCardTitleContent take them, and the BillingComposeLambda
 * stored in the scope gets the arguments of invokeACMACardWithTitle.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingComposeLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.ComposableActionLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ModifiersKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.composable.j9_2;
import app.composable.l0_2;
import app.composable.m7_2;
import app.composable.t_2;

import g3.Modifier;

import r2.Composer;
import r2.ComposerImpl;

import is.Unit;

public final class ACMACardWithTitleKt {
    public static final void ACMACardWithTitle(String title, Modifier modifier, xs.q_2 content, Composer composer, int changed, int changed1) {
        // These calls throw NullPointerException for a null title or content; only modifier can be
        // omitted, through bit 2 of changed1.
        title.getClass();
        content.getClass();
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(1993259260);
        int i;
        // Flag fields in i: title 2/4, modifier 16/32 (48 when defaulted), content 128/256.
        if ((changed & 6) == 0) {
            i = (composer2.g(title) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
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
        if ((changed & 384) == 0) {
            i |= composer2.i(content) ? 256 : 128;
        }
        // 147 masks bit 0 plus the lower bits 2, 16 and 128. The test fails only at 146, when bit
        // 0 is clear.
        if (composer2.T(i & 1, (i & 147) != 146)) {
            if (defaultModifier != 0) {
                modifier2 = g3.o_2.b;
            }
            ACMAColors.ExtendedColorScheme colorScheme = ACMAThemeKt.colorScheme(composer2, 0);
            // Computed once here and handed down through both lambdas, so the shape and the
            // heading style use the same platform check.
            boolean iOs = ACMATheme_androidKt.getPlatform() == Platform.IOS;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(-649363594, new ComposableActionLambda(modifier2, colorScheme, iOs, title, content), composer2),
                    composer2, 384, 3);
        } else {
            composer2.W();
        }
        r2.j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new BillingComposeLambda(title, modifier2, content, changed, changed1, 2);
        }
    }

    private static final Unit CardWithTitleSurfaceContent(Modifier modifier, ACMAColors.ExtendedColorScheme colorScheme, boolean isIos, String title, xs.q_2 content, Composer composer, int changed) {
        // z is false only when the low two bits of changed equal 2, as in changed 2 or 6; the
        // values 0, 1 and 3 all give true.
        boolean z = (changed & 3) != 2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        if (composer2.T(changed & 1, z)) {
            // The iosMaxSizeModifier() part is applied on every platform, not only when isIos is
            // true.
            Modifier cardModifier = modifier.f(ModifiersKt.iosMaxSizeModifier());
            n2.m0 elevation = t_2.x(SpacesKt.getPADDING_S(), 62);
            l0_2 cardColors = t_2.w(colorScheme.getMaterial().p, 0L, composer2, 14);
            n3.q0_2 shape;
            // iOS uses the fixed n3.y_2.b shape, while other platforms get theirs from m7_2.c with
            // q2.q_2.c. Each branch makes its own c0/q(false) pair under a distinct key.
            if (isIos) {
                composer2.c0(-1268147036);
                composer2.q(false);
                shape = n3.y_2.b;
            } else {
                composer2.c0(-1268145989);
                shape = m7_2.c(q2.q_2.c, composer2);
                composer2.q(false);
            }
            t_2.e(cardModifier, shape, cardColors, elevation, null, z2.d_2.d(917069800, new CardWithTitleLambda(isIos, colorScheme, title, content), composer2), composer2, 196608, 16);
        } else {
            composer2.W();
        }
        return Unit.INSTANCE;
    }

    private static final Unit CardTitleContent(boolean isIos, ACMAColors.ExtendedColorScheme colorScheme, String title, xs.q_2 content, j1.z_2 columnScope, Composer composer, int changed) {
        // columnScope is only null-checked here; the content call below receives j1.a0_2.a instead
        // of this argument.
        columnScope.getClass();
        // The check is false only when bit 4 is set and bit 0 is clear, as in changed 16 or 22.
        boolean z = (changed & 17) != 16;
        ComposerImpl composer2 = (ComposerImpl) composer;
        if (composer2.T(changed & 1, z)) {
            Modifier defaultPadding = j1.e_2.F(g3.o_2.b, SpacesKt.getPADDING_L());
            j1.y_2 columnMeasurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer2, 0);
            int compositeKeyHash = Long.hashCode(composer2.T);
            z2.h_2 localMap = composer2.m();
            Modifier materializedModifier = g3.a_2.c(defaultPadding, composer2);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            composer2.g0();
            if (composer2.S) {
                composer2.l(constructor);
            } else {
                composer2.q0();
            }
            r2.p_2.B(columnMeasurePolicy, composer2, f4.g_2.f);
            r2.p_2.B(localMap, composer2, f4.g_2.e);
            r2.p_2.v(composer2, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composer2, f4.g_2.h);
            r2.p_2.B(materializedModifier, composer2, f4.g_2.d);
            q4.r0_2 typography;
            // iOS titles use HeadlineMedium and other platforms use HeadlineSmall, both taken from
            // getACMATypography.
            if (isIos) {
                composer2.c0(402560407);
                typography = ACMATheme_androidKt.getACMATypography(composer2, 0).getHeadlineMedium();
                composer2.q(false);
            } else {
                composer2.c0(402642712);
                typography = ACMATheme_androidKt.getACMATypography(composer2, 0).getHeadlineSmall();
                composer2.q(false);
            }
            // The title is drawn in colorScheme.getMaterial().q, while the card body takes its
            // color from getMaterial().p.
            j9_2.b(title, null, colorScheme.getMaterial().q, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer2, 0, 0, 131066);
            Integer flags = 6;
            // Invoked after the title, with boxed flags 6 as its third argument.
            content.invoke(j1.a0_2.a, composer2, flags);
            composer2.q(true);
        } else {
            composer2.W();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes i through r2.p_2.D with bit 0 set and i2 on unchanged, so an omitted modifier is
     * still replaced by g3.o_2.b.
     */
    private static final Unit ACMACardWithTitleUpdate(String str, Modifier modifier, xs.q_2 content, int i, int i2, Composer composer, int i3) {
        ACMACardWithTitle(str, modifier, content, composer, r2.p_2.D(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Arguments follow the order of the values CardWithTitleLambda captures, with columnScope,
     * composer and flags appended.
     */
    public static Unit invokeCardTitleContent(boolean isIos, ACMAColors.ExtendedColorScheme colorScheme, String title, xs.q_2 content, j1.z_2 columnScope, Composer composer, int i) {
        return CardTitleContent(isIos, colorScheme, title, content, columnScope, composer, i);
    }

    public static Unit invokeCardWithTitleSurface(Modifier modifier, ACMAColors.ExtendedColorScheme colorScheme, boolean isIos, String title, xs.q_2 content, Composer composer, int i) {
        return CardWithTitleSurfaceContent(modifier, colorScheme, isIos, title, content, composer, i);
    }

    public static Unit invokeACMACardWithTitle(String str, Modifier modifier, xs.q_2 content, int i, int i2, Composer composer, int i3) {
        return ACMACardWithTitleUpdate(str, modifier, content, i, i2, composer, i3);
    }
}
