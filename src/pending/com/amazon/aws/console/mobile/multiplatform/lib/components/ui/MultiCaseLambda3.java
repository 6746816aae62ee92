/*
 * Bundles five unrelated three-argument callbacks behind one class: caseIndex chooses the callback
 * and payload holds that case's object. Case 0 forwards to navigationPillLabel. Case 1 extends the
 * incoming modifier through k3.g_2.e with a d2.a_2 built from the current color, the click action
 * and enabled. Case 2 composes a content block, a spacer and an ArrowDropDown icon. Case 3
 * measures a child against constraints and places it with an f7_2. Any other value passes the
 * p2.q_2 state and enabled to p2.h_2.a.a inside a box scope.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.actions2.c2_2;

import java.util.ArrayList;

import js.t_2;

import app.composable.a4_2;
import app.composable.f7_2;
import app.composable.i0_2;

import n3.s0_2;

import r2.o2_2;

import t3.j_2;
import t3.u_2;

public final class MultiCaseLambda3 implements xs.q_2 {
    public final int caseIndex;
    public final boolean enabled;
    public final Object payload;

    /**
     * Fixes caseIndex at 0, so invoke later casts the label back to String as the navigation pill
     * text.
     */
    public MultiCaseLambda3(boolean enabled, String label) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.payload = label;
    }

    /**
     * Used for cases 1 to 4. payload must have the type that case casts it to, or invoke throws
     * ClassCastException.
     */
    public MultiCaseLambda3(Object payload, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int caseIndex = this.caseIndex;
        is.z_2 unit = is.z_2.a;
        g3.o_2 modifierCompanion = g3.o_2.b;
        boolean enabled = this.enabled;
        boolean defaultCompose = false;
        Object payload = this.payload;
        switch (caseIndex) {
            case 0:
                return ACMANavigationPillsKt.navigationPillLabel(enabled, (String) payload, (j1.g2) arg1, (r2.l) arg2, (Integer) arg3);
            case 1:
                {
                    xs.a_2 onClick = (xs.a_2) payload;
                    g3.r_2 modifier = (g3.r_2) arg1;
                    r2.l composer = (r2.l) arg2;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    composerImpl.c0(-196777734);
                    long color = ((c2_2) composerImpl.k(d2.d2_2.a)).a;
                    // The non-short-circuit | makes f, g and h each run on their value. If any of
                    // them returns true, or Q gives the r2.k_2.a marker, a fresh d2.a_2 is built
                    // and passed to n0.
                    boolean changed = composerImpl.f(color) | composerImpl.g(onClick) | composerImpl.h(enabled);
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == r2.k_2.a) {
                        remembered = new d2.a_2(color, onClick, enabled);
                        composerImpl.n0(remembered);
                    }
                    g3.r_2 result = k3.g_2.e(modifier, (xs.l) remembered);
                    composerImpl.q(false);
                    return result;
                }
            case 2:
                {
                    z2.c content = (z2.c) payload;
                    r2.l composer = (r2.l) arg2;
                    int changedFlags = (Integer) arg3;
                    // This three-argument body uses the mask 0x11 against 16, not the 3 against 2
                    // of two-argument bodies. Flags of 16 make shouldCompose false, while 0, 1 and
                    // 17 make it true.
                    boolean shouldCompose = (changedFlags & 0x11) != 16;
                    int skipBit = 1 & changedFlags;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(skipBit, shouldCompose)) {
                        content.invoke(composerImpl, Integer.valueOf(0));
                        j1.e_2.h(j1.k2.q(modifierCompanion, i0_2.e), composerImpl);
                        // Builds the ArrowDropDown vector once and caches it
                        t3.f_2 arrowIcon = o2.g_2.g;
                        // o2.g_2.g is a static field. The arrow path is built only by a call that
                        // finds it null, and later calls from any instance reuse that vector.
                        if (arrowIcon == null) {
                            t3.e_2 builder = new t3.e_2("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    224);
                            int defaultFillType = t3.g0_2.a;
                            s0_2 fill = new s0_2(n3.s_2.b);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new t3.n_2(7.0F, 10.0F));
                            list.add(new u_2(5.0F, 5.0F));
                            list.add(new u_2(5.0F, -5.0F));
                            list.add(j_2.c);
                            t3.e_2.d(builder, list, fill, 1.0F, 1.0F);
                            arrowIcon = builder.e();
                            o2.g_2.g = arrowIcon;
                        }
                        String description;
                        if (enabled) {
                            composerImpl.c0(1509384391);
                            description = o2.g_2.n(composerImpl, 2132017818);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(1509478662);
                            description = o2.g_2.n(composerImpl, 2132017822);
                            composerImpl.q(false);
                        }
                        // Passes 180 to k3.g_2.h when enabled and 0 otherwise. The content
                        // description likewise switches between two string resources chosen above.
                        a4_2.b(arrowIcon, description, k3.g_2.h(modifierCompanion, enabled ? 180.0F : 0.0F), 0L, composerImpl, 0, 8);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 3:
                {
                    o2_2 state = (o2_2) payload;
                    d4.v0 measureScope = (d4.v0) arg1;
                    // The child is measured with the constraints from arg3. The layout then takes
                    // exactly the placeable's width and height.
                    d4.l1_2 placeable = ((d4.s0_2) arg2).J(((c5.a_2) arg3).a);
                    int width = placeable.a;
                    int height = placeable.b;
                    f7_2 placement = new f7_2(state, enabled, placeable, 0);
                    return measureScope.v0(width, height, t_2.a, placement);
                }
            default:
                {
                    p2.q_2 pullState = (p2.q_2) payload;
                    j1.t_2 boxScope = (j1.t_2) arg1;
                    r2.l composer = (r2.l) arg2;
                    int changedFlags = (Integer) arg3;
                    // When bits 1 and 2 are both clear, they are set to 4 if g(boxScope) is true
                    // and to 2 otherwise. With 2 set, flags of 18 (2 plus 16) make shouldCompose
                    // false.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((r2.o_2) composer).g(boxScope) ? 4 : 2;
                    }
                    boolean shouldCompose = (changedFlags & 0x13) != 18 ? true : defaultCompose;
                    int skipBit = 1 & changedFlags;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(skipBit, shouldCompose)) {
                        p2.h_2 indicatorDefaults = p2.h_2.a;
                        g3.r_2 modifier = boxScope.a(modifierCompanion, g3.c.b);
                        indicatorDefaults.a(pullState, this.enabled, modifier, 0L, 0L, 0.0F, composerImpl, 1572864);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
        }
    }
}
