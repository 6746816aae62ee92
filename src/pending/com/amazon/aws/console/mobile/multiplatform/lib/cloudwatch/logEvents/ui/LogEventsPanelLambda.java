/*
 * Wraps a single zero-argument callback, action, as a three-argument function whose behaviour is
 * picked by kind. Kind 0 calls footerItemComposable, and kind 1 returns the modifier built by
 * d1.p_2.j. Kind 2 measures one child against a height obtained by calling the callback. Kind 3
 * emits a titled column containing three numbered steps and a button, and any other kind emits a
 * box holding a NetworkError ErrorPage. In every kind except 2, the callback is handed to the
 * element that is built. The three invoke arguments mean something different in each kind, so
 * callers must pass the types each branch casts to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.model.ErrorPage;
import com.amazon.aws.console.mobile.model.ErrorType;

import d1.d1_2;
import d1.g1_2;
import d1.w_2;

import app.ui.lambdas.l1_2;
import app.ui.lambdas.s0_2;
import app.ui.lambdas.t0_2;
import app.ui.lambdas.v0;

import app.util.h1_2;

import g3.r_2;

import j1.k2;
import j1.u1_2;
import j1.x_2;
import j1.y_2;

import js.t_2;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;

import schema.r0_2;

import keyed.collection.a0_2;

public final class LogEventsPanelLambda implements xs.q_2 {
    // Selects which composable this lambda runs.
    public final int kind;
    /**
     * The one callback shared by every kind; only kind 2 calls it directly, while the other kinds
     * pass it on unchanged.
     */
    public final xs.a_2 action;

    public LogEventsPanelLambda(int kind, xs.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The meaning of first, second and third changes by kind: kinds 1 and 3 ignore first, and
        // kind 2 takes a measure scope, a measurable and constraints instead of a composer.
        switch (kind) {
            case 0:
                {
                    l1.b_2 itemScope = (l1.b_2) first;
                    r2.l composer = (r2.l) second;
                    int changedFlags = (Integer) third;
                    return CloudWatchLogEventsKt.footerItemComposable(this.action, itemScope, composer, changedFlags);
                }
            case 1:
                {
                    r2.l composer = (r2.l) second;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    // Each c0 here is matched by a q(false): one inside whichever inner branch
                    // runs, and one after the modifier is built, so both paths end at the same
                    // nesting level.
                    composerImpl.c0(-756081143);
                    g1_2 indication = (g1_2) composerImpl.k(d1_2.a);
                    h1.k_2 interactionSource;
                    // If an indication is found under d1_2.a, no interaction source is passed at
                    // all; a source is obtained only when the indication is null.
                    if (indication != null) {
                        composerImpl.c0(-1604682242);
                        composerImpl.q(false);
                        interactionSource = null;
                    } else {
                        composerImpl.c0(-1604549624);
                        Object remembered = composerImpl.Q();
                        // When Q() returns the sentinel r2.k_2.a, w_2.i is called to get a new
                        // source; any other stored value is cast and reused.
                        interactionSource = (h1.k_2) (remembered == r2.k_2.a ? w_2.i(composerImpl) : remembered);
                        composerImpl.q(false);
                    }
                    // The trailing true and the two nulls never change, so only the interaction
                    // source and the indication vary between calls, with action passed last.
                    r_2 clickableModifier = d1.p_2.j(g3.o_2.b, interactionSource, indication, true, null, null,
                            this.action);
                    composerImpl.q(false);
                    return clickableModifier;
                }
            case 2:
                {
                    v0 measureScope = (v0) first;
                    s0_2 measurable = (s0_2) second;
                    c5.a_2 constraints = (c5.a_2) third;
                    // action is called on every measure pass and must return a c5.f_2, whose a
                    // field serves as the height; any other return type throws ClassCastException.
                    float minHeight = ((c5.f_2) this.action.invoke()).a;
                    long packedConstraints = constraints.a;
                    // An unspecified (NaN) height falls back to zero.
                    int constrainedHeight = c5.b_2.f(
                            !c5.f_2.b(minHeight, Float.NaN) ? measureScope.n0(minHeight) : 0, packedConstraints);
                    // The child is measured against constraints rebuilt from the incoming packed
                    // value and constrainedHeight, and the layout then reports exactly the
                    // placeable's width and height.
                    l1_2 placeable = measurable.J(c5.a_2.a(constraints.a, 0, 0, constrainedHeight, 0, 11));
                    int width = placeable.a;
                    int height = placeable.b;
                    c2.n_2 placementBlock = new c2.n_2(placeable, 14);
                    return measureScope.v0(width, height, t_2.a, placementBlock);
                }
            case 3:
                {
                    r2.l composer = (r2.l) second;
                    int changedFlags = (Integer) third;
                    // shouldCompose is false only when bit 0 is clear and the 16 bit is set. For
                    // example, flags 16 give 16 & 0x11 = 16, so false, while flags 17 or 0 give
                    // true.
                    boolean shouldCompose = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    // T receives both bit 0 and shouldCompose; when it returns false, the whole
                    // column is skipped and W() runs instead.
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        g3.o_2 companion = g3.o_2.b;
                        r_2 fillWidth = k2.f(companion, 1.0F);
                        float horizontalSpacing = lb.g_2.j;
                        // horizontalSpacing (lb.g_2.j) feeds the first padding call, the last
                        // value of the second padding call and the column's arrangement, so
                        // changing it moves all three; lb.g_2.g is the other value in the second
                        // call.
                        r_2 paddedModifier = j1.e_2.J(j1.e_2.H(fillWidth, horizontalSpacing, 0.0F, 2), 0.0F,
                                lb.g_2.g, 0.0F, horizontalSpacing, 5);
                        j1.i_2 arrangement = j1.k_2.h(horizontalSpacing);
                        g3.h_2 horizontalAlignment = g3.c.Y;
                        y_2 columnPolicy = x_2.a(arrangement, horizontalAlignment, composerImpl, 0);
                        int compositeKey = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        r_2 materializedModifier = g3.a_2.c(paddedModifier, composerImpl);
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // Every node here follows the same order: g0, then l(nodeFactory) when S
                        // is true or q0() otherwise, then the policy, local map, key, attach and
                        // modifier setters.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        f4.e_2 setMeasurePolicy = f4.g_2.f;
                        r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
                        f4.e_2 setLocalMap = f4.g_2.e;
                        r2.p_2.B(localMap, composerImpl, setLocalMap);
                        Integer keyValue = compositeKey;
                        f4.e_2 setCompositeKey = f4.g_2.g;
                        r2.p_2.v(composerImpl, keyValue, setCompositeKey);
                        f4.d_2 applyOnAttach = f4.g_2.h;
                        r2.p_2.y(composerImpl, applyOnAttach);
                        f4.e_2 setModifier = f4.g_2.d;
                        r2.p_2.B(materializedModifier, composerImpl, setModifier);
                        // Each visible string is looked up by resource id through h1_2.b on every
                        // pass. The title uses titleStyle, font weight a0_2.V and the q colour
                        // read from n2.h1_2.a.
                        String title = h1_2.b(composerImpl, 2132018077);
                        r0_2 titleStyle = ((ab_2) composerImpl.k(bb_2.a)).g;
                        a0_2 fontWeight = a0_2.V;
                        j9_2.b(title, null, ((n2.g1_2) composerImpl.k(n2.h1_2.a)).q, 0L, null, fontWeight, null, 0L,
                                null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
                        // The steps column is a nested node with spacing lb.g_2.i and the same
                        // alignment, but its modifier is the bare companion with no padding or
                        // width.
                        y_2 stepsPolicy = x_2.a(j1.k_2.h(lb.g_2.i), horizontalAlignment, composerImpl, 0);
                        int stepsKey = Long.hashCode(composerImpl.T);
                        z2.h_2 stepsLocalMap = composerImpl.m();
                        r_2 stepsModifier = g3.a_2.c(companion, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(stepsPolicy, composerImpl, setMeasurePolicy);
                        r2.p_2.B(stepsLocalMap, composerImpl, setLocalMap);
                        // This single call replaces the separate key and attach calls used for the
                        // outer column, and takes the same setter and attach step.
                        w_2.x(stepsKey, composerImpl, setCompositeKey, composerImpl, applyOnAttach);
                        r2.p_2.B(stepsModifier, composerImpl, setModifier);
                        // The steps are numbered 1, 2 and 3 in call order, each with its own
                        // string id and flags of 6.
                        of.a_2.a(1, h1_2.b(composerImpl, 2132018074), composerImpl, 6);
                        of.a_2.a(2, h1_2.b(composerImpl, 2132018075), composerImpl, 6);
                        of.a_2.a(3, h1_2.b(composerImpl, 2132018076), composerImpl, 6);
                        // This q(true) pairs with the steps column's g0, so the button that
                        // follows belongs to the outer column; the next q(true) then closes the
                        // outer column.
                        composerImpl.q(true);
                        String buttonText = h1_2.b(composerImpl, 2132018073);
                        r_2 buttonModifier = k2.f(companion, 1.0F);
                        // The button receives action, the same callback this lambda was built
                        // with, and a modifier at fraction 1.0 like the outer column.
                        of.a_2.e(buttonText, this.action, buttonModifier, composerImpl, 48, 0);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
            default:
                {
                    u1_2 padding = (u1_2) first;
                    r2.l composer = (r2.l) second;
                    int changedFlags = (Integer) third;
                    // When neither the 2 nor the 4 bit of changedFlags is set, g(padding) decides
                    // which to add: true adds 4, false adds 2. Flags that already carry one of
                    // these bits skip the check.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((r2.o_2) composer).g(padding) ? 4 : 2;
                    }
                    // For example, flags 16 with g returning false become 18, and 18 & 0x13 = 18,
                    // so shouldCompose is false; flags 0 with g returning true become 4, which
                    // gives true.
                    boolean shouldCompose = (changedFlags & 0x13) != 18;
                    int forceFlag = changedFlags & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        // The box wraps the caller's padding around k2.d applied at 1.0, and its
                        // policy comes from g3.c.C with false.
                        r_2 paddedModifier = j1.e_2.E(k2.d(g3.o_2.b, 1.0F), padding);
                        t0_2 boxPolicy = j1.q_2.d(g3.c.C, false);
                        int compositeKey = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        r_2 materializedModifier = g3.a_2.c(paddedModifier, composerImpl);
                        f4.f_2 nodeFactory = f4.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, compositeKey, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
                        // A new ErrorPage is built on every composing pass, with the network-error
                        // title and message, a try-again label and ErrorType.NetworkError, and is
                        // passed on with false, action and the flags 0 and 2.
                        jg.a_2.b(new ErrorPage(R.string.network_error, R.string.please_check_connection,
                                Integer.valueOf(R.string.try_again), null, ErrorType.NetworkError, 8, null), false,
                                this.action, composerImpl, 0, 2);
                        // This q(true) pairs with the box's g0 and comes after its single child.
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}
