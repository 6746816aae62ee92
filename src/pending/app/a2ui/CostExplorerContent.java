/*
 * Renders one of two bodies chosen by mode, which only the constructors set. Mode 0 shows a title
 * either as styled text or as EditableText. Mode 1 shows a column with the cost explorer's top
 * bar, filter bar and content. The four Object fields are shared between the modes and hold
 * different types in each, so invoke casts them per branch; an instance works only with the branch
 * its constructor selected.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import app.cost.CostExplorerComposablesKt;
import app.cost.CostViewModel;
import costfilter.Component2;

import j1.k2;

import app.composable.g1_2;
import app.composable.j9_2;

import r2.o2_2;

import theme.Dimens;

public final class CostExplorerContent implements xs.p_2 {
    // Selects the body invoke renders: 0 for the title text, 1 for the cost explorer column
    public final int mode;
    public final Object source;
    public final boolean isLoading;
    public final Object onAction;
    public final xs.l onChange;
    public final Object searchTitle;
    public final Object fragment;

    /**
     * Mode 0 expects source to be the colour scheme, onAction and searchTitle to be String keys,
     * and fragment to be a state holding the String to display.
     */
    public CostExplorerContent(boolean isLoading, g1_2 source, xs.l onChange, String onAction, String searchTitle, r2.v0 fragment) {
        mode = 0;
        this.isLoading = isLoading;
        this.source = source;
        this.onChange = onChange;
        this.onAction = onAction;
        this.searchTitle = searchTitle;
        this.fragment = fragment;
    }

    /**
     * Mode 1 expects source to be the CostViewModel, onAction the top bar action, searchTitle the
     * Component2 filters and fragment the host CostExplorerV2Fragment.
     */
    public CostExplorerContent(CostViewModel source, boolean isLoading, xs.a_2 onAction, xs.l onChange, Component2 searchTitle, CostExplorerV2Fragment fragment) {
        mode = 1;
        this.source = source;
        this.isLoading = isLoading;
        this.onAction = onAction;
        this.onChange = onChange;
        this.searchTitle = searchTitle;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 falls to default; only 0 and 1 are ever assigned.
        switch (mode) {
            case 0: {
                g1_2 colorScheme = (g1_2) source;
                String actionKey = (String) onAction;
                String titleKey = (String) searchTitle;
                o2_2 textState = (r2.v0) fragment;
                r2.l composer = (r2.l) obj;
                int intValue = (Integer) obj2;
                r2.o_2 composerR3 = (r2.o_2) composer;
                if (composerR3.T(intValue & 1, (intValue & 3) != 2)) {
                    // With isLoading true the text is shown read-only through j9_2.b in
                    // colorScheme.q; with false it becomes EditableText.
                    if (isLoading) {
                        composerR3.c0(1460825119);
                        String value = (String) textState.getValue();
                        long textSize = Dimens.titleTextSize;
                        j9_2.b(value, null, colorScheme.q, textSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerR3, 24576, 0, 262122);
                        composerR3.q(false);
                    } else {
                        composerR3.c0(1461134685);
                        String text = (String) textState.getValue();
                        long textSize = Dimens.titleTextSize;
                        xs.l onChange = this.onChange;

                        // The single | evaluates all three g calls on every pass, whereas || would
                        // skip the later ones once an earlier one reported a change. The callback
                        // is rebuilt when onChange, actionKey or titleKey changes, or when Q
                        // returns r2.k_2.a.
                        boolean shouldRecreate = composerR3.g(onChange)
                                | composerR3.g(actionKey)
                                | composerR3.g(titleKey);

                        Object nextSlot = composerR3.Q();

                        if (shouldRecreate || nextSlot == r2.k_2.a) {
                            nextSlot = new TextChangeCallback(onChange, actionKey, titleKey, 1);
                            composerR3.n0(nextSlot);
                        }

                        CardComponentsKt.EditableText(text, textSize, (xs.l) nextSlot, composerR3, 48);

                        composerR3.q(false);
                    }
                } else {
                    composerR3.W();
                }
                return is.z_2.a;
            }

            default: {
                CostViewModel viewModel = (CostViewModel) source;
                xs.a_2 action = (xs.a_2) onAction;
                Component2 filters = (Component2) searchTitle;
                CostExplorerV2Fragment hostFragment = (CostExplorerV2Fragment) fragment;
                r2.l composer2 = (r2.l) obj;
                int intValue2 = (Integer) obj2;
                r2.o_2 composerR = (r2.o_2) composer2;
                if (composerR.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The root is sized by k2.f with fraction 1.0 and tagged "cost_explorer_root"
                    // by g4.h0_2.z before the column's node is set up.
                    g3.r_2 defRoot = g4.h0_2.z(k2.f(g3.o_2.b, 1.0f), "cost_explorer_root");
                    j1.y_2 rootCol = j1.x_2.a(j1.k_2.c, g3.c.Y, composerR, 0);
                    int keyView = Long.hashCode(composerR.T);
                    z2.h_2 localProvider = composerR.m();
                    g3.r_2 crispAnchor = g3.a_2.c(defRoot, composerR);

                    f4.h_2.c.getClass();
                    f4.f_2 ref = f4.g_2.b;
                    composerR.g0();
                    if (composerR.S) composerR.l(ref); else composerR.q0();

                    r2.p_2.B(rootCol, composerR, f4.g_2.f);
                    r2.p_2.B(localProvider, composerR, f4.g_2.e);
                    r2.p_2.v(composerR, keyView, f4.g_2.g);
                    r2.p_2.y(composerR, f4.g_2.h);
                    r2.p_2.B(crispAnchor, composerR, f4.g_2.d);

                    // Children are only shown once either view model state holds a value
                    if (viewModel.costSummary.getValue() == null && viewModel.costBreakdown.getValue() == null) {
                        // Each branch brackets its work with c0 and q(false) under its own key
                        // number, including this empty one.
                        composerR.c0(-156324489);
                        composerR.q(false);
                    } else {
                        composerR.c0(-156700240);
                        // TopBar gets isLoading, the action and onChange; FilterBar and
                        // CostContent share the same filters instance.
                        CostExplorerComposablesKt.TopBar(isLoading, action, onChange, composerR, 0);
                        CostExplorerComposablesKt.FilterBar(filters, composerR, 0);
                        CostExplorerComposablesKt.CostContent(viewModel, filters, hostFragment, composerR, 0);
                        composerR.q(false);
                    }
                    // q(true) pairs with g0 above and comes after both branches.
                    composerR.q(true);
                } else {
                    composerR.W();
                }
                return is.z_2.a;
            }
        }
    }
}
