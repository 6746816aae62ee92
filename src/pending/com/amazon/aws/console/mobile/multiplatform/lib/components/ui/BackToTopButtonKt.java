/*
 * Shows a back-to-top button that animates in and out as `visible` changes and calls `onClick`
 * when pressed. BackToTopButton works out which arguments changed, keeps one remembered lambda
 * across passes, builds the enter and exit transitions, and passes the content through to l0_2.d.
 * After each pass it stores a ComponentContentLambda holding the same arguments on the current
 * scope.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.closures.l0_2;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ComponentContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import j1.y1_2;

import app.composable.i0_2;
import app.composable.t_2;

public final class BackToTopButtonKt {
    /**
     * Ignores i and returns the fixed BACK_TO_TOP_INITIAL_OFFSET_Y, so every input gives the same
     * offset.
     */
    private static final int backToTopInitialOffsetY(int i) {
        return SpacesKt.getBACK_TO_TOP_INITIAL_OFFSET_Y();
    }

    /**
     * The same PADDING_C-based rounded shape is used for the modifier and for the button itself,
     * with zero elevation in every state.
     */
    private static final is.z_2 backToTopContent(xs.a_2 onClick, g3.r_2 modifier, a1.m0 animatedVisibilityScope, r2.l composer, int i) {
        animatedVisibilityScope.getClass();
        g3.r_2 buttonModifier = k3.g_2.i(j1.k2.h(modifier, SpacesKt.getBUTTON_HEIGHT()), SpacesKt.getPADDING_M(), r1.f_2.a(SpacesKt.getPADDING_C()), 24);
        r1.e_2 buttonShape = r1.f_2.a(SpacesKt.getPADDING_C());
        y1_2 defaultPadding = i0_2.a;
        n2.h0_2 buttonColors = i0_2.g(ACMAThemeKt.colorScheme(composer, 0).getMaterial().b, 0L, composer, 14);
        // Zero elevation in every state
        float f = 0;
        t_2.o(onClick, buttonModifier, false, buttonShape, buttonColors, i0_2.b(f, f, f, f, 16), null, null, ComposableSingletons$BackToTopButtonKt.INSTANCE.getLambda$_585954635$library(), composer, 805306368, 452);
        return is.z_2.a;
    }

    public static final void BackToTopButton(boolean visible, xs.a_2 onClick, g3.r_2 modifier, r2.l composer, int i, int i2) {
        int i3;
        onClick.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1348465259);
        // Record which parameters changed since the last composition
        if ((i & 6) == 0) {
            i3 = (composerImpl.h(visible) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.i(onClick) ? 32 : 16;
        }
        // Bit 4 of i2 marks modifier as omitted: its flag becomes 384 and the default g3.o_2.b is
        // used below.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.g(modifier) ? 256 : 128;
        }
        // 147 keeps bit 1 plus the low flag bit of each parameter (2, 16, 128). A value of 146
        // means all three are flagged unchanged with bit 1 clear, and in that case T decides
        // whether W() runs instead.
        if (composerImpl.T(i3 & 1, (i3 & 147) != 146)) {
            if ((i2 & 4) != 0) {
                modifier = g3.o_2.b;
            }
            Object remembered = composerImpl.Q();
            if (remembered == r2.k_2.a) {
                remembered = new ConstantFunctionLambda(9);
                composerImpl.n0(remembered);
            }
            a1.i1_2 enterTransition = a1.d1_2.k((xs.l) remembered).a(a1.d1_2.c(null, 13));
            long transformOrigin = n3.y_2.h(SpacesKt.getBACK_TO_TOP_TRANSFORM_ORIGIN_X(), SpacesKt.getBACK_TO_TOP_TRANSFORM_ORIGIN_Y());
            b1.h1_2 enterSpring = b1.c.t(0.0f, 400.0f, null, 5);
            // Because (2 & 4) is 0, transformOrigin is always the origin passed to the scale-in.
            // In the flags, (i3 >> 3) & 112 moves modifier's 128/256 flag to 16/32, the slot of
            // the second argument.
            l0_2.d(visible, modifier, enterTransition.a(a1.d1_2.f(0.92f, (2 & 4) != 0 ? n3.u0_2.b : transformOrigin, enterSpring)).a(a1.d1_2.d(null, SpacesKt.getBACK_TO_TOP_INITIAL_ALPHA(), 1)), a1.d1_2.m(null, 3).a(a1.d1_2.i(null, 15)).a(a1.d1_2.e(null, 3)).a(new a1.l1_2(new a1.b2_2(null, null, null, new a1.r1_2(SpacesKt.getBACK_TO_TOP_TARGET_SCALE(), n3.u0_2.b, b1.c.t(0.0f, 400.0f, null, 5)), null, 119))), null, z2.d_2.d(-187395261, new ComposableContentDispatcher(1, onClick, modifier), composerImpl), composerImpl, (i3 & 14) | 199680 | ((i3 >> 3) & 112), 16);
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComponentContentLambda(visible, onClick, modifier, i, i2);
        }
    }
}
