/*
 * Packs thirty small two-argument lambda bodies into one class, with the constructor's index
 * choosing which body invoke runs. Most cases treat the first argument as a composer and the
 * second as an int of change bits, derive two flags from it and call T; when T returns true they
 * call content functions such as icons, text, spacers or nested layouts, otherwise they call W.
 * Cases 4 and 16 instead copy fields of a state object into an Object array, 10 and 11 read one
 * value out of their second argument, and 6 to 9 and 12 to 15 call one of four methods on a
 * d4.s0_2 with an int.
 */
package app.composable;

import app.ui.theme.Spacers;
import app.util.StringResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import icons.ExitIcon;
import icons.ReloadIcon;
import app.composable.a4_2;
import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.c7_2;
import app.composable.g1_2;
import app.composable.g3_2;
import app.composable.ga_2;
import app.composable.h1_2;
import app.composable.j9_2;
import app.composable.l6_2;
import app.composable.p8_2;
import app.composable.q8_2;
import app.composable.t_2;
import app.composable.u7_2;
import app.composable.w_2;
import app.composable.x2_2;

import java.util.Iterator;

public final class ScreenContentLambda implements xs.p_2 {
    /**
     * Fixed at construction; 0 to 28 pick the matching case and any other value runs the default
     * body, which behaves like cases 0, 1 and 27.
     */
    public final int index;

