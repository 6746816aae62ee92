/*
 * Packs one of two composable bodies into a single three-argument function, and the constructor
 * used fixes caseIndex. The first constructor (case 0) stores a color scheme, a title and a
 * content block. On invoke it hands them, with the column scope, composer and flags, to
 * invokeCardWithTitleSurface. The second constructor (case 1) stores a scope, colors and a focus
 * requester. Its invoke builds a sized modifier, obtains an l4_2 semantics object through the
 * composer, and calls da_2.a with a ComposableActionLambda wrapped by z2.d_2.d as content.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import focus.m_2;

import app.composable.da_2;
import app.composable.l4_2;
import app.composable.n9_2;

import q2.l0_2;

public final class CardWithTitleLambda implements xs.q_2 {
    public final int caseIndex;
    public final boolean enabled;
    /**
     * payload, label and contentBlock are untyped because what they hold depends on caseIndex. In
     * case 0 they hold the color scheme, title and content. In case 1 they hold the scope, colors
     * and focus requester.
     */
    public final Object payload;
    public final Object label;
    public final Object contentBlock;

    public CardWithTitleLambda(boolean enabled, ACMAColors.ExtendedColorScheme extendedColorScheme, String title, xs.q_2 contentBlock) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.payload = extendedColorScheme;
        this.label = title;
        this.contentBlock = contentBlock;
    }

    public CardWithTitleLambda(n9_2 scope, n2.l colors, boolean enabled, m_2 focusRequester) {
        this.caseIndex = 1;
        this.payload = scope;
        this.label = colors;
        this.enabled = enabled;
        this.contentBlock = focusRequester;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.caseIndex) {
            case 0: {
                ACMAColors.ExtendedColorScheme extendedColorScheme = (ACMAColors.ExtendedColorScheme) this.payload;
                String title = (String) this.label;
                xs.q_2 content = (xs.q_2) this.contentBlock;
                j1.z_2 columnScope = (j1.z_2) arg1;
                r2.l composer = (r2.l) arg2;
                int changedFlags = (Integer) arg3;
                return ACMACardWithTitleKt.invokeCardWithTitleSurface(
                        enabled,
                        extendedColorScheme,
                        title,
                        content,
                        columnScope,
                        composer,
                        changedFlags);
            }
            default: {
                n9_2 scope = (n9_2) this.payload;
                n2.l colors = (n2.l) this.label;
                m_2 focusRequester = (m_2) this.contentBlock;
                y0.w_2 visibilityScope = (y0.w_2) arg1;
                r2.l composer = (r2.l) arg2;
                g3.r_2 sized = j1.k2.q(g3.o_2.b, l0_2.b);
                r2.o_2 composerImpl = (r2.o_2) composer;
                // A new l4_2(10) is built only when Q returns the r2.k_2.a marker, and that object
                // is then handed to n0. Any other value from Q is used as it is.
                Object semantics = composerImpl.Q();
                if (semantics == r2.k_2.a) {
                    semantics = new l4_2(10);
                    composerImpl.n0(semantics);
                }
                da_2.a(n4.q_2.b(sized, false, (xs.l) semantics), da_2.a,
                        z2.d_2.d(-99063847,
                        new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.ComposableActionLambda(scope, visibilityScope, colors, enabled,
                        focusRequester), composerImpl), composerImpl, 432);
                // After emitting, case 1 returns is.z_2.a, so the caller gets no value from it.
                return is.z_2.a;
            }
        }
    }
}
