/*
 * Builds a section header with up to two rows of two text columns and a closing divider.
 * SectionHeaderColumnStatisticUI computes dirty bits for its four texts and wraps its body in
 * AcmaTheme_KTwxG1Y through a ScreenLambda. It then registers a ScreenContentLambda on the scope
 * returned by composerImpl.u(), and sectionHeaderColumnStatisticRestart re-enters the entry point
 * with bit 0 of the flags set. sectionHeaderColumnStatisticSurface reads the theme colors and the
 * text style once, then lays out the optional rows and the divider in one column inside an n8_2.a
 * surface.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import j1.h2;
import app.notifications.ui.ScreenContentLambda;
import app.notifications.ui.ScreenLambda;
import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;
import app.composable.n8_2;

/**
 * Section header with two rows of two columns: text1 and text2 in the first row,
 * text3 and text4 in the second, followed by a divider.
 *
 * A row whose two texts are both blank is left out; a single blank text keeps
 * its column as empty space.
 */
public final class SectionHeaderColumnStatisticUIKt {

    /**
     * Each text owns a group of bits in $changed: masks 6, 0x30, 0x180 and 0xc00 for text1 to
     * text4.
     */
    public static final void SectionHeaderColumnStatisticUI(final String text1,
                                                            final String text2,
                                                            final String text3,
                                                            final String text4,
                                                            r2.l composer,
                                                            final int $changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(428835248);
        int $dirty = $changed;
        // When the caller left text1's bits (mask 6) clear, they are filled from
        // composerImpl.g(text1): 4 when it returns true, 2 when it returns false. The same pattern
        // repeats for text2 to text4 with 32/16, 256/128 and 2048/1024.
        if (($changed & 6) == 0) {
            $dirty |= (composerImpl.g(text1) ? 4 : 2);
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (composerImpl.g(text2) ? 32 : 16);
        }
        if (($changed & 0x180) == 0) {
            $dirty |= (composerImpl.g(text3) ? 256 : 128);
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= (composerImpl.g(text4) ? 2048 : 1024);
        }
        // 0x493 keeps bit 0 plus the low value of each text group (2, 16, 128 and 1024, which sum
        // to 1170). Example: $changed = 0 with g false for all four texts gives $dirty = 1170, so
        // the second argument is false. Any g returning true, or bit 0 being set, makes it true.
        // The body is replaced by W() only when T returns false.
        if (composerImpl.T($dirty
                & 1, ($dirty & 0x493) != 1170)) {
            // ScreenLambda gets the texts in the order text1, text3, text2, text4 plus the
            // constant 10. This differs from the order in the scope lambda below, and each call
            // must keep its own order when edited.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(534338986, new ScreenLambda(text1, text3, text2, text4, 10), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        // The scope lambda stores the caller's $changed, not $dirty, so a restart recomputes the
        // text bits. Nothing is registered when u() returns null.
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ScreenContentLambda(text1, text2, text3, text4, $changed, 5);
        }
    }

    // Called by the restart scope to recompose the header with updated flags.
    public static final is.z_2 sectionHeaderColumnStatisticRestart(String text1,
                                                                   String text2,
                                                                   String text3,
                                                                   String text4,
                                                                   final int $changed,
                                                                   r2.l composer,
                                                                   final int unusedChanged) {
        // Bit 0 is set on the stored flags before they pass through r2.p_2.D. unusedChanged is not
        // read.
        SectionHeaderColumnStatisticUI(text1, text2, text3, text4, composer,
            r2.p_2.D($changed | 1));
        return is.z_2.a;
    }

    /**
     * Reads text color (material s), surface color (material n), divider color (material B) and
     * the text style from composerImpl.k(bb_2.a) once. The content lambda captures them, so both
     * rows and the divider share the same values.
     */
    public static final is.z_2 sectionHeaderColumnStatisticSurface(final String text1, final String text2, final String text3, final String text4, r2.l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;

        // (changed & 3) != 2 is false only when the low two bits are exactly 2, e.g. changed = 2.
        // With changed = 0 or 3 the test is true.
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            final long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s;
            long surfaceColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().n;
            final long dividerColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B;
            final q4.r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).k;

