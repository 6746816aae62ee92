/*
 * Implements xs.q_2 with two behaviours on the held BillsFragment, picked by the mode given at
 * construction. Mode 0 takes a title, a message and a banner type and hands them to qt.a0_2.B
 * inside a ResumableBlock. Any other mode takes a scope, a composer and change flags. It drives
 * the r2.o_2 composer to build a node around AcmaTheme, which wraps BillsContentLambda2 in mode 2.
 * Both modes return is.z_2.a.
 */
package app.cost;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType;
import com.amazon.aws.console.mobile.ui.cost.BillsFragment;

import app.ui3.AnalyticsEvent;
import app.ui3.SeverityParser;

import app.ui4.ResumableBlock;

import app.ui.lambdas.t0_2;

import j1.u1_2;

public final class BillsContentLambda implements xs.q_2 {
    public final int mode;
    public final BillsFragment fragment;

    public BillsContentLambda(BillsFragment billsFragment, int i) {
        this.mode = i;
        this.fragment = billsFragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.mode) {
            case 0:
                {
                    String title = (String) first;
                    String message = (String) second;
                    KMPMessageBannerType bannerType = (KMPMessageBannerType) third;
                    SeverityParser parser = AnalyticsEvent.Companion;
                    String typeName = bannerType.toString();
                    parser.getClass();
                    // The banner type's toString() text is parsed into the AnalyticsEvent passed
                    // on with the title and message.
                    AnalyticsEvent severity = SeverityParser.parse(typeName);
                    qt.v_2 dispatcher = qt.v_2.a;
                    u4.s_2 context = new u4.s_2(dispatcher, 2);
                    BillsFragment billsFragment = this.fragment;
                    qt.a0_2.B(billsFragment, context, null,
                            new ResumableBlock(billsFragment, title, message, severity, null, 8), 2);
                    return is.z_2.a;
                }
            default:
                {
                    u1_2 scope = (u1_2) first;
                    r2.l composer = (r2.l) second;
                    int changed = (Integer) third;
                    // When bits 1 and 2 (mask 6) are both clear, the result of composer.g(scope)
                    // is folded into the flags: 4 if true, 2 if false. So changed = 0 becomes 4 or
                    // 2.
                    if ((changed & 6) == 0) {
                        changed |= ((r2.o_2) composer).g(scope) ? 4 : 2;
                    }
                    // Mask 0x13 keeps bits 0, 1 and 4. The result is 18 only when bits 1 and 4 are
                    // set and bit 0 is clear. So changed = 18 gives false, while 4 or 19 gives
                    // true.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int skipFlag = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(skipFlag, shouldCompose)) {
                        g3.r_2 modifier = j1.e_2.E(g3.o_2.b, scope);
                        t0_2 measurePolicy = j1.q_2.d(g3.c.a, false);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        g3.r_2 materializedModifier = g3.a_2.c(modifier, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // Fixed order: g0, then l(nodeFactory) when S is set or q0 otherwise. Then
                        // come the five r2.p_2 calls, then the themed content, and finally
                        // q(true).
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
                        BillsFragment billsFragment = this.fragment;
                        ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                                z2.d_2.d(-1455005106, new BillsContentLambda2(billsFragment, 2), composerImpl),
                                composerImpl, 384, 3);
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}
