/*
 * Bundles seven two-argument composable bodies, each capturing one object and one boolean, and
 * picks the body by kind. Kinds 0 and 1 forward the composer and the boxed int as given. Kinds 2
 * to 5 check only that the int is present and pass a fixed value built by r2.p_2.D instead. The
 * default kind lays out a cost explorer column from a captured fragment: it reads the view model
 * through the fragment's delegate and keeps four click handlers in the composer, building a new
 * one only when the checks on the fragment call for it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import androidx.lifecycle.p1_2;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostSummarySectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import app.actions2.u1_2;

import app.util.ThemeWrapperKt;
import app.util.id;

import app.ui.components2.ComponentUiKt;

import app.cost.CostExplorerActionLambda;
import app.cost.CostExplorerCompanion;
import app.cost.CostExplorerHandler;

public final class BillsPageLambda implements xs.Function2 {
    public final int kind;
    public final Object captured;
    public final boolean flag;

    /**
     * Always builds kind 0, the payer dropdown label, with the string kept as captured.
     */
    public BillsPageLambda(boolean flag, String captured) {
        kind = 0;
        this.flag = flag;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        // Returned by kinds 2 to 5 and by the default, whose callees' results are not passed back.
        is.Unit unit = is.Unit.a;
        boolean flag = this.flag;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                return BillsPageScreenKt.payerDropdownLabel(flag, (String) captured, (r2.Composer) o1, (Integer) o2);
            case 1:
                return ResourcesScreenKt.resourceCardContent((Resource) captured, flag, (r2.Composer) o1, (Integer) o2);
            case 2:
                {
                    g3.Modifier modifier = (g3.Modifier) captured;
                    r2.Composer composer = (r2.Composer) o1;
                    ((Integer) o2).getClass();
                    // The cast and getClass above still throw on a null second argument, but its
                    // value is otherwise ignored, and the callee gets r2.p_2.D(1) in its place.
                    ComponentUiKt.componentContent(modifier, flag, composer, r2.p_2.D(1));
                    return unit;
                }
            case 3:
                {
                    z2.ComposableLambdaImpl content = (z2.ComposableLambdaImpl) captured;
                    r2.Composer composer = (r2.Composer) o1;
                    ((Integer) o2).getClass();
                    // Same pattern as kind 2, but the constant given to r2.p_2.D here is 49, not
                    // the 1 used by kinds 2, 4 and 5.
                    ThemeWrapperKt.wrap(flag, content, composer, r2.p_2.D(49));
                    return unit;
                }
            case 4:
                {
                    xs.Function2 content = (xs.Function2) captured;
                    r2.Composer composer = (r2.Composer) o1;
                    ((Integer) o2).getClass();
                    id.content(flag, content, composer, r2.p_2.D(1));
                    return unit;
                }
            case 5:
                {
                    u1_2 value = (u1_2) captured;
                    r2.Composer composer = (r2.Composer) o1;
                    ((Integer) o2).getClass();
                    s1.w_2.k(value, flag, composer, r2.p_2.D(1));
                    return unit;
                }
            default:
                {
                    CostExplorerV2Fragment fragment = (CostExplorerV2Fragment) captured;
                    // Read through getValue once for each of the three sections below, so each
                    // section receives whatever the delegate yields at that point.
                    p1_2 viewModelLazy = fragment.costExplorerViewModelDelegate;
                    // The composer is always o1, whatever o2 holds.
                    r2.Composer composer = (r2.Composer) o1;
                    int changed = (Integer) o2;
                    CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                    // The body runs unless the low two bits of changed equal 2. For example,
                    // changed 2 (binary 10) gives shouldRun false, while 0, 1 and 3 give true. The
                    // lowest bit, forceBit, goes to T together with shouldRun, and the body runs
                    // only when T returns true.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
                    if (composerImpl.T(forceBit, shouldRun)) {
                        j1.s0_2 topArrangement = j1.k_2.a;
                        // The measure policy is built from the theme's column spacing. It is the
                        // first of five values written into the node below, after the node has
                        // been created or entered.
                        j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.h(app.ui.theme.Spacers.columnSpacing), g3.c.Y, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        g3.Modifier modifier = g3.a_2.c(g3.o_2.b, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // When S is set, a node is made from nodeFactory with l; otherwise q0 is
                        // called. This must come before the B, v and y writes that follow, and it
                        // pairs with the q(true) call at the end of the body.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, hashCode, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        r2.p_2.B(modifier, composerImpl, f4.g_2.d);
                        // First of three view model reads. The same stable constant is passed as
                        // the last int to all three section calls.
                        CostExplorerViewModel summaryViewModel = (CostExplorerViewModel) viewModelLazy.getValue();
                        int stable = CostExplorerViewModel.$stable;
                        CostSummarySectionKt.CostSummarySection(summaryViewModel, composerImpl, stable);
                        CostExplorerViewModel linksViewModel = (CostExplorerViewModel) viewModelLazy.getValue();
                        // A new handler is built and passed to n0 only when i(fragment) returns
                        // true or when Q yields r2.k_2.a; otherwise the object Q returned is
                        // reused. The same three steps repeat for the action, first and second
                        // handlers, each built with its own kind number.
                        boolean linksChanged = composerImpl.i(fragment);
                        Object linkHandler = composerImpl.Q();
                        r2.e_2 empty = r2.k_2.a;
                        if (linksChanged || linkHandler == empty) {
                            linkHandler = new CostExplorerHandler(fragment, 4);
                            composerImpl.n0(linkHandler);
                        }
                        CostExplorerBodyKt.CostManagementLinksSection(linksViewModel, (xs.Function1) linkHandler, composerImpl, stable);
                        CostExplorerViewModel chartViewModel = (CostExplorerViewModel) viewModelLazy.getValue();
                        boolean actionChanged = composerImpl.i(fragment);
                        Object actionHandler = composerImpl.Q();
                        if (actionChanged || actionHandler == empty) {
                            actionHandler = new CostExplorerActionLambda(fragment, 2);
                            composerImpl.n0(actionHandler);
                        }
                        xs.Function0 onAction = (xs.Function0) actionHandler;
                        boolean firstChanged = composerImpl.i(fragment);
                        Object firstHandler = composerImpl.Q();
                        if (firstChanged || firstHandler == empty) {
                            firstHandler = new CostExplorerHandler(fragment, 5);
                            composerImpl.n0(firstHandler);
                        }
                        xs.Function1 onFirst = (xs.Function1) firstHandler;
                        boolean secondChanged = composerImpl.i(fragment);
                        Object secondHandler = composerImpl.Q();
                        if (secondChanged || secondHandler == empty) {
                            secondHandler = new CostExplorerHandler(fragment, 6);
                            composerImpl.n0(secondHandler);
                        }
                        xs.Function1 onSecond = (xs.Function1) secondHandler;
                        // Passes null as the second parameter, the captured flag third, the three
                        // kept handlers next and 2 as the final int.
                        CostExplorerBodyKt.CostExplorerChartSection(chartViewModel, null, this.flag, onAction, onFirst, onSecond, composerImpl, stable, 2);
                        composerImpl.q(true);
                    } else {
                        // Runs when T returned false, so nothing in the body, including handler
                        // creation, happens on that pass.
                        composerImpl.W();
                    }
                    return unit;
                }
        }
    }

    /**
     * Lets the caller pick any kind. captured must match the type the chosen branch casts to, for
     * example a g3.Modifier for kind 2, or a CostExplorerV2Fragment for kind 6 and any other value
     * not matched.
     */
    public BillsPageLambda(Object captured, boolean flag, int marker, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    public BillsPageLambda(Object captured, boolean flag, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    /**
     * Stores a two-argument function as captured, which is the type kind 4 casts to.
     */
    public BillsPageLambda(boolean flag, xs.Function2 content, int marker, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.captured = content;
    }
}