            n8_2.a(j1.k2.f(g3.o_2.b, 1.0F), null, surfaceColor, 0L, 0.0F, 0.0F, null, z2.d_2.d(-1726086779, (xs.p_2) (contentComposer, contentChanged) -> {
                r2.o_2 content = (r2.o_2) contentComposer;
                int contentFlags = (Integer) contentChanged;
                g3.i_2 rowAlignment = g3.c.V;

                if (content.T(contentFlags & 1, (contentFlags & 3) != 2)) {
                    j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, content, 0);
                    Integer columnKeyHash = Long.hashCode(content.T);
                    z2.h_2 columnLocals = content.m();
                    g3.o_2 modifier = g3.o_2.b;
                    g3.r_2 columnModifier = g3.a_2.c(modifier, content);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory = f4.g_2.b;
                    // Node setup follows a fixed order: g0, then l(nodeFactory) when content.S is
                    // true or q0 otherwise, then measure policy, locals, key hash, its apply step
                    // and modifier. Both rows repeat this order using the factory and setters
                    // created here.
                    content.g0();
                    if (content.S) {
                        content.l(nodeFactory);
                    } else {
                        content.q0();
                    }
                    f4.e_2 setMeasurePolicy = f4.g_2.f;
                    r2.p_2.B(columnPolicy, content, setMeasurePolicy);
                    f4.e_2 setLocals = f4.g_2.e;
                    r2.p_2.B(columnLocals, content, setLocals);
                    f4.e_2 setKeyHash = f4.g_2.g;
                    r2.p_2.v(content, columnKeyHash, setKeyHash);
                    f4.d_2 applyKeyHash = f4.g_2.h;
                    r2.p_2.y(content, applyKeyHash);
                    f4.e_2 setModifier = f4.g_2.d;
                    r2.p_2.B(columnModifier, content, setModifier);
                    // The first row is built only if text1 or text2 fails gt.q_2.M. When both
                    // pass, only an empty c0/q(false) group is emitted, so the row, its padding
                    // and its gap all disappear.
                    if (!gt.q_2.M(text1) || !gt.q_2.M(text2)) {
                        // Each branch opens with its own c0 constant and closes with q(false). A
                        // new branch needs a distinct constant and the same pairing.
                        content.c0(-115708748);
                        j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.a, rowAlignment, content, 0);
                        int rowKeyHash = Long.hashCode(content.T);
                        z2.h_2 rowLocals = content.m();
                        g3.r_2 rowModifier = g3.a_2.c(j1.e_2.J(j1.k2.f(modifier, 1.0F), SpacesKt.getPADDING_L(), SpacesKt.getPADDING_L(), SpacesKt.getPADDING_L(), 0.0F, 8), content);
                        content.g0();
                        if (content.S) {
                            content.l(nodeFactory);
                        } else {
                            content.q0();
                        }
                        r2.p_2.B(rowPolicy, content, setMeasurePolicy);
                        r2.p_2.B(rowLocals, content, setLocals);
                        d1.w_2.x(rowKeyHash, content, setKeyHash, content, applyKeyHash);
                        r2.p_2.B(rowModifier, content, setModifier);
                        h2 rowScope = h2.a;
                        // A text that passes gt.q_2.M is replaced by a j1.e_2.h box with the same
                        // rowScope.c(modifier, 1.0F, true) modifier as the text, so the other
                        // column keeps its place. Example: text1 blank and text2 = "5" still shows
                        // "5" on the right.
                        if (!gt.q_2.M(text1)) {
                            content.c0(281315354);
                            j9_2.b(text1, rowScope.c(modifier, 1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, textStyle, content, 0, 384, 126968);
                            content.q(false);
                        } else {
                            content.c0(281649844);
                            j1.e_2.h(rowScope.c(modifier, 1.0F, true), content);
                            content.q(false);
                        }
                        // The PADDING_M gap between the columns is emitted even when one side is
                        // blank.
                        j1.e_2.h(j1.k2.u(modifier, SpacesKt.getPADDING_M()), content);
                        if (!gt.q_2.M(text2)) {
                            content.c0(281899673);
                            j9_2.b(text2, rowScope.c(modifier, 1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, textStyle, content, 0, 384, 126968);
                            content.q(false);
                        } else {
                            content.c0(282235124);
                            j1.e_2.h(rowScope.c(modifier, 1.0F, true), content);
                            content.q(false);
                        }
                        // q(true) closes the row node opened by g0, then q(false) closes the c0
                        // group, in reverse of the opening order.
                        content.q(true);
                        content.q(false);
                    } else {
                        content.c0(-114387373);
                        content.q(false);
                    }
                    // Same rules as the first row, applied to text3 and text4, with PADDING_S in
                    // place of one PADDING_L in the padding.
                    if (!gt.q_2.M(text3) || !gt.q_2.M(text4)) {
                        content.c0(-114268426);
                        j1.f2 secondRowPolicy = j1.d2_2.a(j1.k_2.a, rowAlignment, content, 0);
                        int secondRowKeyHash = Long.hashCode(content.T);
                        z2.h_2 secondRowLocals = content.m();
                        g3.r_2 secondRowModifier = g3.a_2.c(j1.e_2.I(j1.k2.f(modifier, 1.0F), SpacesKt.getPADDING_L(), SpacesKt.getPADDING_S(), SpacesKt.getPADDING_L(), SpacesKt.getPADDING_L()), content);
                        content.g0();
                        if (content.S) {
                            content.l(nodeFactory);
                        } else {
                            content.q0();
                        }
                        r2.p_2.B(secondRowPolicy, content, setMeasurePolicy);
                        r2.p_2.B(secondRowLocals, content, setLocals);
                        d1.w_2.x(secondRowKeyHash, content, setKeyHash, content, applyKeyHash);
                        r2.p_2.B(secondRowModifier, content, setModifier);
                        h2 secondRowScope = h2.a;
                        if (!gt.q_2.M(text3)) {
                            content.c0(-1594482994);
                            j9_2.b(text3, secondRowScope.c(modifier, 1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, textStyle, content, 0, 384, 126968);
                            content.q(false);
                        } else {
                            content.c0(-1594145621);
                            j1.e_2.h(secondRowScope.c(modifier, 1.0F, true), content);
                            content.q(false);
                        }
                        j1.e_2.h(j1.k2.u(modifier, SpacesKt.getPADDING_M()), content);
                        if (!gt.q_2.M(text4)) {
                            content.c0(-1593892723);
                            j9_2.b(text4, secondRowScope.c(modifier, 1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, textStyle, content, 0, 384, 126968);
                            content.q(false);
                        } else {
                            content.c0(-1593554389);
                            j1.e_2.h(secondRowScope.c(modifier, 1.0F, true), content);
                            content.q(false);
                        }
                        content.q(true);
                        content.q(false);
                    } else {
                        content.c0(-112764461);
                        content.q(false);
                    }
                    // The divider is always emitted, even when both rows are left out. It is sized
                    // with SpacesKt.getDIVIDER() and filled with dividerColor over shape n3.y_2.b,
                    // and the following q(true) closes the column.
                    g3.r_2 dividerModifier = j1.k2.j(j1.k2.f(modifier, 1.0F), SpacesKt.getDIVIDER(), 0.0F, 2);
                    n3.m0 shape = n3.y_2.b;
                    j1.q_2.a(d1.p_2.f(dividerModifier, dividerColor, shape), content, 0);
                    content.q(true);
                } else {
                    content.W();
                }
                return is.z_2.a;
            }, composerImpl), composerImpl, 12582918, 122);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
}
