/*
 * Renders one list item as a header whose layout is picked from the item's style string, read
 * through HeaderVariant.fromString with null treated as empty. Four variants share a
 * container-and-text path whose color, text style and padding change for Simple.
 * HeaderWithDropdown builds three nested layout nodes holding an optional subtitle and an optional
 * title button that calls the listener. Any other variant throws. The changed flags become $dirty
 * bits that gate the whole body, and afterwards a ComposableItemDispatchLambda holding the same
 * arguments is stored on the object that u() returns, when there is one.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.StringComposeLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComposableItemDispatchLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.HeaderContentLambda;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderVariant;

import app.actions2.TaggedLambda;
import app.list.ListItem;
import miroza.ext.ChartEventListener;
import app.ui.colors.ColorResources;
import app.ui.theme.Spacers;

import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

import j1.d2_2;
import j1.f2;
import j1.k2;
import j1.y1_2;

import r2.j1_2;

public abstract class HeaderContent {
    public static final void renderHeader(ListItem item, ChartEventListener listener, r2.l composer, int changed) {
        ListItem p = item;
        ChartEventListener chartEventListener = listener;
        int $dirty = changed;
        r2.o_2 composer2 = (r2.o_2) composer;
        composer2.e0(1193981078);
        // When the item's two flag bits (mask 6) are clear, 4 or 2 is recorded from a check on p,
        // made with g unless flag 8 is set.
        if (($dirty & 6) == 0) {
            $dirty |= (($dirty & 8) == 0 ? composer2.g(p) : composer2.i(p)) ? 4 : 2;
        }
        // The listener follows the same scheme in mask 48, recording 32 or 16.
        if (($dirty & 48) == 0) {
            $dirty |= composer2.i(chartEventListener) ? 32 : 16;
        }
        final int $dirty2 = $dirty;
        // Mask 19 covers flag 1 and the low results 2 and 16, and it equals 18 only when both
        // checks gave their low result and flag 1 is clear. For example, changed = 0 with both
        // checks false gives 2 | 16 = 18, which makes the second argument false.
        if (composer2.T($dirty2 & 1, ($dirty2 & 19) != 18)) {
            String style = p.getStyle();
            HeaderVariant variant = HeaderVariant.Companion.fromString(style != null ? style : "");
            switch (variant) {
                case Header:
                case HeaderWithBackground:
                case Simple:
                case Undefined: {
                    composer2.c0(-1025310293);
                    long containerColor;
                    // Only when d1.p_2.t returns true do the non-Simple variants take their color
                    // from the resource; otherwise all four use the same b() color.
                    if (d1.p_2.t(composer2)) {
                        composer2.c0(-1025415290);
                        if (variant == HeaderVariant.Simple) {
                            composer2.c0(659661632);
                            containerColor = ((e2.b0_2) composer2.k(e2.c0.a)).b();
                            composer2.q(false);
                        } else {
                            composer2.c0(659663322);
                            containerColor = ColorResources.color(composer2, 2131100701);
                            composer2.q(false);
                        }
                        composer2.q(false);
                    } else {
                        composer2.c0(-1025217107);
                        containerColor = ((e2.b0_2) composer2.k(e2.c0.a)).b();
                        composer2.q(false);
                    }
                    q4.r0_2 textStyle;
                    if (variant == HeaderVariant.Simple) {
                        composer2.c0(-1025087186);
                        textStyle = ((w4_2) composer2.k(x4_2.b)).i;
                        composer2.q(false);
                    } else {
                        composer2.c0(-1025019823);
                        textStyle = ((w4_2) composer2.k(x4_2.b)).a;
                        composer2.q(false);
                    }
                    // Simple gets no padding and the other three variants get 16.
                    float padding = variant == HeaderVariant.Simple ? Spacers.Dp0 : Spacers.Dp16;
                    e2.e0_2.h(null, null, containerColor, 0L, 0.0f, z2.d_2.d(-1620978253, new HeaderContentLambda(padding, p, textStyle, chartEventListener, 1), composer2), composer2, 1572864, 59);
                    composer2.q(false);
                    break;
                }
                case HeaderWithDropdown: {
                    composer2.c0(-1028561263);
                    g3.o_2 baseModifier = g3.o_2.b;
                    long backgroundColor = ((e2.b0_2) composer2.k(e2.c0.a)).b();
                    g3.r_2 boxModifier = k2.f(d1.p_2.f(baseModifier, backgroundColor, n3.y_2.b), 1.0f);
                    d4.t0_2 measurePolicy = j1.q_2.d(g3.c.a, false);
                    int hash1 = Long.hashCode(composer2.T);
                    z2.h_2 slot = composer2.m();
                    g3.r_2 op = g3.a_2.c(boxModifier, composer2);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory = f4.g_2.b;
                    // Each node here is opened the same way: g0, then l(nodeFactory) when S is set
                    // or q0 otherwise, and then calls that pass the measure policy, slot, hash and
                    // modifier together with f4.g_2 fields.
                    composer2.g0();
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.q0();
                    }
                    r2.p_2.B(measurePolicy, composer2, f4.g_2.f);
                    r2.p_2.B(slot, composer2, f4.g_2.e);
                    r2.p_2.v(composer2, Integer.valueOf(hash1), f4.g_2.g);
                    r2.p_2.y(composer2, f4.g_2.h);
                    r2.p_2.B(op, composer2, f4.g_2.d);
                    // j1.e_2.I receives Dp16 for three sides and Dp0 for the fourth.
                    g3.r_2 columnModifier = j1.e_2.I(baseModifier, Spacers.Dp16, Spacers.Dp16, Spacers.Dp16, Spacers.Dp0);
                    j1.y_2 measurePolicy2 = j1.x_2.a(j1.k_2.c, g3.c.Y, composer2, 0);
                    int hash2 = Long.hashCode(composer2.T);
                    z2.h_2 slot2 = composer2.m();
                    g3.r_2 op2 = g3.a_2.c(columnModifier, composer2);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.q0();
                    }
                    r2.p_2.B(measurePolicy2, composer2, f4.g_2.f);
                    r2.p_2.B(slot2, composer2, f4.g_2.e);
                    d1.w_2.x(hash2, composer2, f4.g_2.g, composer2, f4.g_2.h);
                    r2.p_2.B(op2, composer2, f4.g_2.d);
                    String subtitle = p.getSubtitle();
                    // A null subtitle still opens and closes its own c0 group, with a key
                    // different from the non-null case, so the two paths differ by key rather than
                    // by count.
                    if (subtitle == null) {
                        composer2.c0(-1004126533);
                        composer2.q(false);
                    } else {
                        composer2.c0(-1004126532);
                        q4.r0_2 subtitleStyle = ((w4_2) composer2.k(x4_2.b)).a;
                        v4_2.b(subtitle, k2.f(baseModifier, 1.0f), 0L, 0L, null, null, 0L, new b5.k_2(3), 0L, 2, false, 1, 0, subtitleStyle, composer2, 48, 3120, 54780);
                        composer2.q(false);
                    }
                    f2 measurePolicy3 = d2_2.a(j1.k_2.a, g3.c.V, composer2, 0);
                    int hash3 = Long.hashCode(composer2.T);
                    z2.h_2 slot3 = composer2.m();
                    g3.r_2 op3 = g3.a_2.c(baseModifier, composer2);
                    composer2.g0();
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.q0();
                    }
                    r2.p_2.B(measurePolicy3, composer2, f4.g_2.f);
                    r2.p_2.B(slot3, composer2, f4.g_2.e);
                    d1.w_2.x(hash3, composer2, f4.g_2.g, composer2, f4.g_2.h);
                    r2.p_2.B(op3, composer2, f4.g_2.d);
                    String title = p.getTitle();
                    if (title == null) {
                        composer2.c0(1681698741);
                        composer2.q(false);
                    } else {
                        composer2.c0(1681698742);
                        boolean enabled = p.isEnabled();
                        y1_2 buttonShape = e2.w_2.a;
                        e2.i0_2 colors = e2.w_2.a(((e2.b0_2) composer2.k(e2.c0.a)).b(), 0L, 0L, 0L, composer2, 0, 14);
                        float inset = Spacers.Dp0;
                        y1_2 buttonShape2 = new y1_2(inset, inset, inset, inset);
                        e2.m0 buttonElevation = e2.w_2.b(28086, composer2, 0);
                        // The non-short-circuit | means composer2.i(listener) is called every
                        // time. The item part is true when its recorded bits equal 4, or when flag
                        // 8 is set and i(p) returns true.
                        boolean hash4 = composer2.i(chartEventListener) | (($dirty2 & 14) == 4 || ($dirty2 & 8) != 0 && composer2.i(p));
                        Object rememberedValue = composer2.Q();
                        // The TaggedLambda is rebuilt and stored with n0 only when hash4 is true
                        // or Q() returns r2.k_2.a; otherwise the stored instance is reused as the
                        // click callback.
                        if (hash4 || rememberedValue == r2.k_2.a) {
                            rememberedValue = new TaggedLambda(18, chartEventListener, p);
                            composer2.n0(rememberedValue);
                        }
                        e2.e0_2.a((xs.a_2) rememberedValue, null, enabled, buttonElevation, null, null, colors, buttonShape2, z2.d_2.d(-190614144, new StringComposeLambda(title, 2), composer2), composer2, 905969664, 106);
                        composer2.q(false);
                    }
                    // The three q(true) calls match the three nodes opened with g0 above, and
                    // q(false) closes this branch's c0 group.
                    composer2.q(true);
                    composer2.q(true);
                    composer2.q(true);
                    composer2.q(false);
                    break;
                }
                default:
                    // Variants outside the two handled groups throw whatever d1.w_2.t returns.
                    throw d1.w_2.t(composer2, 659559438, false);
            }
        } else {
            composer2.W();
        }
        j1_2 u = composer2.u();
        if (u != null) {
            // This receives the original changed value, not $dirty.
            u.d = new ComposableItemDispatchLambda(p, chartEventListener, changed, 4);
        }
    }
}
