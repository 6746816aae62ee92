/*
 * Bundles seven composable bodies behind one invoke that receives a composer and an Integer of
 * change flags. kind picks the body, content holds its main object and argument a long value.
 * Kinds 0, 1 and 3 forward to functions elsewhere. Kinds 2, 4, 5 and the default draw here: each
 * first lets the composer's T decide whether to run and otherwise calls W and emits nothing. Every
 * node started with g0 is later paired with a q(true) call. Kind 4 nests three such nodes, so its
 * steps must stay in order for the pairs to match.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.model.cost.TimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedResourcesScreenKt;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import d1.w_2;

import app.ui.components.v4_2;

import app.util.h1_2;

import g0.s1_2;

import g3.i_2;

import j1.d2_2;
import j1.f2;
import j1.k1_2;
import j1.k2;
import j1.x_2;

import app.composable.a4_2;
import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.g1_2;
import app.composable.j9_2;
import app.composable.z7_2;

import r2.p2_2;

public final class AlarmsComposeLambda implements xs.p_2 {
    public final int kind;
    public final Object content;
    public final long argument;

    /**
     * Fixes kind to 5, so content is a g3.r_2 and argument the long that case 5 compares with a
     * fixed value and splits with c5.h_2.b and c5.h_2.a.
     */
    public AlarmsComposeLambda(long argument, g3.r_2 content) {
        this.kind = 5;
        this.argument = argument;
        this.content = content;
    }

    /**
     * General constructor: kind is taken as given, and content must match the cast that kind's
     * branch applies, or invoke throws ClassCastException.
     */
    public AlarmsComposeLambda(int kind, long argument, Object content) {
        this.kind = kind;
        this.content = content;
        this.argument = argument;
    }

    /**
     * Fixes kind to 3 with an o2.h0_2 as content; the int parameter is not stored.
     */
    public AlarmsComposeLambda(o2.h0_2 content, long argument, int unused) {
        this.kind = 3;
        this.content = content;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            // Kinds 0 and 1 unbox the flags and return whatever RelatedLogsKt.O or
            // RedesignedResourcesScreenKt.m returns, passing argument as the second value.
            case 0:
                {
                    s3.b_2 iconSource = (s3.b_2) this.content;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    return RelatedLogsKt.O(iconSource, this.argument, composer, changed);
                }
            case 1:
                {
                    Resource resource = (Resource) this.content;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    return RedesignedResourcesScreenKt.m(resource, this.argument, composer, changed);
                }
            case 2:
                {
                    z7_2 state = (z7_2) this.content;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    // Skip the body when nothing changed and recomposition is not forced
                    boolean shouldCompose = (changed & 3) != 2;
                    // Worked values: changed 2 gives shouldCompose false and forceBit 0, changed 3
                    // gives true and 1, and changed 0 gives true and 0. T receives both, and its
                    // result alone chooses between the body and W.
                    int forceBit = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceBit, shouldCompose)) {
                        g3.r_2 paddedModifier = j1.e_2.F(g3.o_2.b, lb.g_2.i);
                        // Q reads a slot kept by the composer. A new kb.t0_2 wrapping state is
                        // built and stored with n0 only when g(state) is true or the slot holds
                        // r2.k_2.a. Otherwise the stored object is reused.
                        boolean stateChanged = composerImpl.g(state);
                        Object onClick = composerImpl.Q();
                        if (stateChanged || onClick == r2.k_2.a) {
                            onClick = new kb.t0_2(state, 0);
                            composerImpl.n0(onClick);
                        }
                        // The cached object is passed to d1.p_2.m as its xs.a_2 argument, and
                        // argument goes to a4_2.a with a drawable and a string resource.
                        g3.r_2 clickableModifier = d1.p_2.m(paddedModifier, false, null, null, (xs.a_2) onClick, 15);
                        a4_2.a(fm.f1_2.b(2131230956, composerImpl, 0), h1_2.b(composerImpl, 2132017346), clickableModifier,
                                this.argument, composerImpl, 8, 0);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            case 3:
                {
                    o2.h0_2 card = (o2.h0_2) this.content;
                    r2.l composer = (r2.l) composerValue;
                    ((Integer) changedValue).getClass();
                    int changed = r2.p_2.D(1);
                    p2.j_2.a(card, this.argument, composer, changed);
                    return is.z_2.a;
                }
            case 4:
                {
                    Identity item = (Identity) this.content;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceBit, shouldCompose)) {
                        g3.o_2 modifierCompanion = g3.o_2.b;
                        // Outer row: k2.f with 1.0F, then j1.e_2.H with lb.g_2.g, laid out with
                        // the j1.k_2.a arrangement and g3.c.W alignment.
                        g3.r_2 rowModifier = j1.e_2.H(k2.f(modifierCompanion, 1.0F), 0.0F, lb.g_2.g, 1);
                        i_2 verticalAlignment = g3.c.W;
                        j1.s0_2 arrangement = j1.k_2.a;
                        f2 rowPolicy = d2_2.a(arrangement, verticalAlignment, composerImpl, 48);
                        // Each node reads its key hash from the composer's T, its locals from m
                        // and a modifier from g3.a_2.c before g0 starts it. These are written to
                        // the node afterwards through the f4.g_2 setters.
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 rowLocals = composerImpl.m();
                        g3.r_2 rowMaterialized = g3.a_2.c(rowModifier, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        composerImpl.g0();
                        // When S is true, a node is created from nodeFactory; otherwise q0 is
                        // called instead. The same test repeats for each node below.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        f4.e_2 setMeasurePolicy = f4.g_2.f;
                        // Setters run in a fixed order, measure policy, locals, composite key,
                        // then modifier, and every node here follows it.
                        r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy);
                        f4.e_2 setLocals = f4.g_2.e;
                        r2.p_2.B(rowLocals, composerImpl, setLocals);
                        Integer rowKey = rowKeyHash;
                        f4.e_2 setCompositeKey = f4.g_2.g;
                        r2.p_2.v(composerImpl, rowKey, setCompositeKey);
                        f4.d_2 applyCompositeKey = f4.g_2.h;
                        r2.p_2.y(composerImpl, applyCompositeKey);
                        f4.e_2 setModifier = f4.g_2.d;
                        r2.p_2.B(rowMaterialized, composerImpl, setModifier);
                        if (!(0.8F > 0.0)) {
                            k1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The column gets weight 0.8F with the flag true, and its own column
                        // policy from j1.k_2.c and g3.c.Y.
                        k1_2 weightModifier = new k1_2(0.8F, true);
                        j1.y_2 columnPolicy = x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 columnLocals = composerImpl.m();
                        g3.r_2 columnMaterialized = g3.a_2.c(weightModifier, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(columnLocals, composerImpl, setLocals);
                        // w_2.x takes the key hash and both key setters in one call, where the
                        // outer row used separate v and y calls.
                        w_2.x(columnKeyHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
                        r2.p_2.B(columnMaterialized, composerImpl, setModifier);
                        p2_2 typographyLocal = bb_2.a;
                        q4.r0_2 typeStyle = ((ab_2) composerImpl.k(typographyLocal)).n;
                        p2_2 colorsLocal = n2.h1_2.a;
                        long typeColor = ((g1_2) composerImpl.k(colorsLocal)).s;
                        // The column shows three texts: the type's a field in colour s, the
                        // display name in argument's colour, and s1_2.x of "@" and the id. Each
                        // uses b5.k_2(1) and a style read through k.
                        j9_2.b(item.getType().a, null, typeColor, 0L, null, null, null, 0L, new b5.k_2(1), 0L, 0, false, 0, 0,
                                typeStyle, composerImpl, 0, 0, 130042);
                        q4.r0_2 nameStyle = ((ab_2) composerImpl.k(typographyLocal)).j;
                        // Only the a component of getNamesToDisplay is shown, and a value that is
                        // not a String throws ClassCastException.
                        String displayName = (String) item.getNamesToDisplay().a;
                        b5.k_2 nameAlign = new b5.k_2(1);
                        j9_2.b(displayName, null, this.argument, 0L, null, null, null, 0L, nameAlign, 0L, 0, false, 0, 0,
                                nameStyle, composerImpl, 0, 0, 130042);
                        q4.r0_2 idStyle = ((ab_2) composerImpl.k(typographyLocal)).k;
                        long idColor = ((g1_2) composerImpl.k(colorsLocal)).s;
                        j9_2.b(s1_2.x("@", item.getId()), null, idColor, 0L, null, null, null, 0L, new b5.k_2(1), 0L, 0,
                                false, 0, 0, idStyle, composerImpl, 0, 0, 130042);
                        // This q(true) pairs with the column's g0, so the trailing row that
                        // follows starts inside the outer row and not inside the column.
                        composerImpl.q(true);
                        f2 trailingRowPolicy = d2_2.a(arrangement, verticalAlignment, composerImpl, 48);
                        int trailingKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 trailingLocals = composerImpl.m();
                        g3.r_2 trailingMaterialized = g3.a_2.c(modifierCompanion, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(trailingRowPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(trailingLocals, composerImpl, setLocals);
                        w_2.x(trailingKeyHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
                        r2.p_2.B(trailingMaterialized, composerImpl, setModifier);
                        q4.r0_2 labelStyle = ((ab_2) composerImpl.k(typographyLocal)).o;
                        long labelColor = ((g1_2) composerImpl.k(colorsLocal)).s;
                        // The trailing label passes null instead of b5.k_2(1) and mask 131066
                        // instead of 130042.
                        j9_2.b(h1_2.b(composerImpl, 2132017182), null, labelColor, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, labelStyle, composerImpl, 0, 0, 131066);
                        // These two q(true) calls pair with the trailing row's and the outer row's
                        // g0 calls, in that order.
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            case 5:
                {
                    g3.r_2 modifier = (g3.r_2) this.content;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceBit, shouldCompose)) {
                        long size = this.argument;
                        // A specified size wraps the content in a sized box
                        if (size != 9205357640488583168L) {
                            // Each branch opens with c0 under its own key and ends with q(false),
                            // so the two layouts are tracked under different keys.
                            composerImpl.c0(-1244013944);
                            // The two values that c5.h_2.b and c5.h_2.a take from argument go to
                            // k2.o with the modifier, then 0.0F twice and mask 12.
                            g3.r_2 sizedModifier = k2.o(modifier, c5.h_2.b(size), c5.h_2.a(size), 0.0F, 0.0F, 12);
                            d4.t0_2 boxPolicy = j1.q_2.d(g3.c.b, false);
                            int keyHash = Long.hashCode(composerImpl.T);
                            z2.h_2 locals = composerImpl.m();
                            g3.r_2 materialized = g3.a_2.c(sizedModifier, composerImpl);
                            f4.h_2.c.getClass();
                            f4.f_2 nodeFactory = f4.g_2.b;
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                            r2.p_2.B(locals, composerImpl, f4.g_2.e);
                            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
                            r2.p_2.y(composerImpl, f4.g_2.h);
                            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                            // Inside the sized node, s1.a_2.b gets a null modifier. q(true) then
                            // pairs with g0, and q(false) pairs with c0.
                            s1.a_2.b(null, composerImpl, 0, 1);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1243644858);
                            // With the fixed value, no node is set up, and the modifier goes
                            // straight to s1.a_2.b.
                            s1.a_2.b(modifier, composerImpl, 0, 0);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            default:
                {
                    // Every kind outside 0 to 5 lands here. The TimeRange's string id is resolved
                    // by h1_2.b and passed to v4_2.b with the same j1.e_2.F modifier as kind 2 and
                    // argument as the third value.
                    TimeRange timeRange = (TimeRange) this.content;
                    r2.l composer = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceBit, shouldCompose)) {
                        v4_2.b(h1_2.b(composerImpl, timeRange.getDisplayNameStringId()), j1.e_2.F(g3.o_2.b, lb.g_2.i),
                                this.argument, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131064);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}
