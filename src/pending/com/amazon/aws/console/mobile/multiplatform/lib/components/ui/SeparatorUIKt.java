/*
 * Draws a separator chosen by DividerStyle: a line across the width, a line after a start margin
 * painted in the background color, or an empty gap. SeparatorUI resolves defaults from $default,
 * reads the line color, and passes it with the variant to a SeparatorLambda inside an n8_2.a
 * surface. separatorContent branches on the variant's ordinal, and separatorRestart re-enters
 * SeparatorUI with bit 0 of the flags set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.WidgetContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorComponent;

import app.composable.n8_2;

/**
 * Separator drawn as a full-width line, a line with a start margin, or empty space.
 *
 * The variant defaults to {@link DividerStyle#Space}.
 */
public final class SeparatorUIKt {

    /**
     * Bit 0 of $default marks variant as not supplied, and bit 1 marks data as not supplied.
     */
    public static final void SeparatorUI(DividerStyle variant,
                                         SeparatorComponent data,
                                         r2.l composer,
                                         final int $changed, int $default) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1930334059);
        int $dirty = $changed;
        // With no variant supplied, bits 6 are forced on so e() is not consulted. Otherwise a null
        // variant is passed to e() as -1 and a non-null one as its ordinal.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= (composerImpl.e(variant == null ? -1 : variant.ordinal()) ? 4 : 2);
        }
        // The test is false only when $dirty & 3 equals 2. Defaults are filled only inside the
        // true branch, so on the W() path variant and data keep the values passed in.
        if (composerImpl.T($dirty & 1, ($dirty & 3) != 2)) {
            if (($default & 1) != 0) {
                variant = DividerStyle.Space;
            }
            if (($default & 2) != 0) {
                data = null;
            }
            // The line color is material B, the same slot both section headers use for their
            // divider.
            long lineColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B;
            n8_2.a( null, null, 0L, 0L, 0.0F, 0.0F, null, z2.d_2.d(-1907286800, new SeparatorLambda(variant, lineColor, 0), composerImpl), composerImpl, 12582912, 127);
        } else {
            composerImpl.W();
        }
        DividerStyle variant2 = variant;
        SeparatorComponent data2 = data;
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // Captures the variant and data as they stand after defaulting, the caller's $changed
            // and $default, and the constant 7.
            scope.d = new WidgetContentLambda(variant2, data2,  $changed, $default,7);
        }
    }

    public static final is.z_2 separatorContent(DividerStyle variant, final long lineColor, r2.l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            // variant must be non-null here, because ordinal() is called on it directly. Ordinal 1
            // draws the full line, 2 the inset line and 0 the gap.
            int ordinal = variant.ordinal();
            n3.m0 shape = n3.y_2.b;
            g3.o_2 modifier = g3.o_2.b;
            if (ordinal == 1) {
                // Full-width line
                composerImpl.c0(-1858014232);
                g3.r_2 lineModifier = j1.k2.h(j1.k2.f(modifier, 1.0F), SpacesKt.getDIVIDER());
                j1.q_2.a(d1.p_2.f(lineModifier, lineColor, shape), composerImpl, 0);
                composerImpl.q(false);
            } else if (ordinal == 2) {
                // Line after a start margin filled with the background color
                composerImpl.c0(-1858609742);
                // The whole row, margin included, is painted with material p, so the margin shows
                // background color and only the part after it shows lineColor.
                g3.r_2 rowSize = j1.k2.h(j1.k2.f(modifier, 1.0F), SpacesKt.getDIVIDER());
                long backgroundColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
                g3.r_2 rowBackground = d1.p_2.f(rowSize, backgroundColor, shape);
                g3.i_2 rowAlignment = g3.c.V;
                j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.a, rowAlignment, composerImpl, 0);
                Integer rowKeyHash = Long.hashCode(composerImpl.T);
                z2.h_2 rowLocals = composerImpl.m();
                g3.r_2 rowModifier = g3.a_2.c(rowBackground, composerImpl);
                f4.h_2.c.getClass();
                f4.f_2 nodeFactory = f4.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                f4.e_2 setMeasurePolicy = f4.g_2.f;
                r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy);
                f4.e_2 setLocals = f4.g_2.e;
                r2.p_2.B(rowLocals, composerImpl, setLocals);
                f4.e_2 setKeyHash = f4.g_2.g;
                r2.p_2.v(composerImpl, rowKeyHash, setKeyHash);
                f4.d_2 applyKeyHash = f4.g_2.h;
                r2.p_2.y(composerImpl, applyKeyHash);
                f4.e_2 setModifier = f4.g_2.d;
                r2.p_2.B(rowModifier, composerImpl, setModifier);
                j1.e_2.h(j1.k2.u(modifier, SpacesKt.getPADDING_L()), composerImpl);
                // Checks the weight used by j1.k1_2 below. With the constant 1.0 the k1_2.a call
                // is not reached; a weight of 0 or less would reach it.
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                // The line fills the rest of the row after the PADDING_L margin, with weight 1.0
                // and DIVIDER height.
                j1.q_2.a(d1.p_2.f(j1.k2.h(new j1.k1_2(1.0F, true), SpacesKt.getDIVIDER()), lineColor, shape), composerImpl, 0);
                // q(true) closes the row node and q(false) closes the c0 group.
                composerImpl.q(true);
                composerImpl.q(false);
            } else if (ordinal != 0) {
                // Any ordinal outside 0 to 2 ends in a throw, so a new DividerStyle constant needs
                // its own branch here.
                throw d1.w_2.t(composerImpl, 1048422102, false);
            } else {
                // Empty space
                composerImpl.c0(-1857746330);
                // Space is drawn as a PADDING_M-high box with no fill, leaving a transparent gap.
                j1.q_2.a(j1.k2.h(j1.k2.f(modifier, 1.0F), SpacesKt.getPADDING_M()), composerImpl, 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    // Called by the restart scope to recompose the separator with updated flags.
    public static final is.z_2 separatorRestart(DividerStyle variant,
                                                SeparatorComponent data,
                                                final int $changed, final int $default,
                                                r2.l composer,
                                                final int unusedChanged) {
        // $default is passed through unchanged so the same defaults are applied again. Only
        // $changed gets bit 0 set.
        SeparatorUI(variant, data, composer, r2.p_2.D($changed | 1), $default);
        return is.z_2.a;
    }
}
