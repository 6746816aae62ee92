/*
 * Lays out a row of a string, a spacer and an image as content that receives a row scope. In both
 * modes the constructor's seed is passed to v4_2.b next to the string. Mode 0 places the image
 * directly in the row, while other modes place a different image inside a nested box. Each layout
 * node is opened with g0, created with l or reused with q0, given its measure policy, locals, key
 * hash and modifier in a fixed order, and closed with q(true), so the opens and closes must stay
 * paired.
 */
package app.ui.components2;

import app.ui.theme.Spacers;
import app.ui.components.v4_2;
import app.util.h1_2;
import j1.d2_2;
import j1.f2;
import j1.g2;
import j1.k1_2;
import j1.k2;

public final class IconTextLambda implements xs.q_2 {
    public final int mode;
    /**
     * Passed unchanged to v4_2.b as its third argument in both modes.
     */
    public final long seed;

    public IconTextLambda(long seed, int mode) {
        this.mode = mode;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0: {
                g2 rowScope = (g2) scopeArg;
                r2.l composer = (r2.l) composerArg;
                int changedFlags = (Integer) flagsArg;
                // getClass only dereferences the row scope, so a null scope throws
                // NullPointerException before any layout work.
                rowScope.getClass();
                // This skip test masks bits 0 and 4 (0x11). Flags 16 give shouldCompose false,
                // while 17 or 0 give true; bit 0 alone becomes forceFlag.
                boolean shouldCompose = (changedFlags & 0x11) != 16;
                int forceFlag = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    g3.o_2 modifierCompanion = g3.o_2.b;
                    g3.r_2 rowModifier = k2.f(modifierCompanion, 1.0F);
                    f2 measurePolicy = d2_2.a(j1.k_2.g, g3.c.W, composerImpl, 54);
                    // The key hash is read from composerImpl.T before the node is opened and is
                    // written into the node later through r2.p_2.v.
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 compositionLocals = composerImpl.m();
                    g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory = f4.g_2.b;
                    // g0 must come before the create-or-reuse branch. When S is true a new node is
                    // made from nodeFactory with l; otherwise q0 is called.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    // The row's setters run in a fixed order: measure policy, composition locals,
                    // key hash, y with f4.g_2.h, then the materialized modifier.
                    r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                    r2.p_2.B(compositionLocals, composerImpl, f4.g_2.e);
                    r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
                    r2.p_2.y(composerImpl, f4.g_2.h);
                    r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                    String stringResource = h1_2.b(composerImpl, 2132017719);
                    // Weight check of the inlined weight modifier; the weight is a constant 1.
                    if (!(1.0F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The string from h1_2.b is passed with a k1_2 built from the constant weight
                    // and with the seed. The other arguments are fixed values.
                    v4_2.b(stringResource, new k1_2(1.0F, true), this.seed, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                            0, 0, 131064);
                    j1.e_2.h(k2.u(modifierCompanion, Spacers.Dp16), composerImpl);
                    d1.p_2.c(fm.f1_2.b(2131231054, composerImpl, 0), null, k2.q(modifierCompanion, 28), null, null, 0.0F, null, composerImpl, 440, 120);
                    // Closes the row opened by the g0 above; in this branch one g0 is paired with
                    // one q(true).
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
            default: {
                g2 rowScope = (g2) scopeArg;
                r2.l composer = (r2.l) composerArg;
                int changedFlags = (Integer) flagsArg;
                rowScope.getClass();
                boolean shouldCompose = (changedFlags & 0x11) != 16;
                int forceFlag = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    g3.o_2 modifierCompanion = g3.o_2.b;
                    g3.r_2 rowModifier = k2.f(modifierCompanion, 1.0F);
                    f2 measurePolicy = d2_2.a(j1.k_2.g, g3.c.W, composerImpl, 54);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 compositionLocals = composerImpl.m();
                    g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory = f4.g_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    // The setters are held in locals because the nested box below reuses the same
                    // five after its own g0.
                    f4.e_2 setMeasurePolicy = f4.g_2.f;
                    r2.p_2.B(measurePolicy, composerImpl, setMeasurePolicy);
                    f4.e_2 setDensity = f4.g_2.e;
                    r2.p_2.B(compositionLocals, composerImpl, setDensity);
                    Integer boxedKeyHash = compositeKeyHash;
                    f4.e_2 setCompositeKeyHash = f4.g_2.g;
                    r2.p_2.v(composerImpl, boxedKeyHash, setCompositeKeyHash);
                    f4.d_2 setModifier = f4.g_2.h;
                    r2.p_2.y(composerImpl, setModifier);
                    f4.e_2 setLayoutDirection = f4.g_2.d;
                    r2.p_2.B(materialized, composerImpl, setLayoutDirection);
                    String stringResource2 = h1_2.b(composerImpl, 2132017354);
                    // Weight check of the inlined weight modifier; the weight is a constant 1.
                    if (!(1.0F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    v4_2.b(stringResource2, new k1_2(1.0F, true), this.seed, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                            0, 0, 131064);
                    j1.e_2.h(k2.u(modifierCompanion, Spacers.Dp16), composerImpl);
                    // The box gathers its own modifier, measure policy, key hash and locals before
                    // its g0, just as the row did.
                    g3.r_2 boxModifier = j1.e_2.C(k2.q(modifierCompanion, 36), Spacers.Dp4, 0.0F, 2);
                    d4.t0_2 boxMeasurePolicy = j1.q_2.d(g3.c.C, false);
                    int boxKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 boxLocals = composerImpl.m();
                    g3.r_2 boxMaterialized = g3.a_2.c(boxModifier, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(boxMeasurePolicy, composerImpl, setMeasurePolicy);
                    r2.p_2.B(boxLocals, composerImpl, setDensity);
                    // d1.w_2.x receives the box key hash along with both the key-hash setter and
                    // the f4.g_2.h setter, where the row used v and y separately.
                    d1.w_2.x(boxKeyHash, composerImpl, setCompositeKeyHash, composerImpl, setModifier);
                    r2.p_2.B(boxMaterialized, composerImpl, setLayoutDirection);
                    d1.p_2.c(fm.f1_2.b(2131230957, composerImpl, 0), null, k2.q(modifierCompanion, 34), null, null, 0.0F, null, composerImpl, 440, 120);
                    // Two closes pair with the two g0 calls in reverse order: the first ends the
                    // box, the second the row.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
        }
    }
}