    public ScreenContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        // Shared by the cases below: emptyModifier starts each modifier chain and unit is what the
        // composer cases return.
        g3.o_2 emptyModifier = g3.o_2.b;
        is.z_2 unit = is.z_2.a;
        // Always false, so the ternaries ending in ? true : defaultFlag reduce to the plain
        // comparison used from case 17 to 22.
        boolean defaultFlag = false;
        switch (index) {
            case 0:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    // needsUpdate is false only when the low two bits of changed equal 2, and
                    // forced is bit 0: changed 6 gives 6 & 3 = 2, so false and 0, while changed 3
                    // gives true and 1; every composer case computes the same pair.
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    // Cases 0, 1, 27 and the default call no content function: they only call W
                    // when T returns false.
                    if (!composerImpl.T(forced, needsUpdate)) {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 1:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (!composerImpl.T(forced, needsUpdate)) {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 2:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        c7_2.a.a(composerImpl, 6);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 3:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        t_2.j(0.0F, 0, 7, 0L, null, composerImpl);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 4:
                {
                    // values saved for later restoration of the state
                    d3.b_2 saverScope = (d3.b_2) first;
                    // The five slots hold, in order, state.a(), the e field of the value held in
                    // state.e, both ends of the range state.a, and the a field of the value held
                    // in state.g; changing this order changes the layout of the result.
                    Object[] values = new Object[5];
                    x2_2 state = (x2_2) second;
                    values[0] = state.a();
                    values[1] = ((o2.u_2) state.e.getValue()).e;
                    dt.d_2 range = state.a;
                    values[2] = range.a;
                    values[3] = range.b;
                    values[4] = ((g3_2) state.g.getValue()).a;
                    return js.o_2.j(values);
                }
            case 5:
                {
                    r2.l composer = (r2.l) first;
                    ((Integer) second).getClass();
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    // Unlike the other composer cases this one calls neither T nor W and returns
                    // the result of w_2.b instead of unit, placed between c0 with a fixed key and
                    // q(false).
                    composerImpl.c0(-511854661);
                    w_2 holder = w_2.a;
                    j1.m1_2 result = w_2.b(composerImpl);
                    composerImpl.q(false);
                    return result;
                }
            case 6:
                // Cases 6 to 9 and 12 to 15 call the same four methods in a different order: 6 and
                // 14 call f0, 7 and 13 call F, 8 and 15 call b, 9 and 12 call v; unboxing a null
                // second argument throws NullPointerException.
                return ((d4.s0_2) first).f0((Integer) second);
            case 7:
                return ((d4.s0_2) first).F((Integer) second);
            case 8:
                return ((d4.s0_2) first).b((Integer) second);
            case 9:
                return ((d4.s0_2) first).v((Integer) second);
            case 10:
                {
                    d3.b_2 saverScope = (d3.b_2) first;
                    // Returns c() of the second argument as is.
                    return ((u7_2) second).c();
                }
            case 11:
                {
                    d3.b_2 saverScope = (d3.b_2) first;
                    // The cast to q8_2 throws ClassCastException if the value held in a.c has
                    // another type.
                    return (q8_2) ((p8_2) second).a.c.getValue();
                }
            case 12:
                return ((d4.s0_2) first).v((Integer) second);
            case 13:
                return ((d4.s0_2) first).F((Integer) second);
            case 14:
                return ((d4.s0_2) first).f0((Integer) second);
            case 15:
                return ((d4.s0_2) first).b((Integer) second);
            case 16:
                {
                    d3.b_2 saverScope = (d3.b_2) first;
                    Object[] values = new Object[3];
                    ga_2 state = (ga_2) second;
                    // Three slots in order: the int values of x and y, then the field a.
                    values[0] = state.x.getIntValue();
                    values[1] = state.y.getIntValue();
                    values[2] = state.a;
                    return js.o_2.j(values);
                }
            case 17:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        g3.r_2 fillModifier = j1.k2.d(emptyModifier, 1.0F);
                        d4.t0_2 measurePolicy = j1.q_2.d(g3.c.C, false);
                        int keyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        g3.r_2 materialized = g3.a_2.c(fillModifier, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // Node sequence shared with case 21 and its rows: g0, then l with the node
                        // factory when S is set or q0 when not, then the policy, local map, key
                        // hash, h key and materialized modifier go to r2.p_2 with the f4.g_2 keys
                        // f, e, g, h and d, then content, then q(true).
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                        // Every argument except the composer is a constant here.
                        l6_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 18:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        // The tint is the q field of the value k returns for h1_2.a, so it follows
                        // whatever k yields at this point in composition.
                        long tint = ((g1_2) composerImpl.k(h1_2.a)).q;
                        a4_2.b(ExitIcon.get(), StringResolver.resolve(composerImpl, 2132017346), null, tint, composerImpl, 0, 4);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 19:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        // Cases 19 and 20 differ only in the resource id; neither passes a color
                        // or style, unlike the texts in case 21.
                        j9_2.b(StringResolver.resolve(composerImpl, 2132018161), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 20:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        j9_2.b(StringResolver.resolve(composerImpl, 2132017670), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 21:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        // Built with the same node sequence as case 17, but the policy comes from
                        // j1.x_2.a with j1.k_2.c and g3.c.Y and the modifier is the empty one.
                        j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        g3.r_2 materialized = g3.a_2.c(emptyModifier, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                        String description = StringResolver.resolve(composerImpl, 2132018162);
                        q4.r0_2 bodyStyle = ((ab_2) composerImpl.k(bb_2.a)).k;
                        // Colored with field f of the value k returns for h1_2.a and styled with
                        // field k of the value for bb_2.a; each bullet row below repeats these two
                        // lookups.
                        j9_2.b(description, null, ((g1_2) composerImpl.k(h1_2.a)).f, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                composerImpl, 0, 0, 131066);
                        // Passes Spacers.spacing through j1.k2.h on the empty modifier to
                        // j1.e_2.h, the same gap placed after each bullet row.
                        j1.e_2.h(j1.k2.h(emptyModifier, Spacers.spacing), composerImpl);
                        // This c0 is matched by q(false) after the loop, the same c0 and q(false)
                        // bracketing as in case 5.
                        composerImpl.c0(1036129903);
                        // one bullet row per listed string resource
                        Iterator iterator = js.o_2.j(new Integer[]{2132018158, 2132018159, 2132018160}).iterator();
                        while (iterator.hasNext()) {
                            int bulletRes = ((Number) iterator.next()).intValue();
                            // Each row runs the node sequence with a policy from j1.d2_2.a using
                            // j1.k_2.a and g3.c.V, then shows a literal bullet and the resolved
                            // text with the same color and style.
                            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composerImpl, 0);
                            int rowKeyHash = Long.hashCode(composerImpl.T);
                            z2.h_2 rowLocalMap = composerImpl.m();
                            g3.r_2 rowMaterialized = g3.a_2.c(emptyModifier, composerImpl);
                            f4.h_2.c.getClass();
                            f4.f_2 rowNodeFactory = f4.g_2.b;
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(rowNodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
                            r2.p_2.B(rowLocalMap, composerImpl, f4.g_2.e);
                            r2.p_2.v(composerImpl, rowKeyHash, f4.g_2.g);
                            r2.p_2.y(composerImpl, f4.g_2.h);
                            r2.p_2.B(rowMaterialized, composerImpl, f4.g_2.d);
                            r2.p2_2 typographyLocal = bb_2.a;
                            q4.r0_2 bulletStyle = ((ab_2) composerImpl.k(typographyLocal)).k;
                            r2.p2_2 colorLocal = h1_2.a;
                            j9_2.b("\u2022 ", null, ((g1_2) composerImpl.k(colorLocal)).f, 0L, null, null, null, 0L, null, 0L, 0, false,
                                    0, 0, bulletStyle, composerImpl, 0, 0, 131066);
                            String bulletText = StringResolver.resolve(composerImpl, bulletRes);
                            q4.r0_2 textStyle = ((ab_2) composerImpl.k(typographyLocal)).k;
                            j9_2.b(bulletText, null, ((g1_2) composerImpl.k(colorLocal)).f, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    textStyle, composerImpl, 0, 0, 131066);
                            composerImpl.q(true);
                            j1.e_2.h(j1.k2.h(emptyModifier, Spacers.spacing), composerImpl);
                        }
                        // q(false) matches the c0 before the loop and q(true) ends the column
                        // sequence, closing them in reverse of the order they were started.
                        composerImpl.q(false);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 22:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        // rounded handle bar drawn with the material color scheme
                        j1.q_2.a(d1.p_2.f(j1.k2.h(j1.k2.u(j1.e_2.H(emptyModifier, 0.0F, Spacers.spacing, 1), Spacers.handleWidth), Spacers.handleHeight),
                                ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, r1.f_2.a(Spacers.radius)), composerImpl, 0);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 23:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        // Cases 23 and 28 run this same body with a literal description; cases 24
                        // and 25 likewise both show ReloadIcon.
                        e2.g1_2.b(ExitIcon.get(), "Exit screen", null, 0L, composerImpl, 48, 12);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 24:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        e2.g1_2.b(ReloadIcon.get(), "reload screen", null, 0L, composerImpl, 48, 12);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 25:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        e2.g1_2.b(ReloadIcon.get(), "reload screen", null, 0L, composerImpl, 48, 12);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 26:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        // Passes Spacers.padding through j1.e_2.F on the empty modifier to the
                        // same j1.e_2.h call used for gaps in case 21.
                        j1.e_2.h(j1.e_2.F(emptyModifier, Spacers.padding), composerImpl);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 27:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (!composerImpl.T(forced, needsUpdate)) {
                        composerImpl.W();
                    }
                    return unit;
                }
            case 28:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forced, needsUpdate)) {
                        e2.g1_2.b(ExitIcon.get(), "Exit screen", null, 0L, composerImpl, 48, 12);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            default:
                {
                    r2.l composer = (r2.l) first;
                    int changed = (Integer) second;
                    boolean needsUpdate = (changed & 3) != 2 ? true : defaultFlag;
                    int forced = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (!composerImpl.T(forced, needsUpdate)) {
                        composerImpl.W();
                    }
                    return unit;
                }
        }
    }
}
