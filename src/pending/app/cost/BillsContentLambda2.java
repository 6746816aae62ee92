/*
 * Builds the Compose content for the bills screen, with one of three bodies chosen by the kind
 * given to the constructor. Every body casts its arguments to a composer and an int of change
 * flags, and returns Unit. Kind 0 reads the billing view model's refreshing value, copies it into
 * a remembered host, and renders AppTheme around a ScreenContentLambda. Kind 1 passes the header
 * content, a colour from the current colour scheme and a nested BillsContentLambda to another
 * composable. Any other kind creates two OpenUrlLambda callbacks, keeps them in the composer, and
 * hands them to BillsPageBody with the view model and the fragment's back callback.
 */
package app.cost;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.ui.cost.BillsFragment;

import androidx.compose.runtime.SnapshotStateKt;

import composable.ComposableLambdaKt;

import functions.Function1;
import functions.Function2;

import host.BillsScreenHost;

import app.util.ColorScheme;
import app.util.ColorSchemeKt;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.State;

import screens.ScreenContentLambda;

import stdlib.Unit;

import util.AppThemeKt;

import widgets.ScaffoldContent;

public final class BillsContentLambda2 implements Function2 {
    /**
     * Chooses the branch of invoke: 0 and 1 have their own bodies, and every other value runs the
     * default body that builds BillsPageBody.
     */
    public final int kind;
    /**
     * Source of the billing view model, the main view model used by the URL callbacks, and the
     * back callback.
     */
    public final BillsFragment fragment;

    public BillsContentLambda2(BillsFragment billsFragment, int i) {
        this.kind = i;
        this.fragment = billsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // shouldRun is false only when the two lowest bits are exactly binary 10:
                    // changed 2 gives false, while 0, 1 and 3 give true. flags keeps bit 0 on its
                    // own, and both are passed on together.
                    boolean shouldRun = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Compose the body only when the group is not being skipped
                    if (composerImpl.T(flags, shouldRun)) {
                        BillsFragment billsFragment = this.fragment;
                        // The refreshing value is taken from the billing view model and wrapped
                        // for this composer, and its current value is read right below as a
                        // Boolean.
                        State refreshing = SnapshotStateKt.b(((BillingAndCostManagementViewModel) billsFragment.billingViewModel.getValue())
                                .isRefreshing(), composerImpl);
                        BillsScreenHost host = ScaffoldContent.rememberHost(composerImpl);
                        Boolean bool = (Boolean) refreshing.getValue();
                        // A null refreshing value throws NullPointerException here, before
                        // anything is written into the host.
                        bool.getClass();
                        // The refreshing flag is copied into the host on every pass, so the host
                        // always holds the value read in this pass.
                        host.refreshingState.setValue(bool);
                        // The host and the fragment are handed to the themed content, so the
                        // screen drawn inside AppTheme gets both the refreshing flag and the
                        // fragment.
                        AppThemeKt.AppTheme(false, ComposableLambdaKt.d(-815821937, new ScreenContentLambda(9, host, billsFragment), composerImpl), composerImpl, 48);
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.T(flags, shouldRun)) {
                        // The only arguments set are the header content, a colour from the colour
                        // scheme read through the composer, and a BillsContentLambda of kind 1 for
                        // the same fragment. All the other arguments are left as null, 0, false or
                        // 0L.
                        e2.n2_2.a(null, null, null, CostExplorerComposablesKt.headerContent, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                                ((ColorScheme) composerImpl2.k(ColorSchemeKt.a)).b(), 0L,
                                ComposableLambdaKt.d(10125978, new BillsContentLambda(this.fragment, 1), composerImpl2), composerImpl2, 3072,
                                98295);
                    } else {
                        composerImpl2.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer3 = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.T(flags, shouldRun)) {
                        BillsFragment billsFragment = this.fragment;
                        BillingAndCostManagementViewModel billingAndCostManagementViewModel = (BillingAndCostManagementViewModel) billsFragment.billingViewModel.getValue();
                        boolean i2 = composerImpl3.i(billsFragment);
                        Object Q = composerImpl3.Q();
                        // When Q equals this sentinel, or when i2 is true, a new callback is built
                        // and passed to n0. Otherwise the object already returned by Q is used
                        // again.
                        r2.e_2 composerEmpty = r2.k_2.a;
                        // Reuse the remembered callbacks unless the fragment changed
                        if (i2 || Q == composerEmpty) {
                            // Kind 0 opens the link in an external browser.
                            Q = new OpenUrlLambda(billsFragment, 0);
                            composerImpl3.n0(Q);
                        }
                        Function1 function1 = (Function1) Q;
                        boolean i3 = composerImpl3.i(billsFragment);
                        Object Q2 = composerImpl3.Q();
                        // The second slot is checked the same way, so each callback is kept apart
                        // from the other.
                        if (i3 || Q2 == composerEmpty) {
                            // Kind 1 sends the link to the main view model's browser events with
                            // an internal browser type.
                            Q2 = new OpenUrlLambda(billsFragment, 1);
                            composerImpl3.n0(Q2);
                        }
                        // The external-browser callback goes first and the internal one second, so
                        // swapping them changes where each kind of link opens.
                        BillsPageScreenKt.BillsPageBody(billingAndCostManagementViewModel, function1, (Function1) Q2, null, false, billsFragment.backCallback, composerImpl3,
                                BillingAndCostManagementViewModel.$stable, 24);
                    } else {
                        composerImpl3.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
