/*
 * Builds a one-row section header with two text columns and a divider below them.
 * SectionHeaderColumnUI computes dirty bits for text1 and text2, wraps the body in
 * AcmaTheme_KTwxG1Y through a SectionHeaderLambda, and registers an AlarmDetailsSectionLambda for
 * restarts. sectionHeaderColumnSurface reads the colors and text style and hands them to a
 * SectionContentLambda inside an n8_2.a surface. sectionHeaderColumnContent takes those same
 * values and emits the column, the row and the divider.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmDetailsSectionLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import j1.h2;
import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;
import app.composable.n8_2;

/**
 * Section header showing text1 and text2 side by side in one row, followed by a divider.
 *
 * A blank text keeps its column as empty space.
 */
public final class SectionHeaderColumnUIKt {

    public static final void SectionHeaderColumnUI(final String text1,
                                                   final String text2,
                                                   r2.l composer,
                                                   final int $changed) {
        int $dirty;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1373234782);
        // text1 uses mask 6 (4 or 2 from composerImpl.g), and text2 uses mask 0x30 (32 or 16).
        if (($changed & 6) == 0) {
            $dirty = $changed | (composerImpl.g(text1) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (composerImpl.g(text2) ? 32 : 16);
        }
        // 0x13 keeps bit 0 plus 2 and 16, and the test is false only when the result equals 18.
        // Example: $changed = 0 with g false for both texts gives $dirty = 2 | 16 = 18.
        if (composerImpl.T($dirty & 1, ($dirty & 0x13) != 18)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(-108110436, new SectionHeaderLambda(text1,text2,0), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The restart lambda receives text1, the caller's $changed (not $dirty), the constant
            // 3 and text2, in that order.
            scope.d = new AlarmDetailsSectionLambda(text1, $changed, 3,text2);
        }
    }

    // Called by the restart scope to recompose the header with updated flags.
    public static final is.z_2 sectionHeaderColumnRestart(String text1,
                                                          String text2,
                                                          final int $changed,
                                                          r2.l composer,
                                                          final int unusedChanged) {
        // Sets bit 0 before r2.p_2.D. unusedChanged is not read.
        SectionHeaderColumnUI(text1, text2, composer, r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    public static final is.z_2 sectionHeaderColumnSurface(final String text1,
                                                          final String text2,
                                                          r2.l composer,
                                                          int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;

        // Uses the same color slots as the statistic header: material s for text, n for the
        // surface and B for the divider.
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s;
            long surfaceColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().n;
            long dividerColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B;
            q4.r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).k;

            n8_2.a(j1.k2.f(g3.o_2.b, 1.0F), null, surfaceColor, 0L, 0.0F, 0.0F, null, z2.d_2.d(-1572786825, new SectionContentLambda(dividerColor,text1, textColor, textStyle, text2), composerImpl), composerImpl, 12582918, 122);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Runs the same node-setup order as the statistic header: column first, then one row, then the
     * divider appended to the column.
     */
    public static final is.z_2 sectionHeaderColumnContent(final long dividerColor, final String text1, final long textColor, final q4.r0_2 textStyle,final String text2, r2.l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            Integer columnKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 columnLocals = composerImpl.m();
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 columnModifier = g3.a_2.c(modifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(columnLocals, composerImpl, setLocals);
            f4.e_2 setKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, columnKeyHash, setKeyHash);
            f4.d_2 applyKeyHash = f4.g_2.h;
            r2.p_2.y(composerImpl, applyKeyHash);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(columnModifier, composerImpl, setModifier);
            // Unlike the statistic header, this row is always emitted, even when both texts are
            // blank. It is padded with PADDING_L through F, and its row policy gets alignment
            // g3.c.W and 48 instead of 0.
            g3.r_2 rowPadding = j1.e_2.F(j1.k2.f(modifier, 1.0F), SpacesKt.getPADDING_L());
            g3.i_2 rowAlignment = g3.c.W;
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.a, rowAlignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 rowLocals = composerImpl.m();
            g3.r_2 rowModifier = g3.a_2.c(rowPadding, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(rowLocals, composerImpl, setLocals);
            d1.w_2.x(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            r2.p_2.B(rowModifier, composerImpl, setModifier);
            h2 rowScope = h2.a;
            // A blank text becomes a box with the same rowScope.c modifier, so the other text
            // keeps its column. No PADDING_M gap is placed between the columns here.
            if (!gt.q_2.M(text1)) {
                composerImpl.c0(-1865943634);
                // These text calls pass 1 and 110584 where the statistic header passes 0 and
                // 126968. Keep the two calls in this file matching each other.
                j9_2.b(text1, rowScope.c(modifier, 1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composerImpl, 0, 384, 110584);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1865522065);
                j1.e_2.h(rowScope.c(modifier, 1.0F, true), composerImpl);
                composerImpl.q(false);
            }
            if (!gt.q_2.M(text2)) {
                composerImpl.c0(-1865345427);
                j9_2.b(text2, rowScope.c(modifier, 1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composerImpl, 0, 384, 110584);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1864922897);
                j1.e_2.h(rowScope.c(modifier, 1.0F, true), composerImpl);
                composerImpl.q(false);
            }
            // Closes the row. The divider is then added directly to the column, and the last
            // q(true) closes the column.
            composerImpl.q(true);
            g3.r_2 dividerModifier = j1.k2.j(j1.k2.f(modifier, 1.0F), SpacesKt.getDIVIDER(), 0.0F, 2);
            n3.m0 shape = n3.y_2.b;
            j1.q_2.a(d1.p_2.f(dividerModifier, dividerColor, shape), composerImpl, 0);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
}
