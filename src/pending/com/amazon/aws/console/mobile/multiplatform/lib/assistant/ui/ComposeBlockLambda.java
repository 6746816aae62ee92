/*
 * Bundles several two-argument composable bodies in one class. Each constructor stores a color and
 * two captured objects and either fixes or accepts a caseIndex, and invoke switches on that index
 * to delegate to another composable or emit UI itself. Branches that emit UI first call composer.T
 * with bits of the changed flags and call composer.W instead when it returns false. Case 5 lays
 * out a Role by hand, opening and closing each node on the composer in a strict order. The casts
 * in invoke assume the captured objects match the chosen case.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.LogEventsTextLambda;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

import app.actions2.n_2;

import g3.r_2;

import j1.d2_2;
import j1.f2;
import j1.k2;
import j1.u1_2;

import java.util.Locale;

import app.ui.components2.t0_2;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.h0_2;
import app.composable.j9_2;
import app.composable.p4_2;
import app.composable.z7_2;

import app.dashboard.compose.g_2;

import q2.o0_2;

import r2.k_2;
import r2.o_2;
import r2.p2_2;

import xs.p_2;

import z2.d_2;
import z2.h_2;

/** Several composable lambdas sharing one class; caseIndex selects the body. */
public final class ComposeBlockLambda implements p_2 {
    /**
     * Cases 0 through 6 have their own branches; 7, and any value without a case, reaches the
     * trailing sa.i_2.f call.
     */
    public final int caseIndex;
    /**
     * Passed straight to the delegate in most branches; in case 3 it feeds the button colors and
     * in case 5 it is the alias text color.
     */
    public final long backgroundColor;
    /**
     * Typed only by the case, for example z7_2 in case 3, u1_2 in case 1, Role in case 5 and
     * String in the default branch; a mismatch fails with ClassCastException inside invoke.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes caseIndex 2, whose branch calls p4_2.c with the color and both captured values; the
     * changed parameter is not stored.
     */
    public ComposeBlockLambda(long backgroundColor, o0_2 firstArg, p_2 secondArg, int changed) {
        caseIndex = 2;
        this.backgroundColor = backgroundColor;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Accepts any caseIndex with untyped arguments, so the caller must pass objects whose types
     * match the casts in that case's branch.
     */
    public ComposeBlockLambda(long backgroundColor, Object firstArg, Object secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.backgroundColor = backgroundColor;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes caseIndex 5, the Role layout; secondArg is the dialog type handed to pf.b_2.b beside
     * the label.
     */
    public ComposeBlockLambda(Role firstArg, long backgroundColor, pf.d_2 secondArg) {
        caseIndex = 5;
        this.firstArg = firstArg;
        this.backgroundColor = backgroundColor;
        this.secondArg = secondArg;
    }

    /**
     * Fixes caseIndex 6, which passes firstArg, the r_2 modifier and the color to s1.a_2.a.
     */
    public ComposeBlockLambda(n_2 firstArg, r_2 secondArg, long backgroundColor, int changed) {
        caseIndex = 6;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Fixes caseIndex 7, which has no case label and so runs the default sa.i_2.f call.
     */
    public ComposeBlockLambda(String firstArg, long backgroundColor, xs.l secondArg, int changed) {
        caseIndex = 7;
        this.firstArg = firstArg;
        this.backgroundColor = backgroundColor;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 3: {
                z7_2 clickTarget = (z7_2) this.firstArg;
                String label = (String) this.secondArg;
                o_2 composer = (o_2) composerArg;
                int changed = (Integer) changedArg;
                // For changed = 2 the call gets (0, false) and for changed = 3 it gets (1, true);
                // the body runs only when composer.T returns true, otherwise composer.W is called.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    h0_2 buttonColors = n2.i0_2.g(0L, this.backgroundColor, composer, 13);
                    // The click handler is kept in the composer: when the target is unchanged and
                    // Q returns something other than k_2.a, the stored handler is used as is;
                    // otherwise a new t0_2 for this target is built and stored with n0.
                    boolean targetChanged = composer.g(clickTarget);
                    Object onClick = composer.Q();
                    if (targetChanged || onClick == k_2.a) {
                        onClick = new t0_2(clickTarget, 2);
                        composer.n0(onClick);
                    }
                    // The label is drawn by a LogEventsTextLambda with case 6, wrapped by d_2.d
                    // together with the constant 521110564.
                    n2.t_2.u((xs.a_2) onClick, null, false, null, buttonColors, null, null, null,
                            d_2.d(521110564, new LogEventsTextLambda(label, 6), composer),
                            composer, 805306368, 494);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            }
            case 2: {
                // Ignores changedArg and passes r2.p_2.D(49) instead; composerArg is cast to r2.l
                // here rather than o_2.
                p4_2.c(this.backgroundColor, (o0_2) this.firstArg, (p_2) this.secondArg, (r2.l) composerArg, r2.p_2.D(49));
                return is.z_2.a;
            }
            case 1: {
                u1_2 padding = (u1_2) this.firstArg;
                xs.q_2 innerContent = (xs.q_2) this.secondArg;
                o_2 composer = (o_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Text style m is read from composer.k(bb_2.a) on each pass, then padding and
                    // innerContent are wrapped in a kb.o0_2 with case 12 as the content for g_2.d.
                    q4.r0_2 textStyle = ((ab_2) composer.k(bb_2.a)).m;
                    z2.c content = d_2.d(417635459, new kb.o0_2(12, padding, innerContent), composer);
                    g_2.d(this.backgroundColor, textStyle, content, composer, 384);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            }
            case 0: {
                // Unlike case 2, this branch forwards the caller's changedArg unchanged.
                return ChatComponentsKt.chatItemContent(this.backgroundColor, (gq.m_2) this.firstArg, (r_2) this.secondArg, (r2.l) composerArg, (Integer) changedArg);
            }
            case 4: {
                q4.r0_2 textStyle = (q4.r0_2) this.firstArg;
                p_2 content = (p_2) this.secondArg;
                o_2 composer = (o_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Passes 0 as the last argument rather than the incoming changed value.
                    o2.d1_2.b(this.backgroundColor, textStyle, content, composer, 0);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            }
            case 5: {
                Role role = (Role) this.firstArg;
                pf.d_2 roleDialogType = (pf.d_2) this.secondArg;
                o_2 composer = (o_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Row: a weighted column with the role's name, alias and id, then a column with the role label
                    g3.o_2 companion = g3.o_2.b;
                    r_2 fillWidth = k2.f(companion, 1.0F);
                    float horizontalPadding = lb.g_2.g;
                    r_2 rowModifier = j1.e_2.G(fillWidth, lb.g_2.i, horizontalPadding);
                    g3.i_2 centerVertically = g3.c.W;
                    j1.s0_2 arrangement = j1.k_2.a;
                    f2 rowPolicy = d2_2.a(arrangement, centerVertically, composer, 48);
                    // Each node below follows the same order: hash of composer.T, current locals
                    // from m, materialized modifier, then g0, then l with the node factory when
                    // composer.S is true or q0 otherwise, then measure policy, locals, hash and
                    // modifier through the f4.g_2 setters.
                    int rowHash = Long.hashCode(composer.T);
                    h_2 rowLocals = composer.m();
                    r_2 rowMaterialized = g3.a_2.c(rowModifier, composer);
                    f4.f_2 nodeFactory = f4.g_2.b;
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    f4.e_2 setMeasurePolicy = f4.g_2.f;
                    r2.p_2.B(rowPolicy, composer, setMeasurePolicy);
                    f4.e_2 setLocals = f4.g_2.e;
                    r2.p_2.B(rowLocals, composer, setLocals);
                    Integer rowHashKey = rowHash;
                    f4.e_2 setHash = f4.g_2.g;
                    r2.p_2.v(composer, rowHashKey, setHash);
                    f4.d_2 applyHash = f4.g_2.h;
                    r2.p_2.y(composer, applyHash);
                    f4.e_2 setModifier = f4.g_2.d;
                    r2.p_2.B(rowMaterialized, composer, setModifier);
                    // Inlined weight validation; the constant weight always passes
                    if (!(0.8F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    j1.k1_2 weighted = new j1.k1_2(0.8F, true);
                    j1.f_2 top = j1.k_2.c;
                    g3.h_2 start = g3.c.Y;
                    j1.y_2 detailsPolicy = j1.x_2.a(top, start, composer, 0);
                    int detailsHash = Long.hashCode(composer.T);
                    h_2 detailsLocals = composer.m();
                    r_2 detailsMaterialized = g3.a_2.c(weighted, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    r2.p_2.B(detailsPolicy, composer, setMeasurePolicy);
                    r2.p_2.B(detailsLocals, composer, setLocals);
                    // d1.w_2.x takes the same hash, setHash and applyHash values that the outer
                    // row passes to r2.p_2.v and r2.p_2.y.
                    d1.w_2.x(detailsHash, composer, setHash, composer, applyHash);
                    r2.p_2.B(detailsMaterialized, composer, setModifier);
                    p2_2 localTypography = bb_2.a;
                    q4.r0_2 nameStyle = ((ab_2) composer.k(localTypography)).n;
                    p2_2 localColors = n2.h1_2.a;
                    long nameColor = ((n2.g1_2) composer.k(localColors)).s;
                    String name = role.getName();
                    // A null name is shown as an empty string; alias and id are passed as
                    // returned.
                    String nameText = name == null ? "" : name;
                    j9_2.b(nameText, null, nameColor, 0L, null, null, null, 0L, new b5.k_2(1), 0L, 0, false, 0, 0, nameStyle, composer, 0, 0,
                            130042);
                    q4.r0_2 aliasStyle = ((ab_2) composer.k(localTypography)).j;
                    String alias = role.getAlias();
                    b5.k_2 aliasAlign = new b5.k_2(1);
                    // The alias alone uses this.backgroundColor as its color; name and id use
                    // field s of the colors read from n2.h1_2.a.
                    j9_2.b(alias, null, this.backgroundColor, 0L, null, null, null, 0L, aliasAlign, 0L, 0, false, 0, 0, aliasStyle, composer, 0, 0,
                            130042);
                    q4.r0_2 idStyle = ((ab_2) composer.k(localTypography)).k;
                    long idColor = ((n2.g1_2) composer.k(localColors)).s;
                    j9_2.b(role.getId(), null, idColor, 0L, null, null, null, 0L, new b5.k_2(1), 0L, 0, false, 0, 0, idStyle, composer,
                            0, 0, 130042);
                    // Closes the details column; the three q(true) calls at the end close the
                    // label row, the label column and the outer row, so every g0 here has a
                    // matching close and adding a node needs one more.
                    composer.q(true);
                    r_2 labelColumnModifier = j1.e_2.J(companion, horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
                    j1.y_2 labelColumnPolicy = j1.x_2.a(top, start, composer, 0);
                    int labelColumnHash = Long.hashCode(composer.T);
                    h_2 labelColumnLocals = composer.m();
                    r_2 labelColumnMaterialized = g3.a_2.c(labelColumnModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    r2.p_2.B(labelColumnPolicy, composer, setMeasurePolicy);
                    r2.p_2.B(labelColumnLocals, composer, setLocals);
                    d1.w_2.x(labelColumnHash, composer, setHash, composer, applyHash);
                    r2.p_2.B(labelColumnMaterialized, composer, setModifier);
                    f2 labelRowPolicy = d2_2.a(arrangement, centerVertically, composer, 48);
                    int labelRowHash = Long.hashCode(composer.T);
                    h_2 labelRowLocals = composer.m();
                    r_2 labelRowMaterialized = g3.a_2.c(companion, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    r2.p_2.B(labelRowPolicy, composer, setMeasurePolicy);
                    r2.p_2.B(labelRowLocals, composer, setLocals);
                    d1.w_2.x(labelRowHash, composer, setHash, composer, applyHash);
                    r2.p_2.B(labelRowMaterialized, composer, setModifier);
                    q4.r0_2 labelStyle = ((ab_2) composer.k(localTypography)).o;
                    long labelColor = ((n2.g1_2) composer.k(localColors)).s;
                    // Capitalizes the first character with Locale.ROOT so the result does not vary
                    // with the device locale, e.g. "abc" becomes "Abc"; the length check keeps
                    // charAt(0) from throwing on an empty string.
                    String label = cf.h_2.Role.toString();
                    if (label.length() > 0) {
                        String first = String.valueOf(label.charAt(0));
                        String firstUpper = first.toUpperCase(Locale.ROOT);
                        label = firstUpper + label.substring(1);
                    }
                    j9_2.b(label, j1.e_2.H(companion, lb.g_2.f, 0.0F, 2), labelColor, 0L, null, null, null, 0L, new b5.k_2(1), 0L, 0,
                            false, 0, 0, labelStyle, composer, 0, 0, 130040);
                    // The dialog type control sits in the label row right after the label text.
                    pf.b_2.b(roleDialogType, composer, 0);
                    composer.q(true);
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            }
            case 6: {
                r_2 modifier = (r_2) this.secondArg;
                // Forwards r2.p_2.D(1) rather than changedArg.
                s1.a_2.a((n_2) this.firstArg, modifier, this.backgroundColor, (r2.l) composerArg, r2.p_2.D(1));
                return is.z_2.a;
            }
        }
        // Reached for caseIndex 7 and any value without a case; firstArg must be a String and
        // secondArg an xs.l or the casts throw.
        sa.i_2.f((String) this.firstArg, this.backgroundColor, (xs.l) this.secondArg, (r2.l) composerArg, r2.p_2.D(49));
        return is.z_2.a;
    }
}
