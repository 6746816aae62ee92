/*
 * Draws a divider in one of three styles, or delegates to SeparatorUIKt.separatorContent for
 * variant 0. The inline path passes the low bit and a changed test to composerImpl.T and draws
 * only when T returns true; otherwise it calls W. When drawing, it switches on the DividerStyle
 * ordinal and opens a group with a distinct key for each style. Ordinal 2 builds a full-width row
 * with a weighted coloured bar, ordinal 1 draws one full-width bar, ordinal 0 calls lb.g_2.b, and
 * any other ordinal throws.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.ui.components.b0_2;

public final class SeparatorLambda implements xs.p_2 {
    /**
     * 0 delegates to SeparatorUIKt.separatorContent, while any other value draws the separator
     * inline here.
     */
    public final int variant;
    public final com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle separatorType;
    public final long color;

    public SeparatorLambda(com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle separatorType, long color,
            int variant) {
        this.variant = variant;
        this.separatorType = separatorType;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentVariant = this.variant;
        r2.l composer = (r2.l) composerArg;
        int intValue = (Integer) changedArg;
        switch (currentVariant) {
            case 0:
                return SeparatorUIKt.separatorContent(this.separatorType, color, composer, intValue);
            default:
                {
                    // changed is false only when the two low bits equal exactly 2. For example, 2
                    // or 6 give false, while 0, 1 or 3 give true.
                    boolean changed = (intValue & 3) != 2;
                    // Keeps only bit 0, so 3 yields 1 and 2 yields 0.
                    int forceFlag = intValue & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, changed)) {
                        int ordinal = this.separatorType.ordinal();
                        // The same shape and base modifier serve all three styles.
                        n3.m0 shape = n3.y_2.b;
                        g3.o_2 baseModifier = g3.o_2.b;
                        switch (ordinal) {
                            case 2:
                                {
                                    // Each style opens its group with c0 and a distinct key, and
                                    // each ends with q(false) before break.
                                    composerImpl.c0(2105182762);
                                    g3.r_2 fullWidth = j1.k2.f(baseModifier, 1.0F);
                                    // The row and the inner bar both use height lb.g_2.a.
                                    float height = lb.g_2.a;
                                    g3.r_2 rowModifier = d1.p_2.f(j1.k2.h(fullWidth, height),
                                            ((b0_2) composerImpl.k(e2.c0.a)).b(), shape);
                                    j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composerImpl, 0);
                                    // Long.hashCode folds the composer's long T into an int by
                                    // XOR-ing its upper and lower 32 bits.
                                    int compositeKey = Long.hashCode(composerImpl.T);
                                    z2.h_2 localMap = composerImpl.m();
                                    g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
                                    f4.h_2.c.getClass();
                                    f4.f_2 factory = f4.g_2.b;
                                    composerImpl.g0();
                                    // When S is set the factory goes to l; otherwise q0 runs. Both
                                    // come after g0 and before the setter calls below.
                                    if (composerImpl.S) {
                                        composerImpl.l(factory);
                                    } else {
                                        composerImpl.q0();
                                    }
                                    // These calls hand the row policy, local map, composite key
                                    // and materialized modifier to the composer, each paired with
                                    // its own f4.g_2 field, with y and f4.g_2.h in between.
                                    r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
                                    r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                                    r2.p_2.v(composerImpl, compositeKey, f4.g_2.g);
                                    r2.p_2.y(composerImpl, f4.g_2.h);
                                    r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                                    // An element sized by lb.g_2.i through j1.k2.u comes before
                                    // the bar.
                                    j1.e_2.h(j1.k2.u(baseModifier, lb.g_2.i), composerImpl);
                                    // With the weight fixed at 1.0 this test is false; a weight of
                                    // zero or less would reach k1.a_2.a with the message shown.
                                    if (!(1.0F > 0.0)) {
                                        k1.a_2.a("invalid weight; must be greater than zero");
                                    }
                                    // The bar takes weight 1.0 with true in j1.k1_2, height
                                    // lb.g_2.a and the captured color.
                                    j1.q_2.a(d1.p_2.f(j1.k2.h(new j1.k1_2(1.0F, true), height), color, shape),
                                            composerImpl, 0);
                                    // q(true) comes before the q(false) that every style uses to
                                    // end its group.
                                    composerImpl.q(true);
                                    composerImpl.q(false);
                                    break;
                                }
                            case 1:
                                composerImpl.c0(2105783232);
                                // Ordinal 1 uses n3.s_2.g instead of the captured color, and
                                // passes 6 as the last argument where ordinal 2 passes 0.
                                j1.q_2.a(d1.p_2.f(j1.k2.h(j1.k2.f(baseModifier, 1.0F), lb.g_2.a), n3.s_2.g, shape),
                                        composerImpl, 6);
                                composerImpl.q(false);
                                break;
                            case 0:
                                composerImpl.c0(2106050235);
                                // Ordinal 0 passes null, 0.0, 0 and 3 to lb.g_2.b and uses neither
                                // the captured color nor the shape.
                                lb.g_2.b(null, 0.0F, composerImpl, 0, 3);
                                composerImpl.q(false);
                                break;
                            default:
                                // An ordinal above 2 throws the exception built by d1.w_2.t, so a
                                // new DividerStyle constant needs a branch here.
                                throw d1.w_2.t(composerImpl, -1317565781, false);
                        }
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}
