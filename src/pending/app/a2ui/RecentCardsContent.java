/*
 * Draws the pieces of the recent-cards empty state, selected by kind. Kind 0 is a one-line prompt,
 * kind 1 delegates to SearchSelectionListener, kind 2 is an elevated card container, and the
 * default branch is the title and empty-state text laid out inside that card. The card branch
 * nests a RecentCardsContent of kind 3, which falls to the default branch, so the same color value
 * flows from the outer lambda to the inner body text. Branches 0, 2 and the default run only when
 * composerImpl.T accepts the low bits of changed; branch 1 does not check.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import app.ui.components.v4_2;

import j1.d2_2;
import j1.f2;
import j1.k2;

import app.composable.g1_2;
import app.composable.h1_2;
import app.composable.j9_2;

public final class RecentCardsContent implements xs.p_2 {
    /**
     * Selects the branch in invoke. Kinds 0, 1 and 2 are explicit, and any other value, such as
     * the 3 used for the nested card body, draws the title and empty text.
     */
    public final int kind;
    public final long color;

    /**
     * The int argument is ignored and kind is always 1. Instances built through this constructor
     * therefore only call SearchSelectionListener.render with color.
     */
    public RecentCardsContent(long color, int unusedKind) {
        kind = 1;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    r2.l composer = (r2.l) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, shouldRender)) {
                        u4.u_2 fontStyle = new u4.u_2(1);
                        j9_2.b("What worked well or could be better?", null, this.color, 0L, fontStyle, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262106);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            case 1:
                {
                    r2.l composer = (r2.l) obj;
                    ((Integer) obj2).getClass();
                    // The incoming changed value is only null-checked, and fixed flags from
                    // r2.p_2.D(1) are used instead.
                    int flags = r2.p_2.D(1);
                    SearchSelectionListener.render(this.color, composer, flags);
                    return is.z_2.a;
                }
            case 2:
                {
                    r2.l composer = (r2.l) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, shouldRender)) {
                        long containerColor = ((g1_2) composerImpl.k(h1_2.a)).I;
                        float elevation = app.ui.theme.Spacers.cardElevation;
                        float spacing = app.ui.theme.Spacers.Dp4;
                        // All four shape values use Dp4, the same spacing value that is passed to
                        // the j1.e_2 calls in the modifier chain below.
                        r1.e_2 shape = r1.f_2.b(spacing, spacing, spacing, spacing);
                        // The semantics block is created once and remembered across recompositions
                        Object semanticsBlock = composerImpl.Q();
                        if (semanticsBlock == r2.k_2.a) {
                            semanticsBlock = new app.terminal.SemanticsLambda(27);
                            composerImpl.n0(semanticsBlock);
                        }
                        xs.l semantics = (xs.l) semanticsBlock;
                        // The card body is built with the byte-marker constructor so that it keeps
                        // kind 3. The two-int constructor would force kind 1 and render
                        // SearchSelectionListener instead of the title and text.
                        e2.e0_2.h(j1.e_2.J(j1.e_2.H(j1.e_2.H(g4.h0_2.z(n4.q_2.b(g3.o_2.b, true, semantics),
                                "recent_card_empty_view"), 0.0F, spacing, 1), spacing, 0.0F, 2), 0.0F, 0.0F, 0.0F,
                                spacing, 7), shape, containerColor, 0L, elevation,
                                z2.d_2.d(330197121, new RecentCardsContent(this.color, 3, (byte) 0), composerImpl),
                                composerImpl, 1572864, 24);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            default:
                {
                    r2.l composer = (r2.l) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, shouldRender)) {
                        g3.o_2 modifier = g3.o_2.b;
                        g3.r_2 fillWidth = k2.x(k2.f(modifier, 1.0F), 3);
                        float spacing = app.ui.theme.Spacers.Dp4;
                        g3.r_2 padded = j1.e_2.G(fillWidth, app.ui.theme.Spacers.horizontalPadding, spacing);
                        // Row node
                        f2 rowPolicy = d2_2.a(j1.k_2.g, g3.c.V, composerImpl, 6);
                        // The row node is emitted in a fixed sequence. The group is opened with
                        // g0, then either nodeFactory is passed to l when composerImpl.S is set or
                        // q0 is called, and finally the measure policy, locals, hash, update and
                        // modifier are applied through the f4.g_2 setters.
                        int rowHash = Long.hashCode(composerImpl.T);
                        z2.h_2 rowLocals = composerImpl.m();
                        g3.r_2 rowModifier = g3.a_2.c(padded, composerImpl);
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
                        Integer rowHashKey = rowHash;
                        f4.e_2 setHash = f4.g_2.g;
                        r2.p_2.v(composerImpl, rowHashKey, setHash);
                        f4.d_2 setUpdate = f4.g_2.h;
                        r2.p_2.y(composerImpl, setUpdate);
                        f4.e_2 setModifier = f4.g_2.d;
                        r2.p_2.B(rowModifier, composerImpl, setModifier);
                        // Column node inside the row
                        j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
                        // The column repeats the same sequence against the unpadded base modifier.
                        // d1.w_2.x bundles the hash and update steps that the row performs as two
                        // separate calls.
                        int columnHash = Long.hashCode(composerImpl.T);
                        z2.h_2 columnLocals = composerImpl.m();
                        g3.r_2 columnModifier = g3.a_2.c(modifier, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(columnLocals, composerImpl, setLocals);
                        d1.w_2.x(columnHash, composerImpl, setHash, composerImpl, setUpdate);
                        r2.p_2.B(columnModifier, composerImpl, setModifier);
                        // The title uses the theme's v color and headlineSmall. The empty-state
                        // text uses this.color, which is the value handed down from the card
                        // branch.
                        long titleColor = ((g1_2) composerImpl.k(h1_2.a)).v;
                        q4.r0_2 headlineSmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getHeadlineSmall();
                        v4_2.b(fm.h1_2.b(composerImpl, R$string.recent_card_title),
                                g4.h0_2.z(modifier, "recent_card_title"), titleColor, 0L, null, null, 0L,
                                new b5.k_2(1), 0L, 0, false, 0, 0, headlineSmall, composerImpl, 48, 0, 65016);
                        q4.r0_2 bodySmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall();
                        String emptyText = fm.h1_2.b(composerImpl, R$string.recent_card_empty);
                        b5.k_2 textAlign = new b5.k_2(1);
                        v4_2.b(emptyText, null, this.color, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0,
                                bodySmall, composerImpl, 0, 0, 65018);
                        // These two q(true) calls close the column and then the row, matching the
                        // two g0 calls above in reverse order.
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }

    /**
     * The byte parameter only separates this overload from the one that ignores kind; here kind is
     * stored exactly as given.
     */
    public RecentCardsContent(long color, int kind, byte marker) {
        this.kind = kind;
        this.color = color;
    }
}
