/*
 * Supplies two composable bodies for the cost explorer fragment, chosen by kind. Each branch
 * unboxes the composer and the int flags and asks the composer's T whether to emit. If T returns
 * true, the branch emits; otherwise it calls W. Kind 0 emits a call that carries chartLambda and a
 * LambdaDispatcher bound to the fragment. Any other kind wraps a DashboardLambda around a
 * remembered BillsScreenHost inside ColorSchemeKt.Theme.
 */
package app.cost;

import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import app.actions.LambdaDispatcher;
import bills.BillsScreenHost;
import app.dashboard.compose.DashboardLambda;
import screens.ScaffoldContent;
import app.util.ColorSchemeKt;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

import is.Unit;

public final class CostExplorerPageLambda implements Function2 {
    public final int kind;
    public final CostExplorerV2Fragment fragment;

    public CostExplorerPageLambda(CostExplorerV2Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)o1;
                int i1 = ((Integer)o2).intValue();
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                // needsUpdate is false only when the low two bits equal 2. Flags 2 give false,
                // while 0, 1 and 3 give true. Bit 0 goes to T separately.
                boolean needsUpdate = (i1 & 3) != 2;
                if(((ComposerImpl)composer).T(i1 & 1, needsUpdate)) {
                    LambdaDispatcher lambdaDispatcher =
                            new LambdaDispatcher(19, this.fragment);
                    Unit finalUnit = Unit.INSTANCE;
                    // LambdaDispatcher variant 19 is wrapped by z2.d_2.d with a fixed key and the
                    // composer, and passed as the content argument after the composer-provided
                    // value from e2.c0.a.
                    e2.n2_2.a(null, null, null, CostExplorerComposablesKt.chartLambda, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, ((e2.b0_2)((ComposerImpl)composer).k(e2.c0.a)).f(), 0L, z2.d_2.d(-1157799546, lambdaDispatcher, (ComposerImpl)composer), (ComposerImpl)composer, 3072, 98295);

                    return finalUnit;
                }

                ((ComposerImpl)composer).W();

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)o1;
                int i1 = ((Integer)o2).intValue();
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                boolean needsUpdate = (i1 & 3) != 2;
                if(((ComposerImpl)composer).T(i1 & 1, needsUpdate)) {
                    // The host comes from ScaffoldContent.rememberHost on this composer. It is
                    // given to DashboardLambda variant 10 together with the fragment.
                    BillsScreenHost billsScreenHost = ScaffoldContent.rememberHost(((ComposerImpl)composer));
                    DashboardLambda dashboardLambda = new DashboardLambda(10, billsScreenHost, this.fragment);
                    Unit finalUnit1 = Unit.INSTANCE;
                    // Theme receives false and the wrapped dashboard lambda, and the composer with
                    // 48 as its trailing flags.
                    ColorSchemeKt.Theme(false, z2.d_2.d(1772091195, dashboardLambda, (ComposerImpl)composer), ((ComposerImpl)composer), 48);

                    return finalUnit1;
                }

                ((ComposerImpl)composer).W();

                return Unit.INSTANCE;
            }
        }
    }
}
